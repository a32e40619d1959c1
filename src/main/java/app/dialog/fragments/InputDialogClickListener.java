/*
 * Routes clicks on an InputDialog by mode: mode 0 calls the dialog's static cancel handler, and
 * any other mode calls its static confirm handler, each receiving the dialog and the clicked view.
 */
package app.dialog.fragments;

import android.view.View;

import com.meltavex.owner.widget.dialog.InputDialog;

public final class InputDialogClickListener implements View.OnClickListener {

    public final int mode;

    public final InputDialog dialog;

    public InputDialogClickListener(InputDialog inputDialog, int n) {
        this.mode = n;
        this.dialog = inputDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                InputDialog.onConfirmClick(this.dialog, view);
                return;
            }
            case 0:
                break;
        }
        InputDialog.onCancelClick(this.dialog, view);
    }
}
