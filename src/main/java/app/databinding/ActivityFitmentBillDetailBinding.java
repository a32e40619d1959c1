/*
 * Holds the views of the activity_fitment_bill_detail layout: a step view, a pull-to-refresh
 * container, CellView rows for charges and deductions, TextViews for totals, a next button and the
 * toolbar include's binding. The constructor stores each view exactly as passed. inflate builds
 * the concrete binding from the layout through DataBindingUtil and returns it with its root
 * unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltavex.owner.R;
import com.meltavex.owner.kt.widget.CellView;
import com.meltavex.owner.kt.widget.FitmentStepView;
import com.meltavex.owner.kt.widget.RoundTextView;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class ActivityFitmentBillDetailBinding extends ViewDataBinding {

    public final RoundTextView btnNext;
    public final CellView cellDeductDeposit;
    public final CellView cellDeductGarbage;
    public final CellView cellDeductHitwall;
    public final CellView cellGarbage;
    public final CellView cellHitwall;
    public final LinearLayout llDeduction;
    public final LinearLayout toolbarContainer;
    /**
     * This binding sets no refresh listener on the SwipeRefreshLayout and does not change its
     * refreshing state.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final FitmentStepView stepView;
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView tvDeductionTotal;
    public final TextView tvDeposit;
    public final TextView tvPosition;
    public final TextView tvRefundTotal;
    public final TextView tvSubtotal;
    public final TextView tvTotal;
    public final TextView tvTypes;
    public final TextView textOne;

    /**
     * Takes nineteen arguments after root, in field order. The concrete binding passes them by
     * position, so reordering arguments of the same type (CellView or TextView) would compile and
     * bind the wrong view to a field.
     */
    public ActivityFitmentBillDetailBinding(Object bindingComponent, View root, RoundTextView btnNext, CellView cellDeductDeposit, CellView cellDeductGarbage, CellView cellDeductHitwall, CellView cellGarbage, CellView cellHitwall, LinearLayout llDeduction, LinearLayout toolbarContainer, SwipeRefreshLayout refreshLayout, FitmentStepView stepView, ToolbarLayoutCommonBinding toolbar, TextView tvDeductionTotal, TextView tvDeposit, TextView tvPosition, TextView tvRefundTotal, TextView tvSubtotal, TextView tvTotal, TextView tvTypes, TextView textOne) {
        // Declares one local observed field to ViewDataBinding. No observable is registered in
        // this class itself.
        super(bindingComponent, root, 1);
        this.btnNext = btnNext;
        this.cellDeductDeposit = cellDeductDeposit;
        this.cellDeductGarbage = cellDeductGarbage;
        this.cellDeductHitwall = cellDeductHitwall;
        this.cellGarbage = cellGarbage;
        this.cellHitwall = cellHitwall;
        this.llDeduction = llDeduction;
        this.toolbarContainer = toolbarContainer;
        this.refreshLayout = refreshLayout;
        this.stepView = stepView;
        this.toolbar = toolbar;
        this.tvDeductionTotal = tvDeductionTotal;
        this.tvDeposit = tvDeposit;
        this.tvPosition = tvPosition;
        this.tvRefundTotal = tvRefundTotal;
        this.tvSubtotal = tvSubtotal;
        this.tvTotal = tvTotal;
        this.tvTypes = tvTypes;
        this.textOne = textOne;
    }

    /** Inflates activity_fitment_bill_detail and binds it. */
    public static ActivityFitmentBillDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, no parent layout params are applied. The
        // caller must attach the root, for example through setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.activity_fitment_bill_detail, null, false, null);
    }
}
