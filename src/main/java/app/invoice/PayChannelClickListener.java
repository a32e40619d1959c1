/*
 * Starts a settlement request for one pay channel when its button in the pre-pay popup is tapped,
 * then dismisses that popup.
 */
package app.invoice;

import android.view.View;

import com.meltavex.owner.ui.property_payment.PrePayRechargeActivity;

public final class PayChannelClickListener implements View.OnClickListener {

    public final PrePayRechargeActivity activity;

    public final String amount;

    public final String moneyDefineId;

    /**
     * Mode 0 is used for the alipay_btn channel and 1 for wechat_btn, as wired in
     * PrePayClickListener.inflateStartView.
     */
    public final int mode;




    public PayChannelClickListener(PrePayRechargeActivity activity, String moneyDefineId, String amount, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.moneyDefineId = moneyDefineId;
        this.amount = amount;
    }

    @Override
    public void onClick(View v) {

        // Mode 0 sets pay type "1" and every other mode sets "2". Both branches send the same
        // activity state with the captured define id and amount, then dismiss loadingDialog, which
        // holds the popup built by PrePayClickListener.
        switch (mode) {
            case 0:
                PrePayRechargeActivity activity = this.activity;
                activity.payType = "1";
                activity.viewModel.requestSettlement(activity.communityId, activity.houseId, this.moneyDefineId, "1", this.amount, activity.payMode,
                        activity.rechargeType,activity.discount,this.activity.yjValueText);
                activity.loadingDialog.dismiss();
                break;
            default:
                activity = this.activity;
                activity.payType = "2";
                activity.viewModel.requestSettlement(activity.communityId, activity.houseId, this.moneyDefineId, "2", this.amount, activity.payMode,
                        activity.rechargeType,activity.discount,this.activity.yjValueText);
                activity.loadingDialog.dismiss();
                break;
        }
    }
}
