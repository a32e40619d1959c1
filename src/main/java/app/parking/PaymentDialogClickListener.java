/*
 * Handles each click on the online-payment screen, with action choosing the step. 0 goes back. 1
 * builds the pay-channel picker. 2 shows the monthly tip. 3 finishes with a result. 4 and 5 close
 * the tip and the picker. 6 pays through channel "1". 7, and any other value, pays through channel
 * "2". The picker's back and channel items are wired to actions 5, 6 and 7, so a payment can only
 * start after the picker exists. The picker also exists only if userInfo had a space, and 6 and 7
 * rely on that.
 */
package app.parking;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.meltavex.owner.R;

import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.ui.parking_payment.OnlinePaymentActivity;
import app.dialog.DialogUtils;

import java.util.List;

public final class PaymentDialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; one instance handles one kind of click.
     */
    public final int action;
    public final OnlinePaymentActivity activity;

    public PaymentDialogClickListener(OnlinePaymentActivity onlinePaymentActivity, int action) {
        this.action = action;
        this.activity = onlinePaymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1: {
                OnlinePaymentActivity activity = this.activity;
                UserInfoBean userInfo = activity.userInfo;
                // Without user info or a user space no picker is built and the click does nothing.
                if (userInfo != null && userInfo.getUserSpace() != null) {
                    View dialogView = View.inflate(activity, R.layout.dialog_pay_select_layout, null);
                    dialogView.findViewById(R.id.nav_back).setOnClickListener(new PaymentDialogClickListener(activity, 5));
                    ((TextView) dialogView.findViewById(R.id.text_five_3)).setText(activity.binding.payAmountText.getText().toString());
                    View wechatItem = dialogView.findViewById(R.id.pay_wechat);
                    View alipayItem = dialogView.findViewById(R.id.pay_alipay);
                    // Both pay options start hidden, and each is shown only if a listed channel
                    // matches it. A null or empty channel list leaves both hidden.
                    wechatItem.setVisibility(View.GONE);
                    alipayItem.setVisibility(View.GONE);
                    List<PayChannel> payChannels = activity.payChannels;
                    if (payChannels != null && payChannels.size() > 0) {
                        for (PayChannel channel : activity.payChannels) {
                            // A channel with id "1" enables the pay_alipay item and one with id
                            // "2" enables pay_wechat. Other ids are ignored, and duplicates only
                            // re-wire the same item.
                            if (channel.getId().equals("1")) {
                                alipayItem.setVisibility(View.VISIBLE);
                                dialogView.findViewById(R.id.pay_alipay).setOnClickListener(new PaymentDialogClickListener(activity, 6));
                                continue;
                            }
                            if (channel.getId().equals("2")) {
                                wechatItem.setVisibility(View.VISIBLE);
                                dialogView.findViewById(R.id.pay_wechat).setOnClickListener(new PaymentDialogClickListener(activity, 7));
                            }
                        }
                    }
                    // Kept in confirmDialog so actions 5, 6 and 7 can dismiss it.
                    activity.confirmDialog = DialogUtils.createDialog(activity, dialogView);
                }
                return;
            }
            case 2: {
                OnlinePaymentActivity activity = this.activity;
                activity.payDialog = new Dialog(activity);
                View dialogView = View.inflate(activity, R.layout.dialog_monthly_tip, null);
                dialogView.findViewById(R.id.btn_know).setOnClickListener(new PaymentDialogClickListener(activity, 4));
                (activity.payDialog = DialogUtils.createDialog(activity, dialogView)).show();
                return;
            }
            case 3:
                // -1 is Activity.RESULT_OK, telling the caller the payment was confirmed.
                this.activity.setResult(-1);
                this.activity.finish();
                return;
            case 4:
                // Assumes action 2 already set payDialog.
                this.activity.payDialog.dismiss();
                return;
            case 5:
                this.activity.confirmDialog.dismiss();
                return;
            case 6: {
                OnlinePaymentActivity activity = this.activity;
                // paymentType is read again by PaymentResultObserver when the bill arrives, to
                // pick the pay flow.
                activity.paymentType = "1";
                activity.viewModel.payParkingFee(activity.plate, activity.monthCount, activity.userInfo.getUserSpace().getPksmallarea(), activity.paymentType);
                activity.confirmDialog.dismiss();
                return;
            }
            // Reached by action 7, and by any other unlisted value.
            default: {
                OnlinePaymentActivity activity = this.activity;
                activity.paymentType = "2";
                activity.viewModel.payParkingFee(activity.plate, activity.monthCount, activity.userInfo.getUserSpace().getPksmallarea(), activity.paymentType);
                activity.confirmDialog.dismiss();
                return;
            }
        }
    }
}
