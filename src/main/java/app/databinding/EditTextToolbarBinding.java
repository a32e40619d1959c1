/*
 * Binds a form layout made of an included toolbar_layout_common plus an input field, a hint text
 * and a submit view found by id. mapBindings fills five slots, and the private constructor passes
 * them to the superclass. dirtyFlags holds 2 after invalidateAll() and gains bit 1 when the
 * toolbar reports field 0 changed. executeBindings() clears the flags and then runs the toolbar's
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class EditTextToolbarBinding extends EditTextFormBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        // The single include sits under the root in slot 0, and its binding is placed in slot 1,
        // out of five slots in all.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The ids fill slots 2 to 4, after the root and the include.
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.input_2, 2);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.hint_text_2, 3);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.submit_button_2, 4);
    }

    public EditTextToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    // Views are mapped before the base constructor receives them.
    private EditTextToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: slot 4 (submit_button_2) becomes
        // titleView and slot 3 (hint_text_2) becomes valueView.
        super(bindingComponent, root, (EditText) bindings[2], (ToolbarLayoutCommonBinding) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        // -1 keeps every bit set until invalidateAll() replaces it with 2.
        this.dirtyFlags = -1L;
        // Links the included toolbar binding back to this one.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the included toolbar's pending bindings within this pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar makes this binding report pending work even when its own flags are 0.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The toolbar is invalidated too, so both bindings refresh in the pass that
        // requestRebind() schedules.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutCommonBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Toolbar field 0 ORs in bit 1, so flags 0 become 1 and 2 become 3; returning
                    // true requests a rebind.
                    this.dirtyFlags |= 1;
                }
                return true;

        }
        return false;
    }

}
