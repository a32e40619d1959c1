/*
 * Exposes a single-list layout through final fields: a RecyclerView, a filter TextView, a house
 * name text, one more text, a container and an included toolbar binding. All are supplied by the
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class BaseRecyclerListBinding extends ViewDataBinding {

    public final LinearLayout layoutOne;
    /**
     * This field is named toolbar here but toolbarLayout, toolbarBinding or toolbarInclude in
     * other layouts of this package, though the type is the same.
     */
    public final ToolbarLayoutCommonBinding toolbar;
    public final RecyclerView recyclerView;
    public final TextView filterButton;
    public final TextView houseNameText;
    public final TextView textOne;

    public BaseRecyclerListBinding(Object bindingComponent, View root, LinearLayout layoutOne, ToolbarLayoutCommonBinding toolbar, RecyclerView recyclerView, TextView filterButton, TextView houseNameText, TextView textOne) {
        // One local field, for the included binding.
        super(bindingComponent, root, 1);
        this.layoutOne = layoutOne;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.filterButton = filterButton;
        this.houseNameText = houseNameText;
        this.textOne = textOne;
    }
}
