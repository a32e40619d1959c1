/*
 * Abstract base binding for a layout with a LinearLayout container, a RecyclerView, a
 * SwipeRefreshLayout and an included common toolbar binding, which a concrete binding supplies
 * once through the constructor. It declares one observed local field to ViewDataBinding and leaves
 * dirty tracking and execution to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshRecyclerBinding
        extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ToolbarLayoutCommonBinding toolbarLayout;

    public RefreshRecyclerBinding(Object bindingComponent, View paramView, LinearLayout paramLinearLayout, RecyclerView paramRecyclerView, SwipeRefreshLayout paramSwipeRefreshLayout, ToolbarLayoutCommonBinding paramToolbarLayoutCommonBinding) {
        // The 1 reserves one local field slot for observing changes, read through onFieldChange in
        // a subclass.
        super(bindingComponent, paramView, 1);
        // The view fields are final, so the views are fixed for the life of the binding.
        container = paramLinearLayout;
        recyclerView = paramRecyclerView;
        refreshLayout = paramSwipeRefreshLayout;
        toolbarLayout = paramToolbarLayoutCommonBinding;
    }
}
