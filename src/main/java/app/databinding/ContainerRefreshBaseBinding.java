/*
 * Base binding for a layout with a container, a swipe-refresh layout, a recycler view and an
 * included toolbar. A subclass maps the views and passes them to the constructor, which keeps them
 * in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ContainerRefreshBaseBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final ToolbarLayoutCommonBinding toolbar;

    public ContainerRefreshBaseBinding(final Object l, final View rootView, final LinearLayout container, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout, final ToolbarLayoutCommonBinding toolbar) {
        // One local field, id 0, is reserved so a subclass can observe the included toolbar
        // binding.
        super(l, rootView, 1);
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
