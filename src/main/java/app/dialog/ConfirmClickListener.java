/*
 * Runs a dialog button's callback and then closes that dialog. The action number picks a branch,
 * but every branch is identical, so DialogUtils can pass any number. The callback gets the
 * TextView stored at construction, not the view the framework passes in; DialogUtils stores the
 * clicked button itself, so the two are the same view there.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

public final class ConfirmClickListener implements View.OnClickListener {
    /**
     * All actions run the same code.
     */
    public final int action;
    public final View.OnClickListener listener;
    public final TextView textView;
    public final Dialog dialog;

    public ConfirmClickListener(View.OnClickListener onClickListener, TextView textView, Dialog dialog, int action) {
        this.action = action;
        this.listener = onClickListener;
        this.textView = textView;
        this.dialog = dialog;
    }

    // the callback's failures are swallowed; the dialog is always dismissed
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                try {
                    if (listener != null) {
                        // A null listener, as on the confirm dialog's cancel button, makes a tap
                        // only close the dialog. The callback runs before the dismiss, while the
                        // dialog is still up.
                        listener.onClick(textView);
                    }
                } catch (Exception e) {
                } finally {
                    // An Error thrown by the callback is not caught, but this dismiss still runs
                    // before the Error propagates.
                    dialog.dismiss();
                }
                return;
            case 1:
                try {
                    if (listener != null) {
                        listener.onClick(textView);
                    }
                } catch (Exception e) {
                } finally {
                    dialog.dismiss();
                }
                return;
            case 2:
                try {
                    if (listener != null) {
                        listener.onClick(textView);
                    }
                } catch (Exception e) {
                } finally {
                    dialog.dismiss();
                }
                return;
            case 3:
                try {
                    if (listener != null) {
                        listener.onClick(textView);
                    }
                } catch (Exception e) {
                } finally {
                    dialog.dismiss();
                }
                return;
            default:
                try {
                    if (listener != null) {
                        listener.onClick(textView);
                    }
                } catch (Exception e) {
                } finally {
                    dialog.dismiss();
                }
                return;
        }
    }
}
