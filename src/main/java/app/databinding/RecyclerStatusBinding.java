/*
 * Binds a status row layout with no variables. The constructor maps four slots through the id
 * table, clears the root LinearLayout's tag, tags the root with this binding and invalidates. The
 * remaining methods only set, read and clear dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerStatusBinding extends EmptyBindingBase {
  /**
   * Created at declaration, then filled in the static block, with slots 1 to 3; slot 0 is the
   * root.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    sViewIds.put(com.meltavex.owner.R.id.item_details_dispose_employee_1, 1);
    sViewIds.put(com.meltavex.owner.R.id.value_text, 2);
    sViewIds.put(com.meltavex.owner.R.id.item_details_dispose_employee_3, 3);
  }

  @SuppressWarnings("unchecked")
  public RecyclerStatusBinding(final DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus three id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
  }

  private RecyclerStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This superclass takes only the component and root, with no view references.
    super(bindingComponent, root);
    RecyclerView recyclerView = (RecyclerView) bindings[3];
    TextView textOne = (TextView) bindings[1];
    TextView textTwo = (TextView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // 0x1 is the only flag used; nonzero means a rebind is pending.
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
