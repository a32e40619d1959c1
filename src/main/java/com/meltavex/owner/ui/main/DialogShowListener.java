/*
 * A single shared INSTANCE serves as a show callback that does nothing, for dialogs that need one.
 */
package com.meltavex.owner.ui.main;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public static final DialogShowListener INSTANCE = new DialogShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Showing does no other work.
    }
}
