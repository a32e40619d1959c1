/*
 * Routes every click on the order confirmation screen and its payment dialog by a fixed index.
 * Submitting copies the remark and contact inputs into the activity. Orders needing no payment
 * call requestSettlement at once; other orders get a dialog listing the allowed pay channels.
 * Picking a channel stores payChannelId before requesting settlement, and ConfirmOrderObserver
 * reads that id when the order result arrives. The address views open the address screen for a
 * result, and the quantity control redraws the price.
 */
package app.mivolor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.meltavex.owner.R;

import com.meltavex.owner.bean.DetailsOrdersBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.ui.housekeeping_order.MyOrderActivity;
import com.meltavex.owner.ui.life_services.AddressAdministrationActivity;
import com.meltavex.owner.ui.life_services.ConfirmOrderActivity;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ToastUtil;

import java.util.List;

public final class ConfirmOrderClickListener implements View.OnClickListener {
    public final ConfirmOrderActivity activity;
    // selects which button of the order screen or its pay dialog was clicked
    public final int actionIndex;

    @Override
    public final void onClick(View view) {
        switch (this.actionIndex) {
            case 0:
                {
                    ConfirmOrderActivity activity = this.activity;
                    // Index 0 is the quantity control. The count copied into buyCount later goes
                    // into every requestSettlement call.
                    activity.buyCount = activity.binding.numInput.getNum();
                    activity.updatePrice();
                    return;
                }
            case 1:
                this.activity.onBackPressed();
                return;
            case 2:
            // Both address views use request code 1. AddressItemListener answers with result code
            // 1 and the chosen address in the extras.
            case 3:
                this.activity.startActivityForResult(new Intent(this.activity, AddressAdministrationActivity.class), 1);
                return;
            case 4:
                {
                    ConfirmOrderActivity activity = this.activity;
                    // An empty or null addressId blocks submission with a toast.
                    // ConfirmOrderObserver index 0 fills it from the first loaded address.
                    if (TextUtils.isEmpty(activity.addressId)) {
                        ToastUtil.showMessageAsync("请选择收货地址！");
                    } else {
                        DetailsOrdersBean orderDetails = activity.orderDetails;
                        // is_yyl "1" orders without payment. The channel "" and payChannelId "" send
                        // the order observer to its no-payment branch, which reports success and
                        // finishes.
                        if (orderDetails != null && "1".equals(orderDetails.getIs_yyl())) {
                            // ordered without payment
                            activity.remark = activity.binding.firstInput.getText().toString();
                            activity.contact = activity.binding.secondInput.getText().toString();
                            activity.payChannelId = "";
                            UserInfoBean userInfo = activity.userInfo;
                            if (userInfo != null && userInfo.getUserSpace() != null) {
                                // The sixth argument is the pay channel, empty here. Remark and
                                // contact were read from the inputs just above, so the request
                                // carries the current text.
                                activity.viewModel.requestSettlement(activity.userInfo.getUserSpace().getPksmallarea(), activity.addressId,
                                        activity.gsId, activity.gstId, activity.userInfo.getUserSpace().getHouse_id(), "",
                                        activity.payType, activity.remark, activity.contact, activity.buyCount);
                            }
                        } else {
                            UserInfoBean userInfo = activity.userInfo;
                            // Without a user space the pay dialog is not built, and a toast is
                            // shown instead.
                            if (userInfo != null && userInfo.getUserSpace() != null) {
                                // pay dialog offering the channels the server allows
                                View dialogView = View.inflate(activity, R.layout.dialog_pay_select_layout, null);
                                dialogView.findViewById(R.id.nav_back).setOnClickListener(new ConfirmOrderClickListener(activity, 6));
                                ((TextView) dialogView.findViewById(R.id.text_five_3))
                                        .setText(activity.binding.descriptionView.getText().toString());
                                View wechatPayView = dialogView.findViewById(R.id.pay_wechat);
                                View alipayView = dialogView.findViewById(R.id.pay_alipay);
                                // Both pay options start GONE. Only channels the server lists
                                // become VISIBLE.
                                wechatPayView.setVisibility(View.GONE);
                                alipayView.setVisibility(View.GONE);
                                // Remark and contact are captured when the dialog is built, so the
                                // channel buttons send the text as it was at that moment.
                                activity.remark = activity.binding.firstInput.getText().toString();
                                activity.contact = activity.binding.secondInput.getText().toString();
                                List<PayChannel> payChannels = activity.payChannels;
                                if (payChannels != null && payChannels.size() > 0) {
                                    for (PayChannel channel : activity.payChannels) {
                                        // Channel id "1" enables the Alipay row and "2" the WeChat
                                        // row. Other ids are ignored, and a list with neither
                                        // leaves both rows hidden.
                                        if (channel.getId().equals("1")) {
                                            alipayView.setVisibility(View.VISIBLE);
                                            dialogView.findViewById(R.id.pay_alipay).setOnClickListener(new ConfirmOrderClickListener(activity, 7));
                                            continue;
                                        }
                                        if (channel.getId().equals("2")) {
                                            wechatPayView.setVisibility(View.VISIBLE);
                                            dialogView.findViewById(R.id.pay_wechat).setOnClickListener(new ConfirmOrderClickListener(activity, 8));
                                        }
                                    }
                                }
                                // payDialog is the dialog that indices 6, 7 and 8 dismiss.
                                activity.payDialog = DialogUtils.createBottomDialog(activity, dialogView);
                            } else {
                                ToastUtil.showMessageAsync("请先绑定房产");
                            }
                        }
                    }
                    return;
                }
            case 5:
                this.activity.startActivity(new Intent(this.activity, MyOrderActivity.class));
                return;
            // Index 6 is the pay dialog's back arrow.
            case 6:
                this.activity.payDialog.dismiss();
                return;
            case 7:
                {
                    ConfirmOrderActivity activity = this.activity;
                    // payChannelId holds the chosen channel. The order observer reads it after
                    // the order is created to pick the payment flow.
                    activity.payChannelId = "1";
                    // userInfo and its space were checked in case 4 before this button was wired,
                    // so they are read directly here.
                    activity.viewModel.requestSettlement(activity.userInfo.getUserSpace().getPksmallarea(), activity.addressId,
                            activity.gsId, activity.gstId, activity.userInfo.getUserSpace().getHouse_id(), "1",
                            activity.payType, activity.remark, activity.contact, activity.buyCount);
                    activity.payDialog.dismiss();
                    return;
                }
            // The default serves index 8, the WeChat row, and sends channel "2" in both
            // payChannelId and the request.
            default:
                {
                    ConfirmOrderActivity activity = this.activity;
                    activity.payChannelId = "2";
                    activity.viewModel.requestSettlement(activity.userInfo.getUserSpace().getPksmallarea(), activity.addressId,
                            activity.gsId, activity.gstId, activity.userInfo.getUserSpace().getHouse_id(), "2",
                            activity.payType, activity.remark, activity.contact, activity.buyCount);
                    activity.payDialog.dismiss();
                    return;
                }
        }
    }

    public ConfirmOrderClickListener(ConfirmOrderActivity confirmOrderActivity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = confirmOrderActivity;
    }
}
