/*
 * Locates the views of a form layout that includes a toolbar and hands them to the superclass. The
 * constructor has mapBindings fill a nine-slot array: slot 0 is the root, slot 1 the toolbar
 * binding, and slots 2 to 8 the views listed in viewIds. It then registers the toolbar, tags the
 * root and invalidates. A dirty mask guarded by synchronized blocks tracks pending work: bit 1
 * means rebind everything and bit 0 means the toolbar changed. executeBindings clears the mask and
 * forwards to the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

import com.meltavex.owner.widget.ClearEditText;

public final class ClearInputFormBinding extends BaseClearInputFormBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Slot 0, the root, includes toolbar_layout_common, and mapBindings puts that layout's
        // binding in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{R.layout.toolbar_layout_common});
        viewIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; every slot must be below
        // the size of 9 passed to mapBindings.
        viewIds.put(R.id.face_image, 2);
        viewIds.put(R.id.edit_one_2, 3);
        viewIds.put(R.id.edit_two_2, 4);
        viewIds.put(R.id.id_card_text, 5);
        viewIds.put(R.id.check_one, 6);
        viewIds.put(R.id.collect_button, 7);
        viewIds.put(R.id.submit_button_2, 8);
    }

    public ClearInputFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private ClearInputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. Slot 6 is passed first,
        // and slot 5 is passed before slots 3 and 4.
        super(bindingComponent, root, (CheckBox) bindings[6], (ClearEditText) bindings[5], (ClearEditText) bindings[3], (ClearEditText) bindings[4], (ImageView) bindings[2], (ToolbarLayoutCommonBinding) bindings[1], (TextView) bindings[7], (TextView) bindings[8]);
        // Sets every bit; invalidateAll below narrows this to 2 before the constructor returns.
        this.dirtyFlags = -1;
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding((ViewDataBinding) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind. The toolbar is invalidated as well, so both bindings have
            // pending work on the next rebind.
            this.dirtyFlags = 2;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this mask or the toolbar counts. Right after executeBindings
            // sets the mask to 0, the answer depends only on the toolbar.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, matching the one slot reserved by the superclass; any other id is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarLayoutCommonBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutCommonBinding toolbarLayout, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0 and returns true, which makes ViewDataBinding schedule a
            // rebind.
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
            // The mask is cleared before the child runs, so a change that arrives during the
            // toolbar's rebind sets a fresh bit.
            this.dirtyFlags = 0;
        }
        // Makes the included toolbar binding run its own pending bindings.
        executeBindingsOn(this.toolbarLayout);
    }
}
