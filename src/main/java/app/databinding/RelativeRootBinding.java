package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.databinding.library.R;

/**
 * Binding for a layout that has only its root, so it uses one index and no include or id tables.
 */
public final class RelativeRootBinding extends EmptyBindingBase {
    public long dirtyFlags = -1;

    public RelativeRootBinding(f_2 bindingComponent, View root) {
        // Size 1 with null tables means only bindings[0], the root, is read below.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 1, null, null));
    }

    private RelativeRootBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Only one flag bit is used here, so 1 is the full-refresh value and a() brings it
            // back to 0.
            this.dirtyFlags = 1;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report is declined.
        return false;
    }
}
