/*
 * Binds the vehicle input layout: four views found by id under a LinearLayout root, with no
 * includes and no variables. mapBindings fills five slots, and the private constructor reorders
 * four of them into VehicleInputBindingBase's fields. dirtyFlags is 1 after invalidateAll() and 0
 * after executeBindings(), which has nothing else to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.meltavex.owner.widget.vehicle_input.VehicleEditText;
import com.meltavex.owner.widget.vehicle_input.VehicleInputView;

public final class VehicleInputFormBinding extends VehicleInputBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // These ids fill slots 1 to 4 after the root, so mapBindings is given 5.
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.vehicle_edit, 1);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.vehicle_input, 2);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.title_view, 3);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.subtitle_view, 4);
    }

    public VehicleInputFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    // Views are mapped before the base constructor receives them.
    private VehicleInputFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass, not the slots: title (3), subtitle (4), edit
        // (1), then the input view (2).
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[4], (VehicleEditText) bindings[1], (VehicleInputView) bindings[2]);
        // -1 keeps every bit set until invalidateAll() narrows it to 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's layout tag is cleared just above, and this tags the root with this binding so
        // the library can look the binding up from the view.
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
        // VehicleInputBindingBase registers 0 local fields, so there is nothing to handle.
        return false;
    }

}
