/*
 * Binds a layout whose only mapped view is its root LinearLayout. The constructor maps a single
 * slot, clears the root's tag, tags the root with this binding and invalidates. The other methods
 * only set, read and clear dirtyFlags under the object's lock.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class SingleLayoutBinding extends EmptyBindingBase {
  public long dirtyFlags = -1;

  @SuppressWarnings("unchecked")
  public SingleLayoutBinding(final DataBindingComponent bindingComponent, View root) {
    // One slot, the root, so neither included layouts nor an id table are needed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private SingleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // 0x1 is the only flag used; nonzero means pending.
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
