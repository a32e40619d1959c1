/*
 * Abstract base for a list screen with a container, a list and an included toolbar binding, each
 * held as a public final field set once from the subclass's mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListToolbarBinding extends ViewDataBinding {
  public final LinearLayout listContainer;
  public final RecyclerView recyclerView;
  public final ToolbarLayoutCommonBinding toolbar;
  public ListToolbarBinding(Object bindingComponent, View root
, LinearLayout listContainer, RecyclerView recyclerView, ToolbarLayoutCommonBinding toolbar
   ) {
// One local observable field slot is reserved.
super(bindingComponent, root, 1);
this.listContainer = listContainer;
this.recyclerView = recyclerView;
this.toolbar = toolbar;
  }
}
