/*
 * Abstract holder for the views of a list screen: a title, a container, an empty-state layout, a
 * RecyclerView and the included toolbar binding. The constructor stores each one in a final field
 * so subclasses and callers can reach them without further lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final RelativeLayout emptyView;
    public final RecyclerView recyclerView;
    public final ToolbarLayoutCommonBinding toolbarLayout;
    public final TextView titleView;

    public BaseListBinding(Object _bindingComponent, View _root, TextView titleView, LinearLayout containerView, RelativeLayout emptyView, RecyclerView recyclerView, ToolbarLayoutCommonBinding toolbarLayout) {
        // The 1 reserves one local observable field slot in ViewDataBinding for change tracking.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.container = containerView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
    }
}
