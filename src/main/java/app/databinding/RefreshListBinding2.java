/*
 * Connects a toolbar and refresh-list layout to its base binding. The public constructor lets
 * mapBindings fill four slots. The private one casts them into the base parameters, registers the
 * toolbar as a contained binding, clears the root tag and invalidates. The layout has no variables
 * or expressions, so setVariable rejects every id and dirtyFlags records only toolbar changes and
 * full invalidations. executeBindings clears the flags and delegates to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binds a refresh list across four slots. The toolbar include sits in the root (slot 0), and its
 * binding fills slot 1. In dirtyFlags, bit 0 marks a toolbar change and bit 1 a full
 * invalidation.
 */
public final class RefreshListBinding2 extends RefreshListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(
                0
                , new String[]{
                    "toolbar_layout_common"
                }
                , new int[]{
                    1
                }
                , new int[]{
                    com.meltavex.owner.R.layout.toolbar_layout_common
                });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.refresh_layout_3, 2);
        // refresh_layout_3 fills slot 2 and recycler_view_11 slot 3; the private constructor
        // passes slot 3 before slot 2 because the base takes the recycler view first.
        viewsWithIds.put(com.meltavex.owner.R.id.recycler_view_11, 3);
    }

    public RefreshListBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, RefreshListBinding2.includes, RefreshListBinding2.viewsWithIds));
    }

    private RefreshListBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root
                , (ToolbarLayoutCommonBinding) bindings[1]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        // Registers this binding as the container of the included toolbar binding.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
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
        // For any id other than 0 the result is false, so the change is ignored and no rebind is
        // requested.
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
        // executeBindingsOn runs the toolbar's pending bindings within this pass, so the toolbar
        // views are current when the pass ends.
        executeBindingsOn(this.toolbar);
    }
}
