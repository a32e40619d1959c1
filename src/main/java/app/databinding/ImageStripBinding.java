/*
 * Binds a layout with five images under a ConstraintLayout and nothing observable. mapBindings
 * fills six slots: slot 0 is the root and slots 1 to 5 the images in viewIds. Because there are no
 * includes and no observable fields, the dirty mask only moves between 1 after invalidateAll and 0
 * after executeBindings. onFieldChange ignores every change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.meltavex.owner.R;

public final class ImageStripBinding extends ImageStripBaseBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.image_one_2, 1);
        viewIds.put(R.id.image_four_2, 2);
        viewIds.put(R.id.image_two_2, 3);
        viewIds.put(R.id.image_five, 4);
        viewIds.put(R.id.image_three_2, 5);
    }

    public ImageStripBinding(DataBindingComponent bindingComponent, View root) {
        // null for includes because this layout contains none.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ImageStripBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots. The images are passed in slot order 1, 3, 5, 2, 4 to
        // match the superclass parameters.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[4]);
        // All bits set; invalidateAll then sets the mask to 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // With nothing nested, invalidation only marks this binding and requests a rebind.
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
        // No observable fields are registered, so there is never anything to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply; clearing the mask is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
}
