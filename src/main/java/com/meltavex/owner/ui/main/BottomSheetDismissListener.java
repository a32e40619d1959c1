package com.meltavex.owner.ui.main;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click handler that dismisses the bottom sheet dialog it was built with; both branches of onClick
 * do the same, so every action value dismisses it.
 */
public final class BottomSheetDismissListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            dialog.dismiss();
        } else {
            dialog.dismiss();
        }
    }

    public BottomSheetDismissListener(BottomSheetDialog sheetDialog, int type) {
        action = type;
        dialog = sheetDialog;
    }
}
