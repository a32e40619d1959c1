/*
 * Base binding holding the included toolbar binding, a recycler view and a swipe-refresh layout;
 * the constructor stores them in public final fields and reserves one observable local field, id
 * 0, for a subclass to watch the toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

    public final ToolbarLayoutCommonBinding toolbar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBaseBinding(final Object l, final View rootView, final ToolbarLayoutCommonBinding toolbar, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout) {
        super(l, rootView, 1);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
