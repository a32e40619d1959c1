/*
 * Gathers several callbacks for MineHouseOrderActivity in one object: the payment result,
 * house-name labels for the house list dialog, month checkbox taps in the fee list, and
 * pull-to-refresh. Each method only forwards to the activity or updates state on it; the activity
 * owns feeList, adapter and binding.
 */
package app.invoice;

import android.view.View;
import android.widget.CheckBox;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.PropertyFeeAdapter;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.bill.PropertyFee;
import com.meltavex.owner.ui.property_payment.MineHouseOrderActivity;
import com.meltavex.owner.utils.Formatter;

import java.util.Objects;

import app.adapter.BaseQuickAdapter;
import io.reactivex.functions.Consumer;

public final class MineHouseOrderCallbacks implements PropertyFeeAdapter.FeeCheckListener, BaseQuickAdapter.OnItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener, Consumer, Formatter {
    public final MineHouseOrderActivity activity;

    public MineHouseOrderCallbacks(MineHouseOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        // The value must be a Boolean, or this cast throws ClassCastException.
        Boolean paySuccess = (Boolean) result;
        Objects.requireNonNull(activity);
        activity.payResultInfo(paySuccess);
    }

    @Override
    public final String format(Object info) {
        // Serves as the Formatter of the house list dialog, so each row reads the same as the
        // subtitle set after a pick.
        UserSpaceBean userSpaceBean = (UserSpaceBean) info;
        return activity.buildHouseName(userSpaceBean);
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Objects.requireNonNull(activity);
        // Only the cb_month checkbox reacts. The row's checked flag and every late-fee month entry
        // in it follow the box, while other month entries keep their state; then the list, the
        // select-all state and the total are refreshed.
        if (view.getId() == R.id.cb_month) {
            boolean isChecked = ((CheckBox) view).isChecked();
            PropertyFee propertyFee = activity.feeList.get(i);
            activity.feeList.get(i).setChecked(isChecked);
            for (int j = 0; j < propertyFee.getMonthfeelist().size(); j++) {
                if (propertyFee.getMonthfeelist().get(j).isLateFee()) {
                    propertyFee.getMonthfeelist().get(j).setSelected(isChecked);
                }
            }
            activity.adapter.notifyDataSetChanged();
            activity.checkAllSelected();
            activity.calculateTotal();
        }
    }

    @Override
    public final void onRefresh() {
        // The spinner stops at once, and loadBills runs without it.
        activity.binding.refreshLayout.setRefreshing(false);
        this.activity.loadBills();
    }
}
