/*
 * Binds a small form layout with no included layouts and no observed fields. The constructor maps
 * five slots, passes four views to its parent and schedules a pass. dirtyFlags stays at 0x1 until
 * executeBindings clears it, and hasPendingBindings looks only at that value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class InputFormBinding extends TextEditBaseBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.first_text, 1);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.vehicle_edit, 2);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.title_view, 3);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.subtitle_view, 4);
    }
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public InputFormBinding(DataBindingComponent BC, View v) {
        // Passes null for INCLUDES because nothing is included. Slot 0 is the root, and slots 1 to
        // 4 come from the id map.
        this(BC, v, mapBindings(BC, v, 5, null, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once from the layout and hands them to the base class.
    private InputFormBinding(DataBindingComponent BC, View v, Object[] bindings) {
        // The order is slots 3, 4, 2, 1, not ascending, and the EditText is slot 2.
        super(BC, v, (TextView) bindings[3], (TextView) bindings[4], (EditText) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to track, so every change report is ignored.
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
