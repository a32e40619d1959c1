/*
 * Applies the order screen's view model results to the activity, with one index per live data.
 * Index 0 shows the first saved address or the empty-address row. Index 1 fills the product
 * section from the order details, and index 2 stores the allowed pay channels for the pay dialog.
 * Index 3 starts payment for a created order, and any higher index shows the posted message as a
 * toast. Index 3 depends on payChannelId, set earlier by ConfirmOrderClickListener.
 * LocationUtils.getSettlementMethod then picks a web view or mini program flow, or a PayHelper
 * flow.
 */
package app.mivolor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.meltavex.owner.App;
import com.meltavex.owner.bean.DetailsOrdersBean;
import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.ui.life_services.ConfirmOrderActivity;
import com.meltavex.owner.ui.life_services.PayResultCallback;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.utils.PayHelper;
import com.meltavex.owner.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import app.location2.LocationUtils;

import java.util.List;

public final class ConfirmOrderObserver implements Observer {
    public final ConfirmOrderActivity activity;
    // selects which live data of the order screen this observer handles
    public final int actionIndex;

    @Override
    public final void onChanged(Object obj) {
        switch (this.actionIndex) {
            case 0:
                // Indices 0 and 1 read the view model's fields and ignore the posted value.
                ConfirmOrderActivity confirmOrderActivity = this.activity;
                List list = confirmOrderActivity.viewModel.addresses;
                confirmOrderActivity.addressList = list;
                // With no addresses, rowLayout shows and groupLayout hides. Otherwise the first
                // address fills the labels and becomes addressId, which allows submission.
                if (list == null || list.size() <= 0) {
                    confirmOrderActivity.binding.rowLayout.setVisibility(View.VISIBLE);
                    confirmOrderActivity.binding.groupLayout.setVisibility(View.GONE);
                } else {
                    confirmOrderActivity.binding.rowLayout.setVisibility(View.GONE);
                    confirmOrderActivity.binding.groupLayout.setVisibility(View.VISIBLE);
                    confirmOrderActivity.binding.noteView.setText(confirmOrderActivity.addressList.get(0).getAddress_name());
                    confirmOrderActivity.binding.priceView.setText(confirmOrderActivity.addressList.get(0).getAddress_phone());
                    confirmOrderActivity.binding.captionView.setText(confirmOrderActivity.addressList.get(0).getAddress());
                    confirmOrderActivity.addressId = confirmOrderActivity.addressList.get(0).getId();
                }
                return;
            case 1:
                DetailsOrdersBean details = activity.viewModel.orderDetails;
                activity.orderDetails = details;
                // Nothing below runs when the order has no spec, so the labels, image and price
                // are left as they were.
                activity.selectedSpec = details.getGood_type_spec();
                if (activity.selectedSpec != null) {
                    // Only is_coefficient "1" shows the editable quantity, starting from buyCount.
                    // Otherwise the fixed spec_number is shown as text, for example "x 2".
                    if ("1".equals(activity.orderDetails.getIs_coefficient())) {
                        activity.binding.numInput.setVisibility(View.VISIBLE);
                        activity.binding.remarkView.setVisibility(View.GONE);
                        activity.binding.numInput.setValue(activity.buyCount);
                    } else {
                        activity.binding.numInput.setVisibility(View.GONE);
                        activity.binding.remarkView.setVisibility(View.VISIBLE);
                        activity.binding.remarkView.setText("x " + activity.selectedSpec.getSpec_number());
                    }
                    activity.binding.statusView.setText(activity.selectedSpec.getSpec_info());
                    TextView textView = activity.binding.timeView;
                    StringBuilder sb = new StringBuilder();
                    sb.append("规格：");
                    sb.append(activity.selectedSpec.getSpec_desc());
                    textView.setText(sb.toString());
                    activity.binding.unitView.setText("¥" + activity.selectedSpec.getPrice());
                    // The first entry of imgs is used as the product image.
                    ImageLoader.load((String) activity.orderDetails.getImgs().get(0), activity.binding.iconView);
                    // updatePrice runs last, after numInput has been given buyCount.
                    activity.updatePrice();
                }
                return;
            case 2:
                // Stored only; the pay dialog in ConfirmOrderClickListener reads this list when it
                // is built.
                this.activity.payChannels = (List) obj;
                return;
            case 3:
                PayBillBean payBillBean = (PayBillBean) obj;
                // App.lastStatus and the cached community and house ids are set before the channel
                // check, so they are set on every path, the unpaid one included.
                App.lastStatus = 21;
                App.cacheMap.put("communityId", activity.userSpace.getPksmallarea());
                App.cacheMap.put("houseId", activity.userSpace.getHouse_id());
                // payChannelId "1" means Alipay and "2" means WeChat. Anything else, including "" for
                // unpaid orders, reports success and finishes.
                if ("1".equals(activity.payChannelId)) {
                    // Settlement method "2" opens the pay URL in WebViewActivity and shows a
                    // dialog asking whether payment finished. Its button, through
                    // ConfirmOrderClickListener index 5, opens MyOrderActivity.
                    if ("2".equals(LocationUtils.getSettlementMethod())) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("title", "支付宝支付");
                        intent.putExtra("url", payBillBean.getPayurl());
                        activity.startActivity(intent);
                        DialogUtils.createCancelDialog(activity, "请确认是否完成支付", "已完成", new ConfirmOrderClickListener(activity, 5));
                    } else {
                        // Otherwise the bill's sign goes to PayHelper, and PayResultCallback is
                        // set as its callback.
                        PayHelper.getInstance().pay(activity, payBillBean.getSign());
                        PayHelper.getInstance().callback = new PayResultCallback(activity);
                    }
                } else if ("2".equals(activity.payChannelId)) {
                    if ("2".equals(LocationUtils.getSettlementMethod())) {
                        // Settlement method "2" opens a WeChat mini program with the pay URL as
                        // its path; miniprogramType 0 is the SDK's release type.
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINIPROGRAM_ID";
                        req.path = payBillBean.getPayurl();
                        req.miniprogramType = 0;
                        activity.wxApi.sendReq(req);
                    } else {
                        // Other settlement methods hand the whole bill to PayHelper.payWeChat.
                        PayHelper.getInstance().payWeChat(payBillBean);
                    }
                } else {
                    // Reporting success and finishing ends the screen for orders that need no
                    // payment.
                    activity.payResultInfo(true);
                    activity.finish();
                }
                return;
            default:
                // Any index above 3 expects a String and shows it as a toast.
                String message = (String) obj;
                ToastUtil.showMessageAsync(message);
                return;
        }
    }

    public ConfirmOrderObserver(ConfirmOrderActivity confirmOrderActivity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = confirmOrderActivity;
    }
}
