/*
 * Binds a tabbed screen with a divider, a non-scrolling pager and a bottom navigation view, and no
 * variables. The constructor maps four slots, passes the navigation view and pager to the
 * superclass, clears the root's tag, tags it with this binding and invalidates. The other methods
 * only set, read and clear dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meltavex.owner.R;
import com.meltavex.owner.widget.NoScrollViewPager;

public final class TabsDividerBinding extends MainTabsBinding  {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 divider, slot 2 pager, slot 3 navigation; slot 0 is the root.
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
    sViewsWithIds.put(R.id.bottom_navigation, 3);
  }

  @SuppressWarnings("unchecked")
  public TabsDividerBinding(final DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TabsDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 goes before slot 2 because the superclass takes the navigation view first.
    super(bindingComponent, root, (BottomNavigationView) bindings[3], (NoScrollViewPager) bindings[2]);
    View dividerView = (View) bindings[1];
    ((RelativeLayout) bindings[0]).setTag(null);
    // The library R is fully qualified because the app's R is imported here.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
