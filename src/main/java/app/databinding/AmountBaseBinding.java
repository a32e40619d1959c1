/*
 * Holds the views of a payment amount layout: an AmountView, a pay amount TextView, a total
 * TextView, a car selector image, a date selector text, a RecyclerView named for spaces, and the
 * toolbar include's binding. The constructor stores each view in field order and declares one
 * observed local field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.widget.AmountView;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class AmountBaseBinding extends ViewDataBinding {

    public final AmountView amountView;
    public final TextView payAmountText;
    public final ImageView carSelectView;
    public final RecyclerView spaceRecyclerView;
    /**
     * This is a nested binding, not a View. Its own views are fields of
     * ToolbarLayoutCommonBinding.
     */
    public final ToolbarLayoutCommonBinding toolbarLayout;
    public final TextView dateSelectView;
    public final TextView totalText;

    public AmountBaseBinding(Object bindingComponent, View root, AmountView amountView, TextView payAmountText, ImageView carSelectView, RecyclerView spaceRecyclerView, ToolbarLayoutCommonBinding toolbarLayout, TextView dateSelectView, TextView totalText) {
        super(bindingComponent, root, 1);
        this.amountView = amountView;
        this.payAmountText = payAmountText;
        this.carSelectView = carSelectView;
        this.spaceRecyclerView = spaceRecyclerView;
        this.toolbarLayout = toolbarLayout;
        this.dateSelectView = dateSelectView;
        this.totalText = totalText;
    }
}
