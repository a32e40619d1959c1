/*
 * Binds a form layout that includes a toolbar. mapBindings walks the inflated tree once and fills
 * a 13-slot array with the root, the included toolbar binding and each view in the id table. The
 * private constructor then hands those slots to the base class. After that, a single long of dirty
 * flags tracks pending work: invalidateAll and toolbar changes set bits, and hasPendingBindings
 * reads them together with the toolbar's own state. executeBindings clears the flags and runs the
 * toolbar's pending bindings. The constructor calls invalidateAll last, so the first frame binds
 * everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

public final class FormBinding2 extends FormBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view at slot 0, and its binding, inflated from
        // toolbar_layout_common, is stored at slot 1. The size 13 matches the slot count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_common"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout_common});
        // Maps each view id to its slot in the bindings array; for example, edit_one lands at slot
        // 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invoice_type_row, 2);
        sViewsWithIds.put(R.id.edit_four, 3);
        sViewsWithIds.put(R.id.edit_three, 4);
        sViewsWithIds.put(R.id.edit_two, 5);
        sViewsWithIds.put(R.id.edit_two_2, 6);
        sViewsWithIds.put(R.id.edit_five, 7);
        sViewsWithIds.put(R.id.edit_one, 8);
        sViewsWithIds.put(R.id.tax_number_list, 9);
        sViewsWithIds.put(R.id.address_list, 10);
        sViewsWithIds.put(R.id.title_list, 11);
        sViewsWithIds.put(R.id.submit_button_2, 12);
    }

    public FormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order. Slot 8 (edit_one)
        // comes first, then slots 5, 4, 3, 7 and 6.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (app.databinding.ToolbarLayoutCommonBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Registers the toolbar as a child binding of this one. toolbarBinding is only assigned
        // once the base constructor returns, so this call must follow it.
        setContainedBinding(this.toolbarBinding);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view's tag, so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. Assigning instead of OR-ing drops any other bit,
                // which is fine because a full rebind covers them.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the toolbar binding, is the only observed field; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ToolbarLayoutCommonBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of any property
            case 0: {
                synchronized(this) {
                        // Bit 0x1 records a toolbar change, and returning true asks the framework
                        // to schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during the bind sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
