/*
 * When the amount input gains focus, clears the amount, unselects every advance detail, then
 * passes the list to the adapter's setNewData. Losing focus does nothing.
 */
package app.invoice;

import android.view.View;

import com.meltavex.owner.bean.bill.AdvanceDetail;
import com.meltavex.owner.ui.property_payment.PrePayRechargeActivity;

public final class PrePayFocusListener implements View.OnFocusChangeListener {

    public final PrePayRechargeActivity activity;

    public PrePayFocusListener(PrePayRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.setAmountText(null);
            //输入框请求焦点，详情取消选中
            for (int i = 0; i < activity.advanceDetails.size(); i++) {
                AdvanceDetail bean = activity.advanceDetails.get(i);
                bean.setSelect(false);
                // Writes the same object back into its slot; the adapter call after the loop is
                // what hands the changed items to the list.
                activity.advanceDetails.set(i, bean);
            }
            activity.advanceAdapter.setNewData(activity.advanceDetails);
        }
    }
}
