/*
 * Binds a ConstraintLayout root holding one image view (thumb_image at slot 1) and passes that
 * view to the parent binding. It observes nothing, so its only pending state is the single dirty
 * bit that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

public final class ConstraintImageBinding2 extends BaseImageBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.thumb_image, 1);
    }

    public ConstraintImageBinding2(DataBindingComponent bindingComponent, View root) {
        // An array size of 2 covers the root at slot 0 and the image at slot 1; there are no
        // includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // Takes the views collected by a single mapBindings call.
    private ConstraintImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 flags with 1 and requests the first rebind.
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
        // There are no observed fields, so no change notice marks this binding dirty.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole rebind, since this method sets no view properties.
            dirtyFlags = 0;
        }
    }

}
