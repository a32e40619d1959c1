/*
 * Binding for a layout whose only view is a square frame root. mapBindings returns one slot, which
 * becomes the superclass's container, and the binding keeps just an invalidate bit, since nothing
 * is observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.logansmart.employee.kt.weiget.SquareFrameLayout;

public final class SquareFrameBinding2 extends ContainerBaseBinding{


    public long mDirtyFlags = -1;

    public SquareFrameBinding2(DataBindingComponent bindingComponent, View root) {
        // With no includes and no ids, slot 0 is the root frame itself.
        super(bindingComponent, root, (SquareFrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
        ((SquareFrameLayout)this.container).setTag(null);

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
            // 0x1 is the only bit used, marking a full invalidate.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed.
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
