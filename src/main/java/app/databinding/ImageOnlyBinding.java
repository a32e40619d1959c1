/*
 * Binds a layout whose root is itself the only view, an ImageView, and hands it to the parent
 * binding. A single dirty bit, set by invalidateAll and cleared by executeBindings, is the only
 * state; no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageOnlyBinding extends ImageBindingBase {

    public long dirtyFlags = -1L;

    public ImageOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // Size 1 with no includes and no id map, so only the root at slot 0 is collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Takes the views collected by a single mapBindings call.
    private ImageOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is both the root and the image passed to the parent.
        super(bindingComponent, root, (ImageView) bindings[0]);
        ((ImageView)bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Overwrites the initial -1 flags with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notice is declined.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}
