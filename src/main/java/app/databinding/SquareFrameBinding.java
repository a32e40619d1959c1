/*
 * Binds a layout that consists only of its SquareFrameLayout root, which is passed to
 * ContainerBaseBinding as the container. With no binding expressions or observed fields, rebinding
 * is a single dirty bit set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.logansmart.employee.kt.weiget.SquareFrameLayout;

public final class SquareFrameBinding extends ContainerBaseBinding  {
    /**
     * All bits start set, and the constructor's invalidateAll narrows the mask to 0x1.
     */
    public long dirtyFlags = -1;

    public SquareFrameBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is enough, with no includes or viewIds, because the root at slot 0 is the only
        // view bound.
        super(bindingComponent, root, (SquareFrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
        ((SquareFrameLayout) container).setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
}
