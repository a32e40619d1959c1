/*
 * Drives the clicks of the property bill screen and of the payment-channel dialog it opens,
 * choosing the behaviour by the action number given at construction. Actions 0 to 5 serve the
 * screen: close, switch house, prepay, payment records, select all, and pay. Action 5 checks the
 * selection and either explains a problem in a confirm dialog or opens the channel dialog, whose
 * controls are wired to new instances with actions 6 to 8. Actions 7 and 8 store the chosen
 * channel in houseName and request settlement with the payNo and payType that action 5 built.
 */
package app.invoice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.bean.bill.PropertyFee;
import com.meltavex.owner.ui.property_payment.MineHouseOrderActivity;
import com.meltavex.owner.ui.property_payment.PrePayRechargeActivity;
import com.meltavex.owner.ui.property_payment.PropertyPaymentRecordActivity;
import com.meltavex.owner.utils.AppUtils;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import app.parking.ResultCallback;

import java.text.DecimalFormat;
import java.util.List;

public final class MineHouseOrderClickListener implements View.OnClickListener {
    public final int action;
    public final MineHouseOrderActivity activity;

    public MineHouseOrderClickListener(MineHouseOrderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            // Reached for any action not listed, including 9, which the payment completion dialog
            // uses; it reloads the bills.
            default: {
                activity.loadBills();
                break;
            }
            case 0: {
                Activity activity = this.activity;
                activity.finish();
                return;
            }
            case 1: {
                // With no houses loaded, the button does nothing.
                List<UserSpaceBean> list = activity.houseList;
                if (list != null && list.size() > 0) {
                    UserSpaceBean userSpaceBean = activity.house;
                    // selected stays -1 when there is no current house or its house_id is not in
                    // the list. For example, house_id X against the list [A, X, B] gives 1.
                    int selected = -1;
                    if (userSpaceBean != null && activity.houseList != null) {
                        int j = 0;
                        while (true) {
                            if (j >= activity.houseList.size()) {
                                break;
                            }
                            if (!TextUtils.equals(userSpaceBean.getHouse_id(), activity.houseList.get(j).getHouse_id())) {
                                j++;
                            } else {
                                selected = j;
                                break;
                            }
                        }
                    }
                    activity.selectedIndex = selected;
                    // The Formatter labels each row with buildHouseName, and
                    // HouseItemClickListener action 0 makes the tapped row the current house.
                    Dialog createListDialog = DialogUtils.createListDialog(activity, activity.getString(R.string.select_payment_recipient), activity.selectedIndex, new MineHouseOrderCallbacks(activity), ResultCallback.ON_ERROR_NINE, activity.houseList, new HouseItemClickListener(activity, 0));
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams attributes = createListDialog.getWindow().getAttributes();
                    // The dialog is sized to half the default display's height.
                    attributes.height = defaultDisplay.getHeight() / 2;
                    createListDialog.getWindow().setAttributes(attributes);
                    break;
                }
                break;
            }
            case 2: {
                if (activity.house != null) {
                    // A non-empty orderId, set by MineHouseOrderObserver action 4, blocks
                    // prepaying and is shown to the user as the message instead.
                    if (TextUtils.isEmpty(activity.orderId)) {
                        MobclickAgent.onEvent(activity, "N_advancePayment");
                        Intent intent = new Intent(activity, PrePayRechargeActivity.class);
                        intent.putExtra("houseName", activity.buildHouseName(activity.house));
                        intent.putExtra("house_id", activity.house.getHouse_id());
                        // preMoney carries the text currently in summaryText, which the bill
                        // observer fills with the formatted balance.
                        intent.putExtra("preMoney", activity.binding.summaryText.getText());
                        activity.startActivity(intent);
                        break;
                    } else {
                        ToastUtil.showMessageAsync(activity.orderId);
                        break;
                    }
                }
                break;
            }
            case 3: {
                if (activity.house != null) {
                    Intent intent = new Intent(activity, PropertyPaymentRecordActivity.class);
                    intent.putExtra("communityId", activity.house.getPksmallarea());
                    intent.putExtra("houseId", activity.house.getHouse_id());
                    intent.putExtra("houseName", activity.buildHouseName(activity.house));
                    activity.startActivity(intent);
                    break;
                }
                break;
            }
            case 4: {
                // agreeCheck works as select-all: every fee row's checked flag and every late-fee
                // month entry follow it, while the other month entries are left alone.
                activity.isPaying = activity.binding.agreeCheck.isChecked();
                for (int i = 0; i < activity.feeList.size(); i++) {
                    PropertyFee propertyFee = activity.feeList.get(i);
                    activity.feeList.get(i).setChecked(activity.isPaying);
                    for (int j = 0; j < propertyFee.getMonthfeelist().size(); j++) {
                        if (propertyFee.getMonthfeelist().get(j).isLateFee()) {
                            propertyFee.getMonthfeelist().get(j).setSelected(activity.isPaying);
                        }
                    }
                }
                activity.calculateTotal();
                activity.adapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                // Nothing happens when there are no fee rows.
                if (activity.feeList.size() > 0) {
                    activity.payNo = "";
                    // Any stop_fee other than the string "0" counts as a stop fee.
                    boolean hasStopFee = !"0".equals(activity.propertyBill.getStop_fee());
                    check:
                    {
                        if (activity.propertyBill != null && activity.feeList.size() > 0) {
                            if (activity.binding.agreeCheck.isChecked()) {
                                // With select-all on and a stop fee, the month loop is skipped, so
                                // payNo stays empty and the channel dialog opens directly.
                                if (hasStopFee) {
                                    activity.pageNum = 5;
                                    break check;
                                }
                                activity.pageNum = 4;
                            }
                            // Checked rows must form a run starting at row 0. payNo gains one
                            // month per checked row, so at row i it holds i entries only if every
                            // earlier row was checked. For rows a, b, c with a and c checked,
                            // payNo is "a" at row 2, one entry instead of two, so pageNum becomes
                            // 3.
                            for (int i = 0; i < activity.feeList.size(); i++) {
                                if (i == 0 && activity.feeList.get(i).isChecked()) {
                                    activity.payNo += activity.feeList.get(i).getMonth();
                                } else if (activity.feeList.get(i).isChecked()) {
                                    // Only consecutive months starting from the first one may be selected
                                    if (TextUtils.isEmpty(activity.payNo)) {
                                        activity.pageNum = 3;
                                        break check;
                                    }
                                    if (activity.payNo.split(",").length != i) {
                                        activity.pageNum = 3;
                                        break check;
                                    }
                                    activity.payNo += "," + activity.feeList.get(i).getMonth();
                                }
                            }
                            // With nothing checked the result is 1; with a stop fee and more than
                            // one month it is 4; in every other case it is 5, which opens the
                            // channel dialog.
                            if (TextUtils.isEmpty(activity.payNo)) {
                                activity.pageNum = 1;
                            } else if (hasStopFee && activity.payNo.split(",").length > 1) {
                                activity.pageNum = 4;
                            } else {
                                activity.pageNum = 5;
                            }
                        }
                    }
                    // payType lists the month of each fee row that has at least one selected
                    // late-fee entry, each followed by a comma, e.g. "a,c,". The inner loop stops
                    // at the first match, so each month appears once.
                    activity.payType = "";
                    for (PropertyFee fee : activity.feeList) {
                        int j = 0;
                        while (true) {
                            if (j >= fee.getMonthfeelist().size()) {
                                break;
                            } else if (fee.getMonthfeelist().get(j).isLateFee() && fee.getMonthfeelist().get(j).isSelected()) {
                                activity.payType += fee.getMonth() + ",";
                                break;
                            } else {
                                j++;
                            }
                        }
                    }
                    // Values 1 to 4 each show a confirm dialog with their own message, and 0 or
                    // any other value shows nothing.
                    switch (activity.pageNum) {
                        case 1:
                            DialogUtils.createConfirmDialog(activity, activity.getString(R.string.dialog_choose_pay_tip), null);
                            return;
                        case 2:
                            DialogUtils.createConfirmDialog(activity, activity.getString(R.string.dialog_start_pay_tip), null);
                            return;
                        case 3:
                            DialogUtils.createConfirmDialog(activity, activity.getString(R.string.dialog_skip_pay_tip), null);
                            return;
                        case 4:
                            DialogUtils.createConfirmDialog(activity, activity.getString(R.string.dialog_have_account_frozen), null);
                            return;
                        case 5:
                            View inflate = View.inflate(activity, R.layout.dialog_pay_select_layout, null);
                            // The back control dismisses the dialog through action 6. The amount
                            // below shows totalAmount with two decimals, so 12.5 becomes "12.50"
                            // before formatPrice is applied.
                            inflate.findViewById(R.id.nav_back).setOnClickListener(new MineHouseOrderClickListener(activity, 6));
                            ((TextView) inflate.findViewById(R.id.text_five_3)).setText(AppUtils.formatPrice(new DecimalFormat("0.00").format(activity.totalAmount)));
                            View secondChannelView = inflate.findViewById(R.id.pay_wechat);
                            View firstChannelView = inflate.findViewById(R.id.pay_alipay);
                            // Both channels start hidden. Only channel ids "1"
                            // and "2" are shown and wired to actions 7 and 8; other ids are
                            // ignored, and an empty list leaves no channel to pick.
                            secondChannelView.setVisibility(View.GONE);
                            firstChannelView.setVisibility(View.GONE);
                            if (!(activity.payChannels == null || activity.payChannels.size() <= 0)) {
                                for (PayChannel payChannel : activity.payChannels) {
                                    if (payChannel.getId().equals("1")) {
                                        firstChannelView.setVisibility(View.VISIBLE);
                                        inflate.findViewById(R.id.pay_alipay).setOnClickListener(new MineHouseOrderClickListener(activity, 7));
                                    } else if (payChannel.getId().equals("2")) {
                                        secondChannelView.setVisibility(View.VISIBLE);
                                        inflate.findViewById(R.id.pay_wechat).setOnClickListener(new MineHouseOrderClickListener(activity, 8));
                                    }
                                }
                            }
                            // The dialog is kept in loadingDialog so that actions 6, 7 and 8 can
                            // dismiss it.
                            activity.loadingDialog = DialogUtils.createFullScreenDialog(activity, inflate);
                            return;
                        default:
                            return;
                    }
                }
                return;
            }
            case 6:
                this.activity.loadingDialog.dismiss();
                return;
            case 7: {
                // houseName holds the chosen channel id, and the pay-order observer reads it to
                // choose how to start the payment.
                activity.houseName = "1";
                // payNo goes out as the months to pay and payType as the late-fee months, both as
                // built by action 5.
                activity.viewModel.requestSettlementMethod(activity.communityId, activity.houseId, activity.payNo, "1", activity.payType);
                activity.loadingDialog.dismiss();
                break;
            }
            case 8: {
                activity.houseName = "2";
                activity.viewModel.requestSettlementMethod(activity.communityId, activity.houseId, activity.payNo, "2", activity.payType);
                activity.loadingDialog.dismiss();
                return;
            }
        }
    }
}
