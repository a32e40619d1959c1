/*
 * Binds a layout whose root LinearLayout contains the shared toolbar include, three EditTexts, a
 * RecyclerView and a TextView, and passes them to the FeedbackFormBinding superclass. mapBindings
 * fills seven slots: slot 0 is the root, slot 1 the include, and slots 2 to 6 come from the id
 * map. The dirtyFlags long is guarded by synchronizing on this. invalidateAll() sets it to 2 and
 * schedules a rebind, a change in the include ORs in bit 0, and executeBindings() zeroes it before
 * running the include's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class EditListBinding2 extends FeedbackFormBinding
{

    /**
     * Slot 0 holds the include, and its binding is placed in slot 1. The size of 7 matches the
     * count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Assigns ids to slots 2 to 6, after the root and include slots.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Every bit is set until the constructor's invalidateAll() resets the value to 2.
     */
    public long dirtyFlags = -1L;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(7)).setIncludes(0, new String[] { "toolbar_layout_common" }, new int[] { 1 }, new int[] { com.meltavex.owner.R.layout.toolbar_layout_common });
        (sViewsWithIds = new SparseIntArray()).put(com.meltavex.owner.R.id.edit_three_2, 2);
        EditListBinding2.sViewsWithIds.put(com.meltavex.owner.R.id.recycler_view_11, 3);
        EditListBinding2.sViewsWithIds.put(com.meltavex.owner.R.id.edit_one_2, 4);
        EditListBinding2.sViewsWithIds.put(com.meltavex.owner.R.id.edit_two_2, 5);
        EditListBinding2.sViewsWithIds.put(com.meltavex.owner.R.id.submit_button_2, 6);
    }

    public EditListBinding2(final DataBindingComponent bindingComponent, final View view) {
        // Seven slots cover indices 0 to 6, the highest being submit_button_2 at 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, EditListBinding2.sIncludes, EditListBinding2.sViewsWithIds));
    }

    // Receives the views resolved by mapBindings, indexed as in sViewsWithIds.
    private EditListBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Arguments follow the superclass order. Slot 4 (edit_one_2), slot 5 (edit_two_2) and slot
        // 2 (edit_three_2) go first as EditTexts, then slot 1 as the include, slot 3 as the
        // RecyclerView and slot 6 as the TextView. Changing an index changes which view each field
        // refers to.
        super(bindingComponent, view, (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[2], (ToolbarLayoutCommonBinding) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[6]);
        // Link the included toolbar binding back to this binding
        if (this.toolbarLayout != null) {
            // Rebind requests from the toolbar include are routed through this binding.
            setContainedBinding(this.toolbarLayout);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the binding be found later from its root view.
        view.setTag(R.id.dataBinding, this);
        // Called after the superclass has stored toolbarLayout, which invalidateAll()
        // dereferences.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Own flags are cleared before the include's executeBindingsOn() is called.
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The binding counts as pending while the toolbar include still has work to do.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1, a full rebind. Bit 0 is kept for include changes from onFieldChange().
            this.dirtyFlags = 2L;
        }
        // Also marks the include for a full rebind.
        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 of the observed local fields is the toolbar include. Every other id is ignored.
        if (localFieldId == 0) {
            final ToolbarLayoutCommonBinding toolbarLayoutCommonBinding = (ToolbarLayoutCommonBinding)object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                // Turns 2 into 3 when a full rebind is already pending. Returning true makes
                // ViewDataBinding request a rebind.
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
