/*
 * Binds a row layout of four slots, a RelativeLayout root and three TextViews, and passes them to
 * its parent. It observes no fields: invalidateAll sets dirtyFlags to 0x1 and requests a rebind,
 * and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.meltavex.owner.R;

public final class TitleBarBinding extends RowBaseBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.name_view_2, 1);
        VIEWS_WITH_IDS.put(R.id.tv_title, 2);
        VIEWS_WITH_IDS.put(R.id.time_view, 3);
    }
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public TitleBarBinding(DataBindingComponent BC, View v) {
        // Four slots: 0 is the root and 1 to 3 are the ids below. There are no included layouts.
        this(BC, v, mapBindings(BC, v, 4, null, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once from the layout and hands them to the base class.
    private TitleBarBinding(DataBindingComponent BC, View v, Object[] bindings) {
        // The order is slots 0, 1, 3, 2, so time_view comes before tv_title.
        super(BC, v, (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootRow.setTag(null);
        // R here is the app's resource class, and its dataBinding id tags the root with this
        // binding.
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
