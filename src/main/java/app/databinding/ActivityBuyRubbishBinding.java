/*
 * Holds the views of the activity_buy_rubbish layout for a concrete binding to fill, including the
 * toolbar include's own binding. inflate builds the binding through DataBindingUtil with no parent
 * and no binding component, so the caller must attach the returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;
import com.meltavex.owner.kt.widget.CellView;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class ActivityBuyRubbishBinding extends ViewDataBinding {

    public final TextView btnPay;
    public final CellView cellEndTime;
    public final CellView cellStartTime;
    public final LinearLayout bottomLayout;
    public final RecyclerView rvTag;
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView tvAddress;
    public final TextView tvCostEstimate;
    public final TextView tvPhone;
    public final TextView tvUnitPrice;

    public ActivityBuyRubbishBinding(Object bindingComponent, View root, TextView btnPay, CellView cellEndTime, CellView cellStartTime, LinearLayout bottomLayout, RecyclerView rvTag, ToolbarLayoutCommonBinding toolbar, TextView tvAddress, TextView tvCostEstimate, TextView tvPhone, TextView tvUnitPrice) {
        // Passes 1 to ViewDataBinding as the count of local observed fields.
        super(bindingComponent, root, 1);
        this.btnPay = btnPay;
        this.cellEndTime = cellEndTime;
        this.cellStartTime = cellStartTime;
        this.bottomLayout = bottomLayout;
        this.rvTag = rvTag;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvCostEstimate = tvCostEstimate;
        this.tvPhone = tvPhone;
        this.tvUnitPrice = tvUnitPrice;
    }

    /** Inflates activity_buy_rubbish and binds it. */
    public static ActivityBuyRubbishBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached root. The last null makes
        // DataBindingUtil use its default binding component.
        return DataBindingUtil.inflate(inflater, R.layout.activity_buy_rubbish, null, false, null);
    }
}
