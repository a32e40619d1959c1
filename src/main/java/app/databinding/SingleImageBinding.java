/*
 * Binds a LinearLayout-rooted layout that holds one ImageView found by id, with no includes and no
 * variables. mapBindings fills two slots: slot 1 goes to the superclass, and slot 0, the root,
 * only has its tag cleared. dirtyFlags goes from -1 to 1 during construction and to 0 once
 * executeBindings() runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class SingleImageBinding extends ImageBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The image takes slot 1 because slot 0 is the root, which is why mapBindings is given 2
        // slots.
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.thumb_image, 1);
    }

    public SingleImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    // Views are mapped before the base constructor receives them.
    private SingleImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's layout tag is cleared just above, and then the root is tagged with this
        // binding so the library can find the binding from the view.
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
            // Single flag bit; hasPendingBindings() reports dirty until executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never requests a rebind.
        return false;
    }

}
