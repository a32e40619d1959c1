/*
 * Abstract base for a titled, refreshable list screen holding a title text, an included toolbar
 * binding, a list and a swipe refresh layout as public final fields, each set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class TitleListBinding extends ViewDataBinding {
  public final TextView titleText;
  public final ToolbarLayoutCommonBinding toolbar;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;
  /**
   * Parameters run title, refresh layout, list, toolbar, which differs from the field declaration
   * order, so subclasses must pass them in this order.
   */
  public TitleListBinding(Object bindingComponent, View root
, TextView titleText, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView
, ToolbarLayoutCommonBinding toolbar) {
super(bindingComponent, root, 1);
this.titleText = titleText;
this.refreshLayout = refreshLayout;
this.recyclerView = recyclerView;
this.toolbar = toolbar;
  }
}
