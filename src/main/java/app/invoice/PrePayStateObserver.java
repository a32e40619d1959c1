/*
 * Applies PrePayViewModel's LiveData to PrePayRechargeActivity, one update type per mode. The
 * billInfo branch resets discounts and channels, selects the channel whose ID matches the preset
 * money-define ID, and asks loadAdvanceBill for its detail. The billDetail branch then fills the
 * advance list, balance and selection. The payBill branch launches payment based on the activity's
 * payType and the view model's payType. The warning branch undoes what the bill branches set up.
 * All of these share the activity fields advanceBill, discountList, payChannelList,
 * selectedPosition and rechargeType.
 */
package app.invoice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.meltavex.owner.R;
import com.meltavex.owner.App;
import com.meltavex.owner.bean.bill.AdvanceBillBean;
import com.meltavex.owner.bean.bill.AdvanceDetail;
import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.ui.property_payment.PayResultCallback;
import com.meltavex.owner.ui.property_payment.PrePayRechargeActivity;
import com.meltavex.owner.utils.AppUtils;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.utils.PayHelper;
import com.meltavex.owner.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;


/**
 * 预缴费充值界面ViewModel观察者
 */
public final class PrePayStateObserver implements Observer {
    public final PrePayRechargeActivity activity;
    /**
     * 0 is error, 1 billInfo, 2 billDetail, 3 payChannels and 4 payBill; any other value is
     * warningMessage.
     */
    public final int mode;

    public PrePayStateObserver(PrePayRechargeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object o) {
        switch (this.mode) {
            case 0:
                // errorMessage Observer
                String errorMessage = (String) o;
                Objects.requireNonNull(activity);
                ToastUtil.showMessageAsync(errorMessage);
                return;
            case 1:
                // billInfo Observer
                AdvanceBillBean billBean = (AdvanceBillBean) o;
                activity.advanceBill = billBean;
                activity.payChannelList.clear();
                activity.discountList.clear();
                // rechargeType starts as "1" and is replaced by the first discount's type only
                // when the bill has discounts.
                activity.rechargeType = "1";
                // closeIcon is hidden only when both the image and the URL are empty; otherwise it
                // is shown and the image is loaded into it.
                if (TextUtils.isEmpty(billBean.getChoujiang_ads_image()) && TextUtils.isEmpty(billBean.getChoujiang_url())) {
                    activity.binding.closeIcon.setVisibility(View.GONE);
                } else {
                    activity.binding.closeIcon.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(billBean.getChoujiang_ads_image(), R.drawable.ic_cj_tag, activity.binding.closeIcon);
                }
                if (billBean.getDiscount_list() == null || billBean.getDiscount_list().size() <= 0) {
                    activity.binding.labelThree.setVisibility(View.GONE);
                    activity.binding.gridView.setVisibility(View.GONE);
                } else {
                    activity.discountList.addAll(billBean.getDiscount_list());
                    // When is_fees is 1, every discount is disabled and none is pre-selected.
                    // Otherwise all are enabled and the first is selected. In both cases
                    // rechargeType and the adapter take the first discount's type.
                    if (billBean.getIs_fees().intValue() == 1) {
                        for (int i = 0; i < activity.discountList.size(); i++) {
                            activity.discountList.get(i).setEnable(false);
                        }
                    } else {
                        for (int i = 0; i < activity.discountList.size(); i++) {
                            activity.discountList.get(i).setEnable(true);
                        }
                        activity.discountList.get(0).setSelect(true);
                    }
                    activity.rechargeType = activity.discountList.get(0).getDiscount_type();
                    activity.advanceAdapter.discountType = activity.discountList.get(0).getDiscount_type();
                    activity.advanceAdapter.notifyDataSetChanged();
                    activity.discountAdapter.setNewData(activity.discountList);
                    activity.binding.labelThree.setVisibility(View.VISIBLE);
                    activity.binding.gridView.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(billBean.getDiscount_msg())) {
                    activity.binding.detailSeven.setVisibility(View.GONE);
                } else {
                    activity.binding.detailSeven.setVisibility(View.VISIBLE);
                    activity.binding.detailSeven.setText(billBean.getDiscount_msg());
                }
                // selectedPosition is not reset before this loop. If several entries match the
                // preset ID the last one wins, and if none matches, the earlier value stays.
                for (int i = 0; i < billBean.getMoneyDefineIdList().size(); i++) {
                    activity.payChannelList.add(billBean.getMoneyDefineIdList().get(i).getName());
                    if (billBean.getMoneyDefineIdList().get(i).getMoneyDefineId().equals(billBean.getPreMoneyDefineId())) {
                        activity.selectedPosition = i;
                    }
                }
                // The label is set only when at least one channel exists.
                if (activity.payChannelList.size() > 0) {
                    activity.binding.detailFour.setText(activity.payChannelList.get(activity.selectedPosition));
                }
                // The detail request runs only when a channel exists, and selectedPosition must be
                // a valid index into the money-define list.
                if (!activity.advanceBill.getMoneyDefineIdList().isEmpty()) {
                    activity.viewModel.loadAdvanceBill(activity.communityId, activity.houseId, activity.advanceBill.getMoneyDefineIdList().get(activity.selectedPosition).getMoneyDefineId());
                }
                return;
            case 2:
                // billDetail Observer
                AdvanceBillBean advanceBillBean = (AdvanceBillBean) o;
                activity.advanceDetails.clear();
                // The custom-amount row and labelTwo start hidden; firstLayout reappears only if
                // yjList has a cusMoney entry.
                activity.binding.firstLayout.setVisibility(View.GONE);
                activity.binding.labelTwo.setVisibility(View.GONE);
                DecimalFormat decimalFormat2 = new DecimalFormat("0.00");
                // The balance is shown with two decimals before formatPrice, so 12.5 displays as
                // 12.50.
                activity.binding.valueTwo.setText(AppUtils.formatPrice(decimalFormat2.format(Double.valueOf(advanceBillBean.getBalance()))));
                if (advanceBillBean.getYjList() != null) {
                    for (AdvanceDetail advanceDetail : advanceBillBean.getYjList()) {
                        // recommended mirrors checked == 1. cusMoney entries are kept out of the
                        // list and only reveal firstLayout.
                        advanceDetail.setRecommended(advanceDetail.getChecked() == 1);
                        if ("cusMoney".equals(advanceDetail.getType())) {
                            activity.binding.firstLayout.setVisibility(View.VISIBLE);
                        } else {
                            activity.advanceDetails.add(advanceDetail);
                        }
                    }
                    activity.advanceAdapter.setNewData(activity.advanceDetails);
                    activity.updateDiscountHint();
                    if (activity.advanceDetails.size() > 0) {
                        // With preset amounts, amountLocked is set, labelOne is hidden and any
                        // typed amount is cleared; the warning branch reverses these.
                        activity.amountLocked = true;
                        activity.binding.labelOne.setVisibility(View.GONE);
                        activity.binding.inputText.setText("");
                        // 默认选中第一项，若有已选中项则选中它
                        int selected = 0;
                        for (int i = 0; i < activity.advanceDetails.size(); i++) {
                            if (activity.advanceDetails.get(i).isSelect()) {
                                selected = i;
                                break;
                            }
                        }
                        activity.selectAdvanceDetail(selected);
                        return;
                    }
                    return;
                }
                // A null yjList still gives the adapter the cleared list, but the hint and
                // selection are not updated.
                activity.advanceAdapter.setNewData(activity.advanceDetails);
                return;
            case 3:
                // payChannels Observer
                activity.payChannels = (List) o;
                return;
            case 4:
                // payBill Observer
                PayBillBean payBillBean = (PayBillBean) o;
                Objects.requireNonNull(activity);
                // Before payment starts, App.lastStatus is set to 101, and App.ready becomes false
                // for type "2" recharges and true for any other.
                App.lastStatus = 101;
                if (activity.rechargeType.equals("2")) {
                    App.ready = false;
                } else {
                    App.ready = true;
                }
                // The activity's payType picks between the "1" and "2" branches; any other value
                // launches nothing. The view model's payType equal to "2" picks the page or
                // mini-program flow, and any other value uses PayHelper.
                if ("1".equals(activity.payType)) {
                    if ("2".equals(activity.viewModel.payType)) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("title", "支付宝支付");
                        intent.putExtra("url", payBillBean.getPayurl());
                        activity.startActivity(intent);
                        // The confirm dialog is created right after the payment page is started,
                        // with PrePayClickListener mode 7 as its handler.
                        DialogUtils.createCancelDialog(activity, "请确认是否完成支付", "已完成", new PrePayClickListener(activity, 7));
                    } else {
                        PayHelper.getInstance().pay(activity, payBillBean.getSign());
                        // The result callback is assigned after pay has been called.
                        PayHelper.getInstance().callback = new PayResultCallback(activity);
                    }
                } else if ("2".equals(activity.payType)) {
                    if ("2".equals(activity.viewModel.payType)) {
                        // The mini-program request passes payurl as the page path.
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";
                        req.path = payBillBean.getPayurl();
                        req.miniprogramType = 0;
                        activity.wxApi.sendReq(req);
                    } else {
                        PayHelper.getInstance().payWeChat(payBillBean);
                    }
                }
                return;
            default:
                // warningMessage Observer
                String warningMessage = (String) o;
                Objects.requireNonNull(activity);
                ToastUtil.showMessageAsync(warningMessage);
                // Resets the screen after a warning. The amount is unlocked, discounts and the
                // message are hidden, advance rows and channel names are cleared, the balance
                // shows 0.00 and the amount is emptied, so no stale values remain.
                activity.amountLocked = false;
                activity.binding.labelOne.setVisibility(View.VISIBLE);
                activity.binding.labelThree.setVisibility(View.GONE);
                activity.binding.gridView.setVisibility(View.GONE);
                activity.binding.detailSeven.setVisibility(View.GONE);
                activity.advanceDetails.clear();
                activity.binding.firstLayout.setVisibility(View.GONE);
                activity.advanceAdapter.setNewData(activity.advanceDetails);
                activity.binding.valueTwo.setText(AppUtils.formatPrice("0.00"));
                activity.payChannelList.clear();
                activity.binding.detailFour.setText("");
                activity.setAmountText(null);
                return;
        }
    }
}
