/*
 * Exposes a selectable list layout with a select-all CheckBox, a tab container, two RecyclerViews,
 * a rule link, a submit TextView, a total text and two more texts, plus an included toolbar
 * binding. As with the other bindings here, the concrete subclass supplies every view and nothing
 * is reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class CheckableBaseBinding extends ViewDataBinding {

    public final CheckBox selectAllCheck;
    public final LinearLayout tabAll;
    public final ToolbarLayoutCommonBinding toolbarLayout;
    /**
     * ticketRecycler and invoiceList are separate views, and each needs its own adapter.
     */
    public final RecyclerView ticketRecycler;
    public final RecyclerView invoiceList;
    public final TextView ruleLink;
    public final TextView textOne;
    /**
     * submitButton sits between textOne and textTwo in the constructor, so the numbered TextViews
     * are not adjacent parameters.
     */
    public final TextView submitButton;
    public final TextView textTwo;
    public final TextView totalText;

    public CheckableBaseBinding(Object bindingComponent, View root, CheckBox selectAllCheck, LinearLayout tabAll, ToolbarLayoutCommonBinding toolbarLayout, RecyclerView ticketRecycler, RecyclerView invoiceList, TextView ruleLink, TextView textOne, TextView submitButton, TextView textTwo, TextView totalText) {
        // Passes 1 for the included toolbar binding.
        super(bindingComponent, root, 1);
        this.selectAllCheck = selectAllCheck;
        this.tabAll = tabAll;
        this.toolbarLayout = toolbarLayout;
        this.ticketRecycler = ticketRecycler;
        this.invoiceList = invoiceList;
        this.ruleLink = ruleLink;
        this.textOne = textOne;
        this.submitButton = submitButton;
        this.textTwo = textTwo;
        this.totalText = totalText;
    }
}
