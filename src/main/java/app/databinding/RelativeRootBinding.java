/*
 * Binds a layout made of a single RelativeLayout with no ids and no variables. mapBindings fills
 * one slot, the constructor clears that view's tag and registers itself on the root, and one dirty
 * bit records whether a rebind is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class RelativeRootBinding extends EmptyBindingBase {
    /**
     * Starts at -1 so the binding reads as dirty until invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1;

    public RelativeRootBinding(DataBindingComponent bindingComponent, View root) {
        // With null for both tables, only the tagged root is collected into the single slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private RelativeRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes only the component and the root, so no view reference is kept
        // beyond the root.
        super(bindingComponent, root);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is used here, so 1 is the full-refresh value and executeBindings() brings it
            // back to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }
}
