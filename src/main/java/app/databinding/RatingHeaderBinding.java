/*
 * Binds a ConstraintLayout-rooted row with no variables and no observed fields. mapBindings
 * locates the root and three views with ids in four slots, but only the root is used, and only to
 * clear its tag. The dirty flags therefore just say whether the initial bind is still pending, and
 * executeBindings does nothing beyond clearing them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.meltavex.owner.R;

public final class RatingHeaderBinding extends EmptyBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 is reserved for the root, which is why the slot
        // count is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.evaluate_employ_item_layout_1, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.evaluate_employ_item_layout_3, 3);
    }

    public RatingHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RatingHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
        // Returns false for every field, as nothing is observed that could change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until invalidateAll narrows the value to 0x1 at the end of the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
