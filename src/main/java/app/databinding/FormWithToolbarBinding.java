/*
 * Binds a long LinearLayout form to the fields of EditFormBaseBinding, with the included toolbar
 * binding nested inside it. The form has text inputs, radio groups, a switch, an icon and labels.
 * Rebinding state is a two-bit mask: invalidateAll sets 0x2 and also invalidates the toolbar, and
 * a change of the toolbar object as a whole sets 0x1. executeBindings clears the mask and then
 * runs the toolbar's pending bindings, and hasPendingBindings also asks the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class FormWithToolbarBinding extends EditFormBaseBinding  {
    public long dirtyFlags = -1;

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public FormWithToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Thirty slots: 0 is the root, 1 is the LinearLayout holding the include, 2 receives the
        // toolbar binding, and 3 to 29 are filled from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includes, viewIds));
    }

    private FormWithToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the superclass's order, not slot order: the TextView at slot 29 goes
        // first and the SwitchCompat at slot 19 goes last. Eleven EditText slots sit side by side,
        // so swapping two of them compiles and runs but wires the wrong input. A swap across types
        // throws ClassCastException.
        super(bindingComponent, root, (TextView) bindings[29], (EditText) bindings[27], (EditText) bindings[24], (EditText) bindings[20], (EditText) bindings[23], (EditText) bindings[16], (EditText) bindings[18], (EditText) bindings[17], (EditText) bindings[21], (EditText) bindings[26], (EditText) bindings[25], (EditText) bindings[22], (ImageView) bindings[28], (LinearLayout) bindings[14], (LinearLayout) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (RadioButton) bindings[13], (RadioButton) bindings[9], (RadioButton) bindings[12], (RadioButton) bindings[10], (RadioGroup) bindings[8], (RadioGroup) bindings[11], (ToolbarLayoutCommonBinding) bindings[2], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[15], (SwitchCompat) bindings[19]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // this.toolbar is the inherited field that super has just filled from slot 2, so it is
        // already set when it is nested here.
        setContainedBinding(this.toolbar);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when the local mask is 0, pending work in the toolbar keeps this binding reported
        // as pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutCommonBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized (this) {
                    // Sets only bit 0x1 and keeps 0x2, so a toolbar change that arrives before a
                    // full rebind does not cancel that rebind.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs after the mask is cleared, so a toolbar change raised while the child rebinds sets
        // a fresh bit instead of being wiped.
        executeBindingsOn(toolbar);
    }
    static {
        // The slot-1 view holds the toolbar_layout_common include, whose binding goes to slot 2;
        // the R.layout entry identifies that include's layout resource.
        includes = new IncludedLayouts(30);
        includes.setIncludes(1
            , new String[] {"toolbar_layout_common"}
            , new int[] {2}
            , new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
        viewIds = new SparseIntArray();
        viewIds.put(com.meltavex.owner.R.id.layout_one_8, 3);
        viewIds.put(com.meltavex.owner.R.id.space_text_2, 4);
        viewIds.put(com.meltavex.owner.R.id.row_two, 5);
        viewIds.put(com.meltavex.owner.R.id.label_one, 6);
        viewIds.put(com.meltavex.owner.R.id.row_four, 7);
        viewIds.put(com.meltavex.owner.R.id.group_one, 8);
        viewIds.put(com.meltavex.owner.R.id.option_two, 9);
        viewIds.put(com.meltavex.owner.R.id.option_four, 10);
        viewIds.put(com.meltavex.owner.R.id.group_two, 11);
        viewIds.put(com.meltavex.owner.R.id.option_three, 12);
        viewIds.put(com.meltavex.owner.R.id.option_one, 13);
        viewIds.put(com.meltavex.owner.R.id.row_one, 14);
        viewIds.put(com.meltavex.owner.R.id.label_three_2, 15);
        viewIds.put(com.meltavex.owner.R.id.fifth_input, 16);
        viewIds.put(com.meltavex.owner.R.id.seventh_input, 17);
        viewIds.put(com.meltavex.owner.R.id.sixth_input, 18);
        viewIds.put(com.meltavex.owner.R.id.switch_view, 19);
        viewIds.put(com.meltavex.owner.R.id.third_input, 20);
        viewIds.put(com.meltavex.owner.R.id.eighth_input, 21);
        viewIds.put(com.meltavex.owner.R.id.eleventh_input, 22);
        viewIds.put(com.meltavex.owner.R.id.fourth_input, 23);
        viewIds.put(com.meltavex.owner.R.id.second_input, 24);
        viewIds.put(com.meltavex.owner.R.id.tenth_input, 25);
        viewIds.put(com.meltavex.owner.R.id.ninth_input, 26);
        viewIds.put(com.meltavex.owner.R.id.first_input, 27);
        viewIds.put(com.meltavex.owner.R.id.icon_view, 28);
        viewIds.put(com.meltavex.owner.R.id.label, 29);
    }

}
