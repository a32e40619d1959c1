/*
 * Binds a list screen that places the common toolbar layout inside a LinearLayout container above
 * a RecyclerView. mapBindings fills four slots and the constructor casts them in the superclass's
 * parameter order. invalidateAll() dirties this binding and the toolbar and schedules a rebind.
 * executeBindings() clears the flags and runs the toolbar's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarRecyclerBinding extends ListToolbarBinding {
    /**
     * Describes the single include; four matches the slot count given to mapBindings.
     */
    public static final IncludedLayouts includes;
    /**
     * Maps the list id to slot 3; slots 0 to 2 are the root, the container and the toolbar
     * include.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, with every bit set, so the binding reads as dirty until invalidateAll() sets
     * it to 2.
     */
    public long dirtyFlags = -1;

    static {
        includes = new IncludedLayouts(4);
        // The common toolbar layout sits in the container at index 1 and is bound at index 2
        includes.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.recycler_view_8, 3);
    }

    public ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: slot 1 is the container, slot 3 the
        // RecyclerView and slot 2 the toolbar binding.
        super(bindingComponent, root, (LinearLayout) bindings[1], (RecyclerView) bindings[3], (ToolbarLayoutCommonBinding) bindings[2]);
        // mapBindings found the container and the root by their tags; clearing the tags frees
        // them.
        this.listContainer.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        if (this.toolbar != null) {
            // Points the toolbar's containing binding at this binding before invalidateAll() runs, because invalidateAll() calls into
            // the toolbar.
            setContainedBinding(this.toolbar);
        }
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
            // Value 2 is the full refresh; bit 1 is left for toolbar changes.
            this.dirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the toolbar binding; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarLayoutCommonBinding Toolbar, int fieldId) {
        // fieldId 0 stands for all of the toolbar's properties. Returning true asks the library to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                // The OR keeps the refresh bit: 2 becomes 3. executeBindings() later clears both bits to 0.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
