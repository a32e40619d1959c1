/*
 * Binds a status list item with a root LinearLayout and four text views, and no variables. The
 * constructor maps five slots, passes the root to the superclass, clears its tag, tags the view
 * with this binding and invalidates. The other methods only set, read and clear dirtyFlags under
 * the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

public final class StatusItemBinding extends LinearLayoutBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.item_address_administration_1, 1);
    // Slots 1 to 4 plus the root fill the 5 slots mapped below.
    sViewsWithIds.put(R.id.tv_status, 2);
    sViewsWithIds.put(R.id.item_address_administration_3, 3);
    sViewsWithIds.put(R.id.item_address_administration_4, 4);
  }

  @SuppressWarnings("unchecked")
  public StatusItemBinding(final DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private StatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot-0 LinearLayout goes to the superclass; the tag clearing below reaches it through
    // this.root.
    super(bindingComponent, root, (LinearLayout) bindings[0]);
    TextView firstText = (TextView) bindings[1];
    TextView fourthText = (TextView) bindings[4];
    TextView thirdText = (TextView) bindings[3];
    TextView statusText = (TextView) bindings[2];
    this.root.setTag(null);
    // The library R is fully qualified because the app's R is imported in this file.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
