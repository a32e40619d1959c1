/*
 * Binds a small icon-and-text row that has no variables and no observed fields. The dirty flags
 * only record whether the initial bind is still pending, and executeBindings just clears them,
 * since there is nothing to copy into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.meltavex.owner.R;

public final class IconTextBinding extends EmptyBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 hold the two views with ids. Slot 0 is the root, so mapBindings is asked
        // for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_two_4, 1);
        sViewsWithIds.put(R.id.item_property_parent_2, 2);
    }

    public IconTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives no view references; the mapped array is only used to clear the root's
        // tag.
        super(bindingComponent, root);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification can trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
