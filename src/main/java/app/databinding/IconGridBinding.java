/*
 * Binds an icon grid layout with six images, two rows and a list, and no variables. The
 * constructor maps ten slots through the id table, passes nine views to the superclass in its
 * parameter order, clears the root's tag and invalidates. The remaining methods only set, read and
 * clear dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class IconGridBinding extends GridBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags = -1;

  static {
    // Slot numbers follow layout order, not image names, so the constructor below reorders them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.meltavex.owner.R.id.first_image, 1);
    sViewsWithIds.put(com.meltavex.owner.R.id.layout_two_2, 2);
    sViewsWithIds.put(com.meltavex.owner.R.id.fifth_image, 3);
    sViewsWithIds.put(com.meltavex.owner.R.id.sixth_image, 4);
    sViewsWithIds.put(com.meltavex.owner.R.id.layout_one_2, 5);
    sViewsWithIds.put(com.meltavex.owner.R.id.second_image, 6);
    sViewsWithIds.put(com.meltavex.owner.R.id.third_image, 7);
    sViewsWithIds.put(com.meltavex.owner.R.id.fourth_image, 8);
    sViewsWithIds.put(com.meltavex.owner.R.id.recycler_view_2, 9);
  }

  @SuppressWarnings("unchecked")
  public IconGridBinding(final DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root in slot 0 plus the nine id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private IconGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Images go to the superclass in first-to-sixth order, taken from slots 1, 6, 7, 8, 3 and 4;
    // the rows follow with layout_one_2 (slot 5) before layout_two_2 (slot 2).
    super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8]
, (ImageView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[2], (RecyclerView) bindings[9]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // 0x1 is the only flag this binding uses; any nonzero value makes hasPendingBindings
        // return true.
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
        // No expressions to evaluate, so executing only clears the flags.
        dirtyFlags = 0L;
    }
  }
}
