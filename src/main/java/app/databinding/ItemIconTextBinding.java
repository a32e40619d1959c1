/*
 * Binds an item layout that exposes no views to EmptyBindingBase. mapBindings still fills three
 * slots, with the root LinearLayout at 0 and two id-mapped views at 1 and 2. Only the root is
 * touched, to clear its tag and register the binding. mDirtyFlags is the only state, and
 * executeBindings has no expressions to evaluate, so it just resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import com.meltavex.owner.R;

public final class ItemIconTextBinding extends EmptyBindingBase  {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_mine_house_member_layout_1, 1);
        sViewsWithIds.put(R.id.item_grid_images_take_photo_2, 2);
    }

    public ItemIconTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemIconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives no view references, so callers can reach child views only through the
        // root view.
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
