/*
 * Reacts to open-invoice results. Mode 0 shows the emitted value as a message. Any other mode
 * confirms the submission, publishes Boolean.TRUE on RxBus code 26 and closes the activity.
 */
package app.invoice;

import androidx.lifecycle.Observer;

import com.meltavex.owner.ui.property_payment.OpenInvoiceActivity;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.ToastUtil;

public final class OpenInvoiceObserver implements Observer {
    public final int mode;
    public final OpenInvoiceActivity activity;

    public OpenInvoiceObserver(OpenInvoiceActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onChanged(Object value) {
        switch (this.mode) {
            case 0:
                // The value must be a String here, because it is cast for display.
                ToastUtil.showMessageAsync((String) value);
                break;
            default:
                ToastUtil.showMessageAsync("已提交");
                RxBus.publish(26, Boolean.TRUE);
                activity.finish();
                break;
        }
    }
}
