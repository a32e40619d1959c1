/*
 * Binds a layout whose root ConstraintLayout becomes ContainerBaseBinding's container view. There
 * are no binding expressions or observed fields, so the only rebinding state is a single dirty bit
 * that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class ConstraintImageBinding extends ContainerBaseBinding  {
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds;
    public ConstraintImageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a three-slot array: slot 0 is the root, which becomes the container,
        // and viewIds supplies the views for slots 1 and 2.
        super(bindingComponent, root, (ConstraintLayout) mapBindings(bindingComponent, root, 3, null, viewIds)[0]);
        ((ConstraintLayout) container).setTag(null);

        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one pending bit, and requestRebind then schedules executeBindings, which
            // resets the bit to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.meltavex.owner.R.id.item_grid_images_take_photo_1, 1);
        viewIds.put(com.meltavex.owner.R.id.item_grid_images_take_photo_2, 2);
    }
}
