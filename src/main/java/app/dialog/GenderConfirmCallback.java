/*
 * An RxJava callback for the gender dialog's confirm step: it tags the given view with the checked
 * gender, hands it to the listener and then closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import rx.functions.Action1;

public final class GenderConfirmCallback implements Action1 {
    public final View.OnClickListener listener;
    public final RadioButton maleBtn;
    public final TextView view;
    public final RadioButton femaleBtn;
    public final Dialog genderDialog;

    public GenderConfirmCallback(View.OnClickListener onClickListener, RadioButton maleBtn, TextView textView, RadioButton femaleBtn, Dialog dialog) {
        this.listener = onClickListener;
        this.maleBtn = maleBtn;
        this.view = textView;
        this.femaleBtn = femaleBtn;
        this.genderDialog = dialog;
    }

    // the chosen gender is passed to the listener as the view's tag
    @Override
    public final void call(Object obj) {
        // The emitted object is ignored; only the checked states of the two buttons matter.
        try {
            if (listener != null) {
                if (maleBtn.isChecked()) {
                    view.setTag("男");
                } else if (femaleBtn.isChecked()) {
                    view.setTag("女");
                }
                // If neither button is checked, the view keeps whatever tag it already had.
                listener.onClick(view);
            }
        } catch (Exception e) {
            Log.e("GenderConfirmCallback", "gender listener failed", e);
        } finally {
            genderDialog.dismiss();
        }
    }
}
