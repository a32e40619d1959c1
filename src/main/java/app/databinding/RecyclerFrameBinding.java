/*
 * Binds a ConstraintLayout root holding a FrameLayout that contains the shared toolbar include,
 * plus a RecyclerView found by id, and passes these to its superclass. Unlike a root-level
 * include, the include here sits in slot 1, so mapBindings produces four slots: root 0, container
 * 1, include binding 2, list 3. dirtyFlags is guarded by synchronizing on this. invalidateAll()
 * sets it to 2 and schedules a rebind, toolbar changes OR in bit 0, and executeBindings() clears
 * it and then runs the include's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFrameBinding extends com.meltavex.owner.databinding.ActivitySigningListBinding
{

    /**
     * setIncludes is called with index 1, so the include is looked up inside the FrameLayout at
     * slot 1 rather than the root, and its binding goes to slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * detail_list takes slot 3, the only slot after the root, container and include.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Every bit stays set until invalidateAll() in the constructor writes 2.
     */
    public long dirtyFlags = -1L;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(4)).setIncludes(1, new String[] { "toolbar_layout_common" }, new int[] { 2 }, new int[] { com.meltavex.owner.R.layout.toolbar_layout_common });
        (sViewsWithIds = new SparseIntArray()).put(com.meltavex.owner.R.id.detail_list, 3);
    }

    public RecyclerFrameBinding(final DataBindingComponent bindingComponent, final View view) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, RecyclerFrameBinding.sIncludes, RecyclerFrameBinding.sViewsWithIds));
    }

    // Receives the views resolved by mapBindings, indexed as in sViewsWithIds.
    private RecyclerFrameBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot 1 becomes the FrameLayout argument, slot 3 the RecyclerView and slot 2 the include
        // binding.
        super(bindingComponent, view, (FrameLayout) bindings[1], (RecyclerView) bindings[3], (ToolbarLayoutCommonBinding) bindings[2]);
        // The container at slot 1 has a binding tag like the root's, so both are cleared.
        this.toolbarContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Link the included toolbar binding back to this binding
        if (this.toolbarInclude != null) {
            // Rebind requests from the include go through this binding.
            setContainedBinding(this.toolbarInclude);
        }
        view.setTag(R.id.dataBinding, this);
        // Runs once toolbarInclude is set, since invalidateAll() calls into it.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Own flags are cleared before the include's executeBindingsOn() is called.
        executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Toolbar work that is still pending also counts for this binding.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1, a full rebind. Bit 0 belongs to include changes from onFieldChange().
            this.dirtyFlags = 2L;
        }
        // A full rebind also covers the include.
        this.toolbarInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the include, is observed. Every other id returns false.
        if (localFieldId == 0) {
            final ToolbarLayoutCommonBinding toolbarLayoutCommonBinding = (ToolbarLayoutCommonBinding)object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                // Changes 2 to 3 when both kinds of change are pending. The flags stay non-zero
                // until executeBindings() runs.
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
