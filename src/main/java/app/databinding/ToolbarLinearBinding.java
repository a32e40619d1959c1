/*
 * Binds a layout of an included toolbar_layout_common and one LinearLayout container found by id,
 * both under a LinearLayout root. mapBindings fills three slots (root, toolbar binding,
 * container), and the private constructor passes the last two to the superclass. dirtyFlags holds
 * 2 after invalidateAll() and gains bit 1 when the toolbar reports field 0 changed.
 * executeBindings() clears the flags and executes the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ToolbarLinearBinding extends ToolbarLinearBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        // Slot 1 receives the binding of the toolbar included in root slot 0, out of 3 slots in
        // all.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The container takes slot 2, the last of the three.
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.container_2, 2);
    }

    public ToolbarLinearBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    // Views are mapped before the base constructor receives them.
    private ToolbarLinearBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[2], (ToolbarLayoutCommonBinding) bindings[1]);
        // -1 keeps every bit set until invalidateAll() replaces it with 2.
        this.dirtyFlags = -1L;
        // Links the included toolbar binding back to this one.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Executes the toolbar's pending bindings as part of this pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar makes this binding report pending work as well.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Both bindings are marked before requestRebind() schedules the pass.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the one field counted by ToolbarLinearBindingBase; any
        // other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutCommonBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 marks a toolbar change, so 2 becomes 3; returning true requests a
                    // rebind.
                    this.dirtyFlags |= 1;
                }
                return true;

        }
        return false;
    }

}
