/*
 * Routes the prepayment recharge screen's callbacks to PrePayRechargeActivity. One object serves
 * as a house-name formatter, an Rx consumer of payment results, an adapter child-click listener
 * and a year-picker listener. Only the child-click path depends on mode: 1 handles the advance
 * item list and any other value the discount grid. Discount taps keep a single selected discount,
 * switch rechargeType, restore the amount kept for that type and refresh the discount hint.
 * Picking a channel reloads the advance bill through the view model.
 */
package app.invoice;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.adapter.BaseQuickAdapter;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.ui.property_payment.PrePayRechargeActivity;
import com.meltavex.owner.utils.Formatter;
import com.meltavex.owner.widget.datepicker.DatePicker;

import java.util.Objects;

import io.reactivex.functions.Consumer;

/**
 * 预缴费充值界面回调接口
 */
public final class PrePayCallbacks implements Consumer, BaseQuickAdapter.OnItemChildClickListener,
        DatePicker.OnYearSelectedListener, Formatter {
    public final PrePayRechargeActivity activity;
    public final int mode;

    public PrePayCallbacks(PrePayRechargeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    // Formatter 接口实现
    @Override
    public String format(Object o) {
        // The cast throws ClassCastException if the formatter is given anything other than a
        // UserSpaceBean.
        UserSpaceBean userSpaceBean = (UserSpaceBean) o;
        return activity.getHouseDisplayName(userSpaceBean);
    }

    // Consumer 接口实现
    @Override
    public void accept(Object o) {
        Objects.requireNonNull(activity);
        // Each emitted Boolean is unboxed and passed to payResultInfo.
        activity.payResultInfo((Boolean) o);
    }

    // OnItemClickListener 接口实现 (advanceAdapter)
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.mode) {
            case 1:
                Objects.requireNonNull(activity);
                // Only taps on the layout_item child count. Focus moves to valueOne and the
                // keyboard opened for inputText is closed before selectAdvanceDetail runs; taps on
                // other children are ignored.
                if (view.getId() == R.id.layout_item) {
                    activity.binding.valueOne.requestFocus();
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.binding.inputText.getWindowToken(), 0);
                    activity.selectAdvanceDetail(position);
                    return;
                }
                return;
            default:
                // discountAdapter onItemClick
                if (activity.advanceBill.getIs_fees().intValue() == 1) {
                    return;
                }
                // Taps are ignored above when is_fees is 1, matching the disabled discounts. The
                // loop keeps a single selection. It restores the amount kept for the new type:
                // yjValueText for "2", valueText otherwise. If position is out of range, every discount
                // is deselected and the amount is unchanged.
                int index = 0;
                while (true) {
                    if (index >= activity.discountList.size()) {
                        // The hint and the grid are refreshed once, when the loop runs past the
                        // last discount, rather than on each item.
                        activity.updateDiscountHint();
                        activity.discountAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (index == position) {
                        // The advance adapter's discountType is set to the same value as
                        // rechargeType, so the advance rows and the payment type stay in step.
                        activity.advanceAdapter.discountType = activity.discountList.get(index).getDiscount_type();
                        activity.discountList.get(index).setSelect(true);
                        activity.rechargeType = activity.discountList.get(index).getDiscount_type();
                        if (activity.rechargeType.equals("2")) {
                            activity.setAmountText(activity.yjValueText);
                        } else {
                            activity.setAmountText(activity.valueText);
                        }
                    } else {
                        activity.discountList.get(index).setSelect(false);
                    }
                    index++;
                }
        }
    }

    // SingleSelectDialog.OnItemSelectListener 接口实现
    @Override
    public void onYearSelected(String name, int position) {
        // The picked channel becomes selectedPosition and its detail is reloaded. position must
        // index advanceBill's money-define list.
        activity.selectedPosition = position;
        // The label shows the picked name at once, before the reload returns.
        activity.binding.detailFour.setText(name);
        activity.viewModel.loadAdvanceBill(activity.communityId, activity.houseId, activity.advanceBill.getMoneyDefineIdList().get(position).getMoneyDefineId());
    }

}
