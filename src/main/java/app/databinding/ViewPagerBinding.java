/*
 * Binds a FrameLayout-rooted layout whose ViewPager child, not the root, becomes
 * ContainerBaseBinding's container. It keeps a one-bit dirty mask because there are no binding
 * expressions or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.viewpager.widget.ViewPager;

public final class ViewPagerBinding extends ContainerBaseBinding  {
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds;
    public ViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the view with id container at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private ViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ViewPager, so a layout whose container id names another view type
        // fails here with ClassCastException.
        super(bindingComponent, root, (ViewPager) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);

        // Registering on the root lets DataBindingUtil.getBinding return this instance.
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
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.meltavex.owner.R.id.container, 1);
    }
}
