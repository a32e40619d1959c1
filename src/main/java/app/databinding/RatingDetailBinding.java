/*
 * Binds a layout built around a list. mapBindings fills eight slots from the id table, and only
 * the view in slot 7 is handed to the base class, as its RecyclerView. Nothing is observed, so the
 * dirty flags just mark whether the first bind is pending, and executeBindings clears them without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.meltavex.owner.R;

public final class RatingDetailBinding extends ContainerBaseBinding2  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id is bound to a fixed slot. mapBindings is given 8 slots, one more than the
        // highest index, so that slot 0 can hold the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_details_evaluate_event_1, 1);
        sViewsWithIds.put(R.id.evaluate_recycler_view, 2);
        sViewsWithIds.put(R.id.text_three_6, 3);
        sViewsWithIds.put(R.id.evaluate_employ_item_layout_3, 4);
        sViewsWithIds.put(R.id.item_details_evaluate_event_5, 5);
        sViewsWithIds.put(R.id.item_details_evaluate_event_6, 6);
        sViewsWithIds.put(R.id.local_field_count, 7);
    }

    public RatingDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RatingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast expects the view in slot 7 to be a RecyclerView; any other view type there
        // throws ClassCastException during construction.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Forces the first bind. From here, hasPendingBindings stays true until executeBindings
        // runs.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll overwrites the value with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
