/*
 * Reacts to invoice-title submission results. Mode 0 treats the change as a finished submit: it
 * shows a confirmation toast and closes the activity. Any other mode shows the emitted value as a
 * message.
 */
package app.invoice;

import androidx.lifecycle.Observer;

import com.meltavex.owner.ui.property_payment.NewInvoiceTitleActivity;
import com.meltavex.owner.utils.ToastUtil;

public final class InvoiceTitleObserver implements Observer {

    public final int mode;
    public final NewInvoiceTitleActivity activity;

    public InvoiceTitleObserver(NewInvoiceTitleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /*
     * 回调完成
     * */
    @Override
    public void onChanged(Object value) {
        // Any mode other than 0 expects the value to be a String, because it is cast before it is
        // displayed.
        switch (mode) {
            case 0:
                ToastUtil.showMessageAsync("已提交！");
                activity.finish();
                break;
            default:
                ToastUtil.showMessageAsync((String) value);
                break;
        }
    }
}
