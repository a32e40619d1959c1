package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

/**
 * Binds a result layout with an image, four text views and the common toolbar layout included in
 * the root. mapBindings fills seven slots and the constructor casts them in the superclass's
 * parameter order. invalidateAll() dirties this binding and the toolbar and schedules a rebind.
 * executeBindings() clears the flags and runs the toolbar's pass.
 */
public final class ToolbarImageBinding extends PropertyPayTipBinding {
    /**
     * Describes the single include; seven matches the slot count given to mapBindings.
     */
    public static final IncludedLayouts includes;
    /**
     * Maps view ids to slots 2 to 6; slot 0 is the root LinearLayout and slot 1 the toolbar
     * include.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, with every bit set, so the binding reads as dirty until invalidateAll() sets
     * it to 2.
     */
    public long dirtyFlags = -1;

    static {
        includes = new IncludedLayouts(7);
        // The common toolbar layout sits in the root at index 0 and is bound at index 1
        includes.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.result_icon, 2);
        viewsWithIds.put(com.meltavex.owner.R.id.secondary_button, 3);
        viewsWithIds.put(com.meltavex.owner.R.id.hint_view, 4);
        viewsWithIds.put(com.meltavex.owner.R.id.result_title, 5);
        viewsWithIds.put(com.meltavex.owner.R.id.primary_button, 6);
    }

    public ToolbarImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ToolbarImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 2 is the ImageView,
        // slot 1 the toolbar, then TextView slots 4, 6, 5 and 3.
        super(bindingComponent, root, (ImageView) bindings[2], (ToolbarLayoutCommonBinding) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3]);
        if (this.toolbar != null) {
            // This must be set before invalidateAll() below, because invalidateAll() calls into the toolbar.
            setContainedBinding(this.toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Invalidating the toolbar as well keeps both bindings refreshing together.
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
                // A toolbar change ORs in bit 1, so 2 becomes 3. executeBindings() resets the value to 0.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
