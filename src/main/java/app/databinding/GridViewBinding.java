/*
 * Concrete binding for a layout with no included bindings and no observed fields. mapBindings
 * fills six slots, but the constructor hands only the component and root to the superclass, so the
 * binding's state is just the dirty flag set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class GridViewBinding extends PartialBinding {

    public static final SparseIntArray viewsWithIds;
    static {
        // Ids fill slots 1 to 5; slot 0 is the tagged root LinearLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.activity_select_pic_1, 1);
        viewsWithIds.put(com.meltavex.owner.R.id.activity_select_pic_2, 2);
        viewsWithIds.put(com.meltavex.owner.R.id.activity_select_pic_3, 3);
        viewsWithIds.put(com.meltavex.owner.R.id.activity_select_pic_4, 4);
        viewsWithIds.put(com.meltavex.owner.R.id.activity_select_pic_5, 5);
    }

    /**
     * Bit 0x1 is the only bit used here, and it marks a full invalidate.
     */
    public long mDirtyFlags = -1;

    public GridViewBinding(DataBindingComponent bindingComponent, View root) {
        // Passing null for includes means no child bindings are created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private GridViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change triggers a rebind here.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
