/*
 * Handles taps on the photo sheet's rows: each tap closes the sheet, then calls the listener's
 * camera, album or cancel method, chosen by the action given at construction.
 */
package app.dialog;

import android.view.View;

public final class ActionSheetClickListener implements View.OnClickListener {
    // 0: first button, 1: second button, other: cancel
    public final int action;
    public final PhotoPickDialog dialog;

    public ActionSheetClickListener(PhotoPickDialog photoPickDialog, int action) {
        this.action = action;
        this.dialog = photoPickDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The listener field is read at tap time, so it must be set before the first tap.
                dialog.dismiss();
                dialog.listener.clickCamera();
                return;
            case 1:
                dialog.dismiss();
                dialog.listener.clickAlbum();
                return;
            default:
                dialog.dismiss();
                dialog.listener.clickCancel();
                return;
        }
    }
}
