/*
 * Wires the two-list layout into its base binding; apart from the included toolbar it binds no
 * expressions, so its rebinding work is tracking toolbar changes and delegating to the toolbar
 * binding. The public constructor has mapBindings fill six slots. The private one casts them into
 * the base fields, clears tags on slots 0, 1 and 2, registers the toolbar as a contained binding
 * and calls invalidateAll. Toolbar field changes set dirty bit 0 and return true so a rebind
 * follows. executeBindings clears all flags and runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds two lists across six slots. The toolbar include sits inside the container (slot 1), and
 * its binding fills slot 3. In dirtyFlags, bit 0 marks a toolbar change and bit 1 a full
 * invalidation.
 */
public final class DualListBinding extends DualListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(
                1
                , new String[]{
                    "toolbar_layout_common"
                }
                , new int[]{
                    3
                }
                , new int[]{
                    com.meltavex.owner.R.layout.toolbar_layout_common
                });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.second_list, 4);
        // first_list maps to slot 5 and second_list to slot 4, and the private constructor passes
        // slot 5 before slot 4, so the base's first list parameter receives the first_list view.
        viewsWithIds.put(com.meltavex.owner.R.id.first_list, 5);
    }

    public DualListBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, DualListBinding.includes, DualListBinding.viewsWithIds));
    }

    private DualListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[4]
                , (ToolbarLayoutCommonBinding) bindings[3]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.container.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Registers this binding as the container of the included toolbar binding.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are read under the lock, but the toolbar is asked after the lock is released,
        // so no lock is held while calling into the child binding.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChangeToolbar(final ToolbarLayoutCommonBinding Toolbar, final int fieldId) {
        // Field id 0 covers every property of the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }
}
