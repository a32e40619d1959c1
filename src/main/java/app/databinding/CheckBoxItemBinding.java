/*
 * Binds a list item whose root is a LinearLayout and which has no variables. The binding only
 * tracks one dirty bit and has nothing to push into views, and only the root slot is handed to the
 * superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class CheckBoxItemBinding extends LinearLayoutBindingBase {
    /**
     * Maps two view ids to slots 1 and 2 of the three slots mapBindings returns; slot 0 is the
     * root.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 so the binding reads as dirty until invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.space_text_2, 1);
        viewsWithIds.put(com.meltavex.owner.R.id.item_select_location_2, 2);
    }

    public CheckBoxItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private CheckBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 0, the root LinearLayout, reaches the superclass; slots 1 and 2 are not kept.
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.root.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass just marks the binding clean.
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
            // Here 1 is the full-refresh value, and executeBindings() clears it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
}
