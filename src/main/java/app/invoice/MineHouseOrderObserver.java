/*
 * Applies the results the bill screen observes to MineHouseOrderActivity, choosing by action
 * number. The actions cover loaded bills, a created pay order, a bill load error, the payment
 * channels and the order id message, and any other action shows its message as a toast. The bill
 * result rebuilds feeList, the amounts and pageNum. The pay-order result starts the payment by the
 * channel stored in houseName and the view model's payMode.
 */
package app.invoice;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.meltavex.owner.R;
import com.meltavex.owner.App;
import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.bean.bill.PropertyBillBean;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.ui.property_payment.MineHouseOrderActivity;
import com.meltavex.owner.ui.property_payment.PayResultListener;
import com.meltavex.owner.utils.AppUtils;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.PayHelper;
import com.meltavex.owner.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

import app.dialog.LoadingDialog;

public final class MineHouseOrderObserver implements Observer {
    public final int action;
    public final MineHouseOrderActivity activity;

    public MineHouseOrderObserver(MineHouseOrderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object result) {
        switch (this.action) {
            case 4: {
                // Stored as it is; while it is non-empty, MineHouseOrderClickListener action 2
                // refuses to prepay and shows this text.
                activity.orderId = (String) result;
                return;
            }
            case 1: {
                PayBillBean payBillBean = (PayBillBean) result;
                Objects.requireNonNull(activity);
                // lastStatus and the cached community id, house id and house name are set on App
                // before the payment is handed off.
                App.lastStatus = 100;
                App.cacheMap.put("communityId", activity.house.getPksmallarea());
                App.cacheMap.put("houseId", activity.house.getHouse_id());
                App.cacheMap.put("houseName", activity.buildHouseName(activity.house));
                // houseName holds channel id "1" or "2", as set by click actions 7 and 8; any
                // other value starts nothing.
                if ("1".equals(activity.houseName)) {
                    // With payMode "2", the pay URL opens in WebViewActivity and a dialog asks
                    // whether payment finished. Its button fires click action 9, which reloads the
                    // bills.
                    if ("2".equals(activity.viewModel.payMode)) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("title", "支付宝支付");
                        intent.putExtra("url", payBillBean.getPayurl());
                        activity.startActivity(intent);
                        DialogUtils.createCancelDialog(activity, "请确认是否完成支付", "已完成", new MineHouseOrderClickListener(activity, 9));
                        return;
                    }
                    // Otherwise the order's sign goes to PayHelper, and PayResultListener is
                    // attached as the callback right after the call.
                    PayHelper.getInstance().pay(activity, payBillBean.getSign());
                    PayHelper.getInstance().callback = new PayResultListener(activity);
                    return;
                } else if ("2".equals(activity.houseName)) {
                    if ("2".equals(activity.viewModel.payMode)) {
                        // With payMode "2", a mini-program launch request is sent with the pay URL
                        // as its path; otherwise the order goes to PayHelper.payWeChat.
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";
                        req.path = payBillBean.getPayurl();
                        req.miniprogramType = 0;
                        activity.wxApi.sendReq(req);
                        return;
                    }
                    PayHelper.getInstance().payWeChat(payBillBean);
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                String message = (String) result;
                // An error resets pageNum to 0, empties the fee list and shows both amounts as
                // zero formatted with "0.00".
                activity.pageNum = 0;
                activity.feeList.clear();
                activity.adapter.setNewData(activity.feeList);
                activity.binding.nameText.setText(AppUtils.formatPrice(new DecimalFormat("0.00").format(0L)));
                activity.binding.summaryText.setText(AppUtils.formatPrice(new DecimalFormat("0.00").format(0L)));
                if (activity.feeList.size() > 0) {
                    activity.binding.topLayout.setVisibility(View.GONE);
                } else {
                    activity.binding.actionText.setText(message);
                    activity.binding.topLayout.setVisibility(View.VISIBLE);
                }
                activity.calculateTotal();
                LoadingDialog.dismissLoading();
                // A message equal to the network_not_connected string is also shown as a toast.
                if (activity.getString(R.string.network_not_connected).equals(message)) {
                    ToastUtil.showMessageAsync(message);
                    return;
                }
                return;
            }
            case 3:
                this.activity.payChannels = (List) result;
                return;
            default: {
                String message = (String) result;
                Objects.requireNonNull(activity);
                ToastUtil.showMessageAsync(message);
                return;
            }
            case 0: {
                PropertyBillBean propertyBillBean = (PropertyBillBean) result;
                activity.propertyBill = propertyBillBean;
                activity.feeList.clear();
                // A null bill or a missing or empty fee list gives pageNum 0. Otherwise the fees
                // are copied in, agreeCheck is shown and pageNum becomes 1, which click action 5
                // later replaces.
                if (propertyBillBean == null || activity.propertyBill.getFeeList() == null || activity.propertyBill.getFeeList().size() <= 0) {
                    activity.pageNum = 0;
                } else {
                    activity.binding.agreeCheck.setVisibility(View.VISIBLE);
                    activity.feeList.addAll(activity.propertyBill.getFeeList());
                    activity.pageNum = 1;
                }
                activity.adapter.setNewData(activity.feeList);
                if (propertyBillBean == null) {
                    activity.binding.nameText.setText(AppUtils.formatPrice(new DecimalFormat("0.00").format(0L)));
                    activity.binding.summaryText.setText(AppUtils.formatPrice(new DecimalFormat("0.00").format(0L)));
                } else {
                    // month_fee is parsed with Double.valueOf, so a non-numeric value throws
                    // NumberFormatException; balance is formatted directly.
                    activity.binding.nameText.setText(AppUtils.formatPrice(new DecimalFormat("0.00").format(Double.valueOf(activity.propertyBill.getMonth_fee()))));
                    activity.binding.summaryText.setText(AppUtils.formatPrice(new DecimalFormat("0.00").format(activity.propertyBill.getBalance())));
                }
                // topLayout is shown only when there are no fee rows.
                if (activity.feeList.size() > 0) {
                    activity.binding.topLayout.setVisibility(View.GONE);
                } else {
                    activity.binding.topLayout.setVisibility(View.VISIBLE);
                }
                // The select-all state and the total are recomputed from the new rows before the
                // loading dialog closes.
                activity.checkAllSelected();
                activity.calculateTotal();
                LoadingDialog.dismissLoading();
                return;
            }
        }
    }
}
