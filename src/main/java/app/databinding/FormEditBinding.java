/*
 * Concrete binding for a form screen with name and phone inputs, several labelled rows, a building
 * row and a submit button under an included toolbar. mapBindings fills 15 slots from the inflated
 * tree, and the private constructor casts them in the superclass's argument order, links the
 * toolbar as a child and invalidates all. Dirty bits in mDirtyFlags, read and written under this
 * object's lock in each method here, track a full invalidate and toolbar changes. executeBindings
 * clears them and runs the toolbar's bindings.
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

public final class FormEditBinding extends EditFormBinding2{

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // The include sits directly in the root, slot 0, and its toolbar binding takes slot 1.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(0, new String[] {"toolbar_layout_common"}, new int[] {1}, new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
        viewsWithIds = new SparseIntArray();
        // Id lookups fill slots 2 to 14; for example, name_input goes to slot 2 and phone_input to
        // slot 3, the first two EditText arguments below.
        viewsWithIds.put(com.meltavex.owner.R.id.name_input, 2);
        viewsWithIds.put(com.meltavex.owner.R.id.phone_input, 3);
        viewsWithIds.put(com.meltavex.owner.R.id.row_email, 4);
        viewsWithIds.put(com.meltavex.owner.R.id.label_remark, 5);
        viewsWithIds.put(com.meltavex.owner.R.id.row_address, 6);
        viewsWithIds.put(com.meltavex.owner.R.id.label_email, 7);
        viewsWithIds.put(com.meltavex.owner.R.id.row_name, 8);
        viewsWithIds.put(com.meltavex.owner.R.id.label_phone, 9);
        viewsWithIds.put(com.meltavex.owner.R.id.building_layout, 10);
        viewsWithIds.put(com.meltavex.owner.R.id.label_address, 11);
        viewsWithIds.put(com.meltavex.owner.R.id.row_remark, 12);
        viewsWithIds.put(com.meltavex.owner.R.id.label_extra, 13);
        viewsWithIds.put(com.meltavex.owner.R.id.submit_button_2, 14);
    }

    /**
     * All bits are set at the start, so the binding reports pending work until its first
     * execution.
     */
    public long mDirtyFlags = -1;

    public FormEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private FormEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, so label_phone in slot 9 is the second
        // TextView argument, after submit_button_2 in slot 14.
        super(bindingComponent, root, (EditText) bindings[2], (EditText) bindings[3], (LinearLayout) bindings[8],
                (LinearLayout) bindings[10], (LinearLayout) bindings[6], (LinearLayout) bindings[4],
                (LinearLayout) bindings[12], (ToolbarLayoutCommonBinding) bindings[1], (TextView) bindings[14],
                (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[5],
                (TextView) bindings[13]);

        // Links the toolbar as a child binding; invalidateAll below calls into it.
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the library find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before running the toolbar, so changes made during the run
            // set new bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any toolbar-change bit, since a full rebind covers
            // it.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is observed.
                return onFieldChangeState((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeState(ToolbarLayoutCommonBinding toolbar, int fieldId) {
        // A toolbar change with field id 0 sets bit 0x1 and returns true, so the library requests
        // a rebind.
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
            // True if this binding has bits set or the toolbar has its own pending work.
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
