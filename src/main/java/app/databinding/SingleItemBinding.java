/*
 * Binds a two-slot layout with no includes and no observed fields, passing only the root
 * LinearLayout to its parent. invalidateAll sets dirtyFlags to 0x1 and requests a rebind, and
 * executeBindings zeroes it. hasPendingBindings is true only in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class SingleItemBinding extends LinearLayoutBindingBase {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.item_other_location_1, 1);
    }
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public SingleItemBinding(DataBindingComponent BC, View v) {
        // Slot 0 is the root and slot 1 comes from the id map. A null INCLUDES means nothing is
        // included.
        this(BC, v, mapBindings(BC, v, 2, null, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once from the layout and hands them to the base class.
    private SingleItemBinding(DataBindingComponent BC, View v, Object[] bindings) {
        super(BC, v, (LinearLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report is ignored.
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is nothing finer to track.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
