/*
 * Handles clicks on the pre-pay recharge screen, choosing the action by mode. Mode 2 checks the
 * agreement box and the amount, then opens a full-screen popup. Its channel buttons carry
 * PayChannelClickListener, and its close button is a mode-5 instance of this class that dismisses
 * that same loadingDialog. Other modes close the screen, pick a space from a list dialog, choose a
 * pay channel, open the agreement page, open the activity web page, or reload bill data. All state
 * is read from and written back to the shared activity.
 */
package app.invoice;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.bill.AdvanceMoneyDefined;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.ui.property_payment.PrePayRechargeActivity;
import com.meltavex.owner.ui.register.ProtocolActivity;
import com.meltavex.owner.utils.AppUtils;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ToastUtil;
import com.meltavex.owner.widget.datepicker.DatePicker;
import com.umeng.analytics.MobclickAgent;

import app.location2.LocationUtils;
import app.parking.ResultCallback;

public final class PrePayClickListener implements View.OnClickListener {
    public final int mode;
    public final PrePayRechargeActivity activity;

    public PrePayClickListener(PrePayRechargeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                PrePayRechargeActivity activity = this.activity;
                // Does nothing when there are no spaces. The list dialog's item clicks go to
                // HouseItemClickListener mode 1, and its callbacks go to PrePayCallbacks mode 4.
                if (activity.userSpaces != null && activity.userSpaces.size() > 0) {
                    // Finds the index of the selected space by comparing display names. If nothing
                    // matches, selectedIndex keeps its earlier value.
                    for (int i = 0; i < activity.userSpaces.size(); i++) {
                        if (activity.getHouseDisplayName(activity.selectedSpace).equals(activity.getHouseDisplayName(activity.userSpaces.get(i)))) {
                            activity.selectedIndex = i;
                            break;
                        }
                    }
                    Dialog dialog = DialogUtils.createListDialog(activity,
                            activity.getString(R.string.label_select_space),
                            activity.selectedIndex,
                            new PrePayCallbacks(activity, 4),
                            ResultCallback.NO_ITEM_ICON,
                            activity.userSpaces,
                            new HouseItemClickListener(activity, 1));
                    WindowManager m = activity.getWindowManager();
                    Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
                    android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                    // The dialog height becomes half the screen height; for example, a 1920-pixel
                    // screen gives 960.
                    p.height = d.getHeight() / 2; // 高度设置为屏幕的0.5
                    dialog.getWindow().setAttributes(p); // 设置生效
                }
                break;
            case 2:
                // Nothing happens when amountLocked is false.
                if (this.activity.amountLocked) {
                    if (this.activity.binding.agreeCheck.isChecked()) {
                        // A trailing dot is removed, so "12." becomes "12". The field text and
                        // cursor are updated to match. The check requires at least one character.
                        if (this.activity.amountText != null && this.activity.amountText.length() > 0) {
                            if ('.' == this.activity.amountText.charAt(this.activity.amountText.length() - 1)) {
                                this.activity.setAmountText(this.activity.amountText = this.activity.amountText.substring(0, this.activity.amountText.length() - 1));
                                this.activity.binding.inputText.setText(this.activity.amountText);
                                this.activity.binding.inputText.setSelection(this.activity.binding.inputText.length());
                            }
                        }

                        // This runs after the trailing-dot trim, so "." becomes empty and is
                        // rejected here. Any amount equal to zero, such as "0.00", is also
                        // rejected.
                        if (!TextUtils.isEmpty(this.activity.amountText) && Double.valueOf(this.activity.amountText) != 0) {
                            //已选手动充值金额或已选预充值套餐
                            AdvanceMoneyDefined moneyDefined = this.activity.advanceBill.getMoneyDefineIdList().
                                    get(this.activity.selectedPosition);//充值活动id
                            final String moneyId = moneyDefined.getMoneyDefineId();
                            //最终需要充值的金额
                            final String amount = this.activity.amountText;
                            // The popup is kept in loadingDialog so that mode 5 and
                            // PayChannelClickListener can dismiss it.
                            this.activity.loadingDialog = DialogUtils.createFullScreenDialog(this.activity, inflateStartView(amount, moneyId));
                            // Records an analytics event once the popup is shown.
                            MobclickAgent.onEvent(this.activity, "N_recharge");
                        } else {
                            ToastUtil.showMessageAsync("请输入充值金额！");
                        }
                    } else {
                        ToastUtil.showMessageAsync("请先勾选《费用预缴协议》");
                    }
                }
                break;
            case 3:
                activity = this.activity;
                // The picker is shown only when at least one channel exists and reports back
                // through PrePayCallbacks mode 3. It preselects the channel at selectedPosition,
                // the same index that mode 2 uses for the money define list.
                if (activity.payChannelList.size() > 0) {
                    activity.datePicker = new DatePicker(activity, new PrePayCallbacks(activity, 3), activity.payChannelList, R.string.title_select_channel);
                    activity.datePicker.show();
                    activity.datePicker.setSelectedDate(activity.payChannelList.get(activity.selectedPosition));
                }
                break;
            case 4:
                activity = this.activity;
                Intent intent = new Intent(activity, ProtocolActivity.class);
                // ProtocolActivity receives a relative page path and a title through the extras.
                intent.putExtra("url", "/yjxy.html");
                intent.putExtra("title", "费用预缴协议");
                activity.startActivity(intent);
                break;
            case 5:
                this.activity.loadingDialog.dismiss();
                break;
            case 6:
                activity = this.activity;
                // Skipped when there is no advance bill or its URL is empty.
                if (activity.advanceBill != null && !TextUtils.isEmpty(activity.advanceBill.getChoujiang_url())) {
                    String choujiang_url = activity.advanceBill.getChoujiang_url();

                    // Appends the user id as a query parameter, using "&" when the URL already
                    // contains "?" and "?" otherwise.
                    if (choujiang_url.contains("?")) {
                        choujiang_url = choujiang_url + "&user_id=" + LocationUtils.getUserId();
                    } else {
                        choujiang_url = choujiang_url + "?user_id=" + LocationUtils.getUserId();
                    }
                    Intent intent1 = new Intent(activity, WebViewActivity.class);
                    intent1.putExtra("title", "活动");
                    intent1.putExtra("url", choujiang_url);
                    activity.startActivity(intent1);
                }
                break;
            // Any mode outside 0 to 6 reloads the bill data.
            default:
                activity = this.activity;
                activity.loadBillData();
                break;
        }
    }

    /**
     * Builds the popup content. It shows the formatted amount, hides both channel buttons, then
     * reveals only those whose channel id appears in payChannels. Channel "1" wires alipay_btn to
     * PayChannelClickListener mode 0, and channel "2" wires wechat_btn to mode 1. Other ids are
     * ignored, so with no matching channel both buttons stay hidden.
     */
    private View inflateStartView(String amount, String moneyId) {
        View gg = View.inflate(this.activity, R.layout.pop_prepay_ok, null);
        gg.findViewById(R.id.close_pay).setOnClickListener(new PrePayClickListener(activity, 5));

        TextView tv = gg.findViewById(R.id.value_tv);
        tv.setText(AppUtils.formatPrice(amount));

        View wechat = gg.findViewById(R.id.wechat_btn);
        View alipay = gg.findViewById(R.id.alipay_btn);
        wechat.setVisibility(View.GONE);
        alipay.setVisibility(View.GONE);


        if (activity.payChannels != null && activity.payChannels.size() > 0) {
            for (PayChannel payChannel : activity.payChannels) {
                if (payChannel.getId().equals("1")) {
                    alipay.setVisibility(View.VISIBLE);
                    gg.findViewById(R.id.alipay_btn).setOnClickListener(new PayChannelClickListener(this.activity, moneyId, amount, 0));
                } else if (payChannel.getId().equals("2")) {
                    wechat.setVisibility(View.VISIBLE);
                    gg.findViewById(R.id.wechat_btn).setOnClickListener(new PayChannelClickListener(this.activity, moneyId, amount, 1));
                }
            }
        }

        return gg;
    }
}
