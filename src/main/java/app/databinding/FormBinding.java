/*
 * Binds a form layout with a RelativeLayout root, an included toolbar and twenty more indexed
 * views into the fields of FormBaseBinding. One mapBindings pass fills a 24-slot array. The
 * constructor casts the slots to the parent's parameter types, clears lookup tags on three
 * containers, registers the toolbar binding and calls invalidateAll. Bit 0x2 marks a full
 * invalidation and 0x1 a toolbar change. executeBindings clears both bits and then runs the
 * toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;
import com.meltavex.owner.widget.NumInputView;

public final class FormBinding extends FormBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(24);
        // The include lives in the view at slot 1 and its binding goes to slot 3; slot 2 is a
        // LinearLayout that is not in viewIds.
        includes.setIncludes(1, new String[]{ "toolbar_layout_common" }, new int[]{ 3 }, new int[]{ R.layout.toolbar_layout_common });
        // These ids fill slots 4 through 23; the slot number, not the id, decides which
        // constructor argument a view becomes.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.keeper_group, 4);
        viewIds.put(R.id.tv_second, 5);
        viewIds.put(R.id.tv_third, 6);
        viewIds.put(R.id.keeper_name, 7);
        viewIds.put(R.id.keeper_icon, 8);
        viewIds.put(R.id.edit_layout, 9);
        viewIds.put(R.id.keeper_amount, 10);
        viewIds.put(R.id.tv_send_to, 11);
        viewIds.put(R.id.recycler_view_holder, 12);
        viewIds.put(R.id.num_input, 13);
        viewIds.put(R.id.tv_total, 14);
        viewIds.put(R.id.et_number, 15);
        viewIds.put(R.id.radio_group, 16);
        viewIds.put(R.id.option_view, 17);
        viewIds.put(R.id.peak_view, 18);
        viewIds.put(R.id.normal_view, 19);
        viewIds.put(R.id.home_group, 20);
        viewIds.put(R.id.caption_layout, 21);
        viewIds.put(R.id.vehicle_group, 22);
        viewIds.put(R.id.et_remark, 23);
    }

    public FormBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is one past the highest slot, 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, viewIds));
    }

    // Takes the views collected by a single mapBindings call.
    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 20 (home_group) becomes firstInput, and slot 1, the include's parent,
        // becomes footerLayout; a changed view type at any slot throws ClassCastException here.
        super(bindingComponent, root, (EditText) bindings[20], (EditText) bindings[15], (ImageView) bindings[9], (LinearLayout) bindings[4], (LinearLayout) bindings[8], (LinearLayout) bindings[1], (NumInputView) bindings[13], (RadioButton) bindings[19], (RadioButton) bindings[18], (RadioButton) bindings[17], (ToolbarLayoutCommonBinding) bindings[3], (TextView) bindings[7], (TextView) bindings[22], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[23], (TextView) bindings[6], (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[11]);
        // views without a field, only their types are checked
        final LinearLayout rowTwo = (LinearLayout) bindings[21];
        final RadioGroup radioGroup = (RadioGroup) bindings[16];
        // footerLayout is slot 1, the same container that includes names.
        this.footerLayout.setTag(null);
        ((RelativeLayout)bindings[0]).setTag(null);
        ((LinearLayout)bindings[2]).setTag(null);
        // Lets the toolbar's rebind requests reach this binding.
        setContainedBinding(this.toolbarBinding);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last because it needs toolbarBinding set; it overwrites the -1 initial flags with
        // 2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a full rebind also refreshes the toolbar through the
                // next line.
                this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's flags are 0, so a toolbar with pending work also
        // counts.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed; other ids fall through to false.
                return onChangeToolbarBinding((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarLayoutCommonBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // any change of the included toolbar
            case 0: {
                synchronized(this) {
                        // The OR keeps a pending full invalidation: 2 becomes 3, and 0 becomes 1.
                        this.dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The cleared flags drive no view updates here; the only work is the toolbar's pending
            // bindings.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

}
