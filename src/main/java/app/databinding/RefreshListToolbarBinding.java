/*
 * Abstract base for a refreshable list screen holding the included toolbar binding, a list and a
 * swipe refresh layout as public final fields. Each is assigned once from the views a subclass
 * maps and passes in parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListToolbarBinding extends ViewDataBinding {
  public final ToolbarLayoutCommonBinding toolbar;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;
  public RefreshListToolbarBinding(Object bindingComponent, View root
, ToolbarLayoutCommonBinding toolbar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout
   ) {
// Reserves one local observable field slot, which the refresh form subclass uses for the toolbar.
super(bindingComponent, root, 1);
this.toolbar = toolbar;
this.recyclerView = recyclerView;
this.refreshLayout = refreshLayout;
  }
}
