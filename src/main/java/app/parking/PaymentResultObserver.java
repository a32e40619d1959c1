/*
 * Reacts to PaymentPresenter's LiveData on the online-payment screen. Action 0 caches the channel
 * list that the picker dialog reads. Action 1 starts the payment flow for the received bill. Any
 * other action toasts the posted text. Action 1 also stores the community and house ids in
 * App.payParams, where ResultClickListener later reads them to open the payment records.
 */
package app.parking;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.meltavex.owner.App;
import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.ui.parking_payment.OnlinePaymentActivity;
import com.meltavex.owner.ui.parking_payment.PayResultCallback;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.PayHelper;
import com.meltavex.owner.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.List;

public final class PaymentResultObserver implements Observer {
    public final int action;
    public final OnlinePaymentActivity activity;

    public PaymentResultObserver(OnlinePaymentActivity onlinePaymentActivity, int action) {
        this.action = action;
        this.activity = onlinePaymentActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                this.activity.payChannels = (List) obj;
                return;
            case 1: {
                OnlinePaymentActivity activity = this.activity;
                PayBillBean bean = (PayBillBean) obj;
                App.lastStatus = 16;
                App.payParams.put("communityId", activity.userSpace.getPksmallarea());
                App.payParams.put("houseId", activity.userSpace.getHouse_id());
                // paymentType "1" with settlement "2" opens payurl in a WebView and asks whether
                // payment finished; the confirm button uses action 3 to finish with RESULT_OK.
                // Otherwise the bill's sign goes to PayHelper and PayResultCallback is attached.
                if ("1".equals(activity.paymentType)) {
                    if ("2".equals(activity.viewModel.channelType)) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("title", "支付宝支付");
                        intent.putExtra("url", bean.getPayurl());
                        activity.startActivity(intent);
                        DialogUtils.createCancelDialog(activity, "请确认是否完成支付", "已完成", new PaymentDialogClickListener(activity, 3));
                    } else {
                        PayHelper.getInstance().pay(activity, bean.getSign());
                        PayHelper.getInstance().callback = new PayResultCallback(activity);
                    }
                } else if ("2".equals(activity.paymentType)) {
                    if ("2".equals(activity.viewModel.channelType)) {
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "gh_xxxxxxxxxxxx";
                        req.path = bean.getPayurl();
                        req.miniprogramType = 0;
                        activity.wxApi.sendReq(req);
                    } else {
                        PayHelper.getInstance().payWeChat(bean);
                    }
                }
                return;
            }
            default:
                ToastUtil.showMessageAsync((String) obj);
                return;
        }
    }
}
