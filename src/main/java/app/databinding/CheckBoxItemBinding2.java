/*
 * Binds a LinearLayout-rooted item layout with two views found by id, no includes and no
 * variables. mapBindings fills a three-slot array, and only slot 0, the root, reaches the
 * superclass. dirtyFlags goes from -1 to 1 during construction and to 0 once executeBindings()
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class CheckBoxItemBinding2 extends LinearLayoutBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // These ids land in slots 1 and 2 because slot 0 is kept for the root, which gives the
        // array size 3 passed to mapBindings.
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.item_door_key_1, 1);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.item_door_key_2, 2);
    }

    public CheckBoxItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    // Views are mapped before the base constructor receives them.
    private CheckBoxItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // this.root is bindings[0], the mapped root layout, so this clears its layout tag before
        // the root view is tagged with this binding.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // No observable fields are tracked, so a change never requests a rebind.
        return false;
    }

}
