/*
 * Binds a LinearLayout root with three id-mapped TextViews to the EmptyBindingBase superclass,
 * which receives no views. mapBindings fills four slots with no includes, and the three text slots
 * are only cast in the constructor. dirtyFlags is guarded by synchronizing on this.
 * invalidateAll() sets it to 1 and schedules a rebind, and executeBindings() clears it.
 * onFieldChange() returns false for every input, so only invalidateAll() makes the binding
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ThreeTextBinding2 extends EmptyBindingBase
{

    /**
     * Maps the three text ids to slots 1 to 3, after the root at slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(com.meltavex.owner.R.id.dialog_bottom_menu_gender_1, 1);
        ThreeTextBinding2.sViewsWithIds.put(com.meltavex.owner.R.id.dialog_bottom_menu_gender_2, 2);
        ThreeTextBinding2.sViewsWithIds.put(com.meltavex.owner.R.id.dialog_bottom_menu_gender_3, 3);
    }

    public ThreeTextBinding2(final DataBindingComponent bindingComponent, final View view) {
        // Four slots cover indices 0 to 3, and null means there is no include.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ThreeTextBinding2.sViewsWithIds));
    }

    // Receives the views resolved by mapBindings, indexed as in sViewsWithIds.
    private ThreeTextBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The superclass receives no views, only the component and the root view.
        super(bindingComponent, view);
        // Mapped views that this binding does not keep
        final TextView textView = (TextView) bindings[1];
        // The casts still run, so a non-TextView at slots 1 to 3 throws ClassCastException.
        final TextView textView2 = (TextView) bindings[3];
        final TextView textView3 = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 1 and schedules the first executeBindings().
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
        // True from construction until the first executeBindings(), and again after each
        // invalidateAll().
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever set, and onFieldChange() adds none, since nothing is observed.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No field is observed, so no change ever requests a rebind.
        return false;
    }
}
