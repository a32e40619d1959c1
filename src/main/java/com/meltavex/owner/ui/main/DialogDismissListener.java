/*
 * A single shared INSTANCE serves as a dismiss callback that does nothing, for dialogs that need
 * one.
 */
package com.meltavex.owner.ui.main;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Dismissal does no other work.
    }
}
