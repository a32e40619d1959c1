/*
 * Routes a click on one of a dialog's two buttons to a static handler on
 * CommonBottomConfirmDialog, chosen by the action code fixed at construction.
 */
package com.meltavex.owner.kt.widget;

import android.view.View;

public final class CommonBottomConfirmDialogClickListener implements View.OnClickListener {
    public final int action;
    public final CommonBottomConfirmDialog dialog;

    public CommonBottomConfirmDialogClickListener(CommonBottomConfirmDialog commonBottomConfirmDialog, int action) {
        this.action = action;
        this.dialog = commonBottomConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes to the first-button handler; any other value, not just 1, falls through to
        // the second-button handler.
        switch (this.action) {
            case 0:
                CommonBottomConfirmDialog.onFirstButtonClick(this.dialog, view);
                return;
            default:
                CommonBottomConfirmDialog.onSecondButtonClick(this.dialog, view);
                return;
        }
    }
}
