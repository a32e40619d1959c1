/*
 * Abstract holder for a container, a RecyclerView, a title and a toolbar binding of type
 * ImageButtonBarBindingBase. The constructor stores each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final ImageButtonBarBindingBase toolbarLayout;
    public final TextView titleView;

    public BaseRecyclerBinding(Object _bindingComponent, View _root, LinearLayout containerView, RecyclerView recyclerView, ImageButtonBarBindingBase toolbarLayout, TextView titleView) {
        // One local observable field slot is reserved; the argument order here differs from the
        // field declaration order.
        super(_bindingComponent, _root, 1);
        this.container = containerView;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        this.titleView = titleView;
    }
}
