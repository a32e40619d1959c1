/*
 * Binds a form row with an edit field between a title and a subtitle. The constructor pulls the
 * three views from the slots mapBindings fills, hands them to EditTextBaseBinding and then marks
 * itself dirty. No variables are bound, so the binding only tracks one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class EditTextFormBinding extends EditTextBaseBinding {
    /**
     * Maps the title, edit field and subtitle ids to slots 1, 2 and 3; slot 0 is the root
     * LinearLayout.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 so the binding reads as dirty until invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.title_view_5, 1);
        viewsWithIds.put(com.meltavex.owner.R.id.vehicle_edit, 2);
        viewsWithIds.put(com.meltavex.owner.R.id.subtitle_view_3, 3);
    }

    public EditTextFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private EditTextFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the edit field first, so slot 2 is passed before slots 1 and
        // 3.
        super(bindingComponent, root, (EditText) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the full-refresh value, and executeBindings() clears it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever calls for a rebind.
        return false;
    }
}
