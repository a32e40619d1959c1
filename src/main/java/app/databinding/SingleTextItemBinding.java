/*
 * Binds a list item rooted in a LinearLayout that has no variables. Only the root slot is handed
 * to the superclass, and one dirty bit records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class SingleTextItemBinding extends LinearLayoutBindingBase {
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 so the binding reads as dirty until invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        // Maps one view id to slot 1 of the two slots mapBindings returns; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.layout_collection_step_1, 1);
    }

    public SingleTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private SingleTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 0, the root LinearLayout, reaches the superclass; the view in slot 1 is not
        // kept.
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.root.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the full-refresh value here, and executeBindings() clears it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }
}
