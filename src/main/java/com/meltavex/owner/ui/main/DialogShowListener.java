package com.meltavex.owner.ui.main;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public static final DialogShowListener INSTANCE = new DialogShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Only reads the constant; showing does no other work.
        int x = HomeFragment.DEFAULT_TYPE;
    }
}
