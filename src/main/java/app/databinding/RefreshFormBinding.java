/*
 * Binds a refreshable list screen whose root includes a toolbar layout with its own binding. The
 * constructor maps five slots, passes the toolbar, list and refresh layout to the superclass,
 * registers the toolbar as contained and invalidates. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's dirtyFlags and then forward to the toolbar. The
 * toolbar is watched as local field 0, and its field-0 changes set bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshFormBinding extends RefreshListToolbarBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1;

  static {
    sIncludes = new IncludedLayouts(5);
    // The root view in slot 0 includes toolbar_layout_common, whose binding goes to slot 1; the
    // size 5 matches the slot count.
    sIncludes.setIncludes(0, new String[] {"toolbar_layout_common"}, new int[] {1}, new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.meltavex.owner.R.id.records_button, 2);
    sViewsWithIds.put(com.meltavex.owner.R.id.refresh_layout_3, 3);
    sViewsWithIds.put(com.meltavex.owner.R.id.recycler_view_11, 4);
  }

  @SuppressWarnings("unchecked")
  public RefreshFormBinding(final DataBindingComponent bindingComponent, View root) {
    // Five slots: root, toolbar binding, and three id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RefreshFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Toolbar from slot 1, list from slot 4 and refresh layout from slot 3, in the superclass's
    // parameter order.
    super(bindingComponent, root, (ToolbarLayoutCommonBinding) bindings[1], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3]
);
    LinearLayout statusLayout = (LinearLayout) bindings[2];
    // setContainedBinding makes this binding the toolbar's container, so the toolbar's rebind
    // requests go through it.
    ViewDataBinding toolbarBinding = this.toolbar;
    if (toolbarBinding != null) {
        // mark this binding as the container of the included toolbar
        setContainedBinding(toolbarBinding);
    }
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // 0x2 is the full-invalidate bit; a later toolbar change adds 0x1, giving 0x3 until
        // executeBindings.
        dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar also counts as pending here.
    if (toolbar.hasPendingBindings()) {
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
   * Field id 0 sets bit 0x1 and returns true to request a rebind; other ids return false.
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
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    // Brings the toolbar up to date in the same pass, after this binding's flags are cleared.
    executeBindingsOn(toolbar);
  }
}
