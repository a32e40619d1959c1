/*
 * Abstract base for a list screen binding that holds a container layout, a list, a title text and
 * the included toolbar binding as public final fields. A subclass maps the views and passes them
 * in the constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends ViewDataBinding {
  public final LinearLayout containerLayout;
  public final RecyclerView recyclerView;
  public final ToolbarLayoutCommonBinding toolbar;
  public final TextView titleText;
  public ListContainerBinding(Object bindingComponent, View root
, LinearLayout containerLayout, RecyclerView recyclerView, ToolbarLayoutCommonBinding toolbar, TextView titleText
   ) {
// Reserves one local observable field slot for a subclass to watch.
super(bindingComponent, root, 1);
this.containerLayout = containerLayout;
this.recyclerView = recyclerView;
this.toolbar = toolbar;
this.titleText = titleText;
  }
}
