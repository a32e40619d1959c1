/*
 * Binds a divider item layout that has no variables or expressions. The constructor maps seven
 * view slots through the id table, hands six of them to the superclass, tags the root with this
 * binding and marks everything dirty. After that, invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class DividerItemBinding extends AbstractFlowBinding  {
  /**
   * Maps each layout view id to its slot in the bindings array; slot 0 is the root, which is
   * located without an entry here.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set (-1), so the binding reads as pending until the constructor's
   * invalidateAll replaces it with 0x1.
   */
  public long dirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.meltavex.owner.R.id.view2, 1);
    sViewsWithIds.put(com.meltavex.owner.R.id.view1, 2);
    sViewsWithIds.put(com.meltavex.owner.R.id.view3, 3);
    sViewsWithIds.put(com.meltavex.owner.R.id.flow_container, 4);
    sViewsWithIds.put(com.meltavex.owner.R.id.text_view1, 5);
    sViewsWithIds.put(com.meltavex.owner.R.id.text_view, 6);
  }

  @SuppressWarnings("unchecked")
  public DividerItemBinding(final DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus the six id-mapped views, with no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private DividerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[4], (TextView) bindings[6], (TextView) bindings[5]
, (View) bindings[2], (View) bindings[1], (View) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance for the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }
}
