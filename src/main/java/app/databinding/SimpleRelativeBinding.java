/*
 * Binds a layout that consists only of a RelativeLayout root, with no id map, includes or
 * observables. The dirty mask only moves between 1 after invalidateAll and 0 after
 * executeBindings, and field changes are ignored.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

public final class SimpleRelativeBinding extends RelativeBaseBinding {
    public long dirtyFlags;

    public SimpleRelativeBinding(DataBindingComponent bindingComponent, View root) {
        // A single slot for the root; both the include table and the id map are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SimpleRelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, passed to the superclass as rootLayout.
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        this.dirtyFlags = -1;
        // The root was found by its tag, so the tag is cleared through the field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Nothing nested; this marks only this binding and requests a rebind.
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
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions, so clearing the mask completes the rebind.
            this.dirtyFlags = 0;
        }
    }
}
