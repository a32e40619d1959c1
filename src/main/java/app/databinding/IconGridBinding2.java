/*
 * Binds a ConstraintLayout holding seven located views and passes four of its ImageViews to
 * ImageGridBaseBinding. The id table fills slots 1 to 7, and the constructor picks the odd slots
 * for the superclass fields before clearing the root's tag. There are no variables or observed
 * fields, so the only state is the 0x1L flag in mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.meltavex.owner.R;

public final class IconGridBinding2 extends ImageGridBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_one_2, 1);
        sViewsWithIds.put(R.id.image_four_2, 2);
        sViewsWithIds.put(R.id.image_two_2, 3);
        sViewsWithIds.put(R.id.image_five, 4);
        sViewsWithIds.put(R.id.image_three_2, 5);
        sViewsWithIds.put(R.id.layout_fitment_step_view_6, 6);
        sViewsWithIds.put(R.id.image_four, 7);
    }

    public IconGridBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private IconGridBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields map to slots as follows: imageOne gets bindings[1] (image_one_2), imageTwo gets
        // bindings[3] (image_two_2), imageThree gets bindings[5] (image_three_2) and imageFour
        // gets bindings[7] (image_four). Slots 2, 4 and 6 are located but not passed on.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and its value ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
