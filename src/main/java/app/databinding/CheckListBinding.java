/*
 * Concrete binding for a screen with a toolbar include, a select-all checkbox, a list and an add
 * button. The public constructor walks the inflated tree with mapBindings into a 10-slot array.
 * The private constructor then hands the slots to the superclass, links the toolbar as a child
 * binding and calls invalidateAll. mDirtyFlags, guarded by this object's lock, records pending
 * work: invalidateAll and toolbar field changes set bits, executeBindings clears them and forwards
 * to the toolbar, and hasPendingBindings reports pending work on either side.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class CheckListBinding extends BuildingKeyBinding{

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot 1, the inner LinearLayout, hosts one toolbar_layout_common include whose binding is
        // stored in slot 2. The size 10 matches the count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(1, new String[] {"toolbar_layout_common"}, new int[] {2}, new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
        viewsWithIds = new SparseIntArray();
        // Views found by id go to fixed slots 3 to 9, and the private constructor relies on these
        // indices; for example, add_key_button lands in slot 9 and is cast to TextView.
        viewsWithIds.put(com.meltavex.owner.R.id.layout_one_8, 3);
        viewsWithIds.put(com.meltavex.owner.R.id.space_text_2, 4);
        viewsWithIds.put(com.meltavex.owner.R.id.activity_building_key_5, 5);
        viewsWithIds.put(com.meltavex.owner.R.id.activity_building_key_6, 6);
        viewsWithIds.put(com.meltavex.owner.R.id.select_all_check_box, 7);
        viewsWithIds.put(com.meltavex.owner.R.id.recycler_view_14, 8);
        viewsWithIds.put(com.meltavex.owner.R.id.add_key_button, 9);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first
     * executeBindings. Bit 0x1 marks a toolbar change and 0x2 a full invalidate.
     */
    public long mDirtyFlags = -1;

    public CheckListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private CheckListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: slots 9, 7, 3, 8, 2
        // and 4.
        super(bindingComponent, root, (TextView) bindings[9], (CheckBox) bindings[7], (LinearLayout) bindings[3],
                (RecyclerView) bindings[8], (ToolbarLayoutCommonBinding) bindings[2], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);

        // Registers the included toolbar as a child, so its rebinds are driven by this binding.
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        // Tagging the root lets the library find this binding from the view later.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after the toolbar is linked, because it also invalidates the toolbar and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the work runs, so a change arriving during
            // execution sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Only the toolbar has bindings to run; this layout writes no values of its own.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any previous bits rather than OR-ing them in; the toolbar is invalidated
            // separately below.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar; any other id is not observed and returns
                // false.
                return onFieldChangeState((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeState(ToolbarLayoutCommonBinding toolbar, int fieldId) {
        // Only field id 0 from the toolbar counts as a change here: it sets bit 0x1 and returns
        // true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any flag is set here; otherwise the answer comes from the toolbar's own
            // state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
