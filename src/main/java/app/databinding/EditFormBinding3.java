/*
 * Binds an edit layout with an included toolbar. mapBindings fills six slots: slot 0 is the root,
 * slot 1 the toolbar binding, and slots 2 to 5 the views in viewIds. The constructor passes these
 * to the superclass, clears the root's tag, registers the toolbar, tags the root and invalidates.
 * Pending work is tracked in a synchronized dirty mask: 2 means rebind everything and bit 0 means
 * the toolbar changed. executeBindings resets the mask and delegates to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.meltavex.owner.R;

public final class EditFormBinding3 extends EditListBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The root in slot 0 includes toolbar_layout_common, whose binding lands in slot 1.
        includes.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{R.layout.toolbar_layout_common});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.edit_text, 2);
        viewIds.put(R.id.left_text, 3);
        viewIds.put(R.id.list_view, 4);
        viewIds.put(R.id.right_text, 5);
    }

    public EditFormBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private EditFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass. For example, slot 4, the RecyclerView, comes
        // before the toolbar in slot 1.
        super(bindingComponent, root, (EditText) bindings[2], (RecyclerView) bindings[4], (ToolbarLayoutCommonBinding) bindings[1], (TextView) bindings[3], (TextView) bindings[5]);
        // All bits set; overwritten with 2 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding((ViewDataBinding) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Invalidating the toolbar too keeps hasPendingBindings true until both bindings have
            // executed.
            this.dirtyFlags = 2;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while this mask is non-zero; otherwise the toolbar decides.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar, the only observable slot reserved.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarLayoutCommonBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutCommonBinding toolbarLayout, int fieldId) {
        switch (fieldId) {
            // Sets bit 0 and returns true so ViewDataBinding requests a rebind.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Reset before delegating, so changes raised while the toolbar rebinds are not lost.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
    }
}
