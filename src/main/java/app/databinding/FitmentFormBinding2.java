/*
 * Binds a form layout that embeds the common toolbar layout along with a step view, four
 * CellViews, three lists and a checkbox. A static id table and the include description decide
 * where mapBindings puts each view among 17 slots, and the constructor casts them in the
 * superclass's parameter order. invalidateAll() marks this binding and the toolbar dirty and
 * schedules a rebind. executeBindings() clears the flags and then runs the toolbar's pass. Toolbar
 * change events add a flag bit, so a pending rebind stays pending. No variables are bound, so a
 * pass updates no views of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.kt.widget.CellView;
import com.meltavex.owner.kt.widget.FitmentStepView;

public final class FitmentFormBinding2 extends com.meltavex.owner.databinding.ActivityFitmentRegisterBinding {
    /**
     * Describes the single include; 17 matches the slot count given to mapBindings.
     */
    public static final IncludedLayouts includes;
    /**
     * Maps view ids to slots 3 to 16; slots 0 to 2 are the root ConstraintLayout, the container
     * and the toolbar include.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, with every bit set, so the binding reads as dirty until the constructor's
     * invalidateAll() sets it to 2.
     */
    public long dirtyFlags = -1;

    static {
        includes = new IncludedLayouts(17);
        // The common toolbar layout sits in the container at index 1 and is bound at index 2
        includes.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.step_view, 3);
        viewsWithIds.put(com.meltavex.owner.R.id.activity_fitment_register_4, 4);
        viewsWithIds.put(com.meltavex.owner.R.id.activity_fitment_register_5, 5);
        viewsWithIds.put(com.meltavex.owner.R.id.activity_fitment_register_6, 6);
        viewsWithIds.put(com.meltavex.owner.R.id.activity_fitment_register_7, 7);
        viewsWithIds.put(com.meltavex.owner.R.id.activity_fitment_register_8, 8);
        viewsWithIds.put(com.meltavex.owner.R.id.activity_fitment_register_9, 9);
        viewsWithIds.put(com.meltavex.owner.R.id.activity_fitment_register_10, 10);
        viewsWithIds.put(com.meltavex.owner.R.id.cell_start_time, 11);
        viewsWithIds.put(com.meltavex.owner.R.id.cell_end_time, 12);
        viewsWithIds.put(com.meltavex.owner.R.id.activity_collection_16, 13);
        viewsWithIds.put(com.meltavex.owner.R.id.count_text, 14);
        viewsWithIds.put(com.meltavex.owner.R.id.tv_deduction_total, 15);
        viewsWithIds.put(com.meltavex.owner.R.id.btn_next, 16);
    }

    public FitmentFormBinding2(DataBindingComponent bindingComponent, View root) {
        // The id table and the include description decide which of the 17 slots each found view
        // lands in.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private FitmentFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. Slot 16 is the first
        // TextView, slot 13 the CheckBox and slots 12, 7, 6 and 11 the four CellViews. Moving an
        // id to another slot in the table means changing the index here as well.
        super(bindingComponent, root, (TextView) bindings[16], (CheckBox) bindings[13], (CellView) bindings[12], (CellView) bindings[7], (CellView) bindings[6], (CellView) bindings[11], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (RecyclerView) bindings[9], (RecyclerView) bindings[8], (RecyclerView) bindings[10], (FitmentStepView) bindings[3], (ToolbarLayoutCommonBinding) bindings[2], (TextView) bindings[15], (TextView) bindings[5], (TextView) bindings[14]);
        // mapBindings found the container and the root by their tags; clearing the tags frees
        // them.
        this.containerTwo.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.toolbar != null) {
            // Points the toolbar's containing binding at this binding before invalidateAll() calls into the toolbar.
            setContainedBinding(this.toolbar);
        }
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The toolbar's pending bindings run after this binding's flags are reset.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked outside the lock, after this binding's own flags.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full refresh; bit 1 is kept for toolbar changes.
            this.dirtyFlags = 2;
        }
        // Invalidating the toolbar too keeps both bindings refreshing together.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the toolbar binding; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarLayoutCommonBinding Toolbar, int fieldId) {
        // fieldId 0 stands for all of the toolbar's properties. Returning true asks the library to
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 is ORed in, so a value of 2 becomes 3. executeBindings() resets it to 0.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
