/*
 * Handles the buttons of the invoice-title selection screen: action 0 closes it, action 1 opens
 * the new-title screen, and any other action confirms the choice. Confirming scans the screen's
 * titles in list order, publishes the first checked one on RxBus under code 25 and closes the
 * screen.
 */
package app.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meltavex.owner.bean.bill.InvoiceTitleBean;
import com.meltavex.owner.ui.property_payment.NewInvoiceTitleActivity;
import com.meltavex.owner.ui.property_payment.SelectInvoiceTitleActivity;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.ToastUtil;

import java.util.Iterator;
import java.util.Objects;

public final class InvoiceTitleClickListener implements View.OnClickListener {
    public final int action;
    public final SelectInvoiceTitleActivity activity;

    public InvoiceTitleClickListener(SelectInvoiceTitleActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                Activity activity = this.activity;
                activity.finish();
                break;
            }
            case 1: {
                Context context = this.activity;
                Objects.requireNonNull(context);
                context.startActivity(new Intent(context, NewInvoiceTitleActivity.class));
                return;
            }
            default: {
                // Only the first checked title is sent. If the list is empty or nothing is
                // checked, the loop ends and the screen stays open with a prompt to pick a usable
                // title.
                Iterator<InvoiceTitleBean> it = activity.titles.iterator();
                while (it.hasNext()) {
                    InvoiceTitleBean next = it.next();
                    if (next.isCheck()) {
                        RxBus.publish(25, next);
                        activity.finish();
                        return;
                    }
                }
                ToastUtil.showMessageAsync("请选择可用的发票抬头！");
                return;
            }
        }
    }
}
