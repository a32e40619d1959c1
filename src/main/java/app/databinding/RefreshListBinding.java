/*
 * Binds a fitment record list screen whose container includes a toolbar layout with its own
 * binding. The constructor maps five slots, passes the container, list, refresh layout and toolbar
 * to a superclass in another package, clears the tags on slots 0 and 1, registers the toolbar as
 * contained and invalidates. Invalidation, pending checks and execution each handle this binding's
 * dirtyFlags and then forward to toolbarLayout. The toolbar is observed as local field 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding extends com.meltavex.owner.databinding.ActivityFitmentRecordBinding  {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1;

  static {
    sIncludes = new IncludedLayouts(5);
    // The container in slot 1 includes toolbar_layout_common, whose binding is stored in slot 2;
    // slots 0 and 1 have no id-table entry.
    sIncludes.setIncludes(1, new String[] {"toolbar_layout_common"}, new int[] {2}, new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.meltavex.owner.R.id.activity_fitment_record_3, 3);
    sViewsWithIds.put(com.meltavex.owner.R.id.activity_fitment_record_4, 4);
  }

  @SuppressWarnings("unchecked")
  public RefreshListBinding(final DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[1], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3]
, (ToolbarLayoutCommonBinding) bindings[2]);
    // Clears the tags of the container (slot 1) and the root ConstraintLayout (slot 0), the two
    // views found without the id table.
    this.container.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Here the included toolbar is held in toolbarLayout; setContainedBinding makes this binding
    // its container.
    ViewDataBinding toolbarBinding = this.toolbarLayout;
    if (toolbarBinding != null) {
        // mark this binding as the container of the included toolbar
        setContainedBinding(toolbarBinding);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // 0x2 marks full invalidation; 0x1 is set separately when the toolbar changes.
        dirtyFlags = 0x2L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Work pending inside the included toolbar also counts as pending for this binding.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return binderToolbar((ToolbarLayoutCommonBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 sets bit 0x1 and returns true; any other id returns false without touching the
   * flags.
   */
  private boolean binderToolbar(ToolbarLayoutCommonBinding toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    // Executes the toolbar's pending bindings after this binding's own flags are reset.
    executeBindingsOn(toolbarLayout);
  }
}
