/*
 * Concrete binding that maps a four-slot view tree (a LinearLayout root, two text views and a
 * recycler view) into AbstractRecyclerTextBinding and keeps a one-bit dirty flag. It observes no
 * fields, so only invalidateAll() sets the flag and only executeBindings() clears it, without
 * updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class ListTextBinding extends AbstractRecyclerTextBinding  {

    /**
     * Ids map to slots 1 to 3; slot 0 is the root, which needs no id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meltavex.owner.R.id.first_text, 1);
        sViewsWithIds.put(com.meltavex.owner.R.id.title_view_4, 2);
        sViewsWithIds.put(com.meltavex.owner.R.id.recycler_view_3, 3);
    }
    public long mDirtyFlags = -1L;

    public ListTextBinding(DataBindingComponent bindingComponent, View root) {
        // No include table is passed, since this layout nests no other binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ListTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // Always false, so no change notification ever schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
