/*
 * LiveData observer for the invoice detail screen. Mode 0 ignores the value, shows a resend
 * confirmation toast and closes the activity; any other mode casts the value to a String and shows
 * it as a toast.
 */
package app.invoice;

import com.meltavex.owner.ui.property_payment.InvoiceDetailActivity;
import com.meltavex.owner.utils.ToastUtil;

import androidx.lifecycle.Observer;

public final class InvoiceDetailObserver implements Observer {
    public final InvoiceDetailActivity activity;
    public final int mode; // 0: resent, other: error message

    public InvoiceDetailObserver(InvoiceDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object msg) {
        switch (mode) {
            case 0:
                ToastUtil.showMessageAsync("已重新发送！");
                activity.finish();
                break;
            default:
                ToastUtil.showMessageAsync((String) msg);
                break;
        }

    }
}
