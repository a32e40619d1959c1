/*
 * Binding for a row layout with a LinearLayout root and a single text view. mapBindings fills two
 * slots. The private constructor checks the text view's type, clears the root tag, registers
 * itself on the root and marks itself dirty. No values are bound, so executeBindings only clears
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class SingleTextRowBinding extends EmptyBindingBase {

    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        // The text view with id item_car_1 lands in slot 1. Slot 0 is the root, so mapBindings is
        // asked for two slots.
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.item_car_1, 1);
    }

    public SingleTextRowBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEWS_BY_ID));
    }

    private SingleTextRowBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The superclass receives no views, so the text view is not kept after construction.
        super(bindingComponent, view);
        // views without a field are still type-checked
        TextView titleText = (TextView) views[1];
        ((LinearLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 1 stays set, and hasPendingBindings returns true, until executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 1 by invalidateAll in the constructor, because field initializers run right
     * after the super call.
     */
    public long dirtyFlags = -1;
}
