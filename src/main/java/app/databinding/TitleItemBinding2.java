/*
 * Binds a LinearLayout-rooted item with three views found by id, no includes and no variables, and
 * only the root reaches the superclass, as contentCustom1. The app's R is imported for the view
 * ids, while the library's R is named in full for the dataBinding tag. dirtyFlags is 1 after
 * invalidateAll() and 0 after executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

public final class TitleItemBinding2 extends ViewBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // These ids take slots 1 to 3 after the root, giving the size 4 passed to mapBindings.
        VIEWS_WITH_IDS.put(R.id.tv_title, 1);
        VIEWS_WITH_IDS.put(R.id.item_report_event_2, 2);
        VIEWS_WITH_IDS.put(R.id.item_report_event_3, 3);
    }

    public TitleItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    // Views are mapped before the base constructor receives them.
    private TitleItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses the LinearLayout overload of ViewBindingBase, which stores the root layout in
        // contentCustom1.
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // contentCustom1 is bindings[0], so this clears the root's layout tag.
        this.contentCustom1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this returns false for any input.
        return false;
    }

}
