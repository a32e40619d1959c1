/*
 * Binds a list screen with a title, a SwipeRefreshLayout and a RecyclerView under the common
 * toolbar layout, which is included straight in the root. mapBindings fills five slots and the
 * constructor casts them in the superclass's parameter order. invalidateAll() dirties this binding
 * and the toolbar and schedules a rebind. executeBindings() clears the flags and runs the
 * toolbar's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshToolbarBinding extends TitleListBinding {
    /**
     * Describes the single include; five matches the slot count given to mapBindings.
     */
    public static final IncludedLayouts includes;
    /**
     * Maps view ids to slots 2 to 4; slot 0 is the root LinearLayout and slot 1 the toolbar
     * include.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, with every bit set, so the binding reads as dirty until invalidateAll() sets
     * it to 2.
     */
    public long dirtyFlags = -1;

    static {
        includes = new IncludedLayouts(5);
        // The common toolbar layout sits in the root at index 0 and is bound at index 1
        includes.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.refresh_layout, 2);
        viewsWithIds.put(com.meltavex.owner.R.id.recycler_view, 3);
        viewsWithIds.put(com.meltavex.owner.R.id.title_text, 4);
    }

    public SwipeRefreshToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private SwipeRefreshToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: slot 4 is the title TextView, slot 2 the
        // SwipeRefreshLayout, slot 3 the RecyclerView and slot 1 the toolbar binding.
        super(bindingComponent, root, (TextView) bindings[4], (SwipeRefreshLayout) bindings[2], (RecyclerView) bindings[3], (ToolbarLayoutCommonBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        if (this.toolbar != null) {
            // Set before invalidateAll() runs, because invalidateAll() calls into the toolbar.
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
        // Invalidating the toolbar too makes one call refresh the whole screen.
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
                // The OR keeps the refresh bit, so 2 becomes 3 until executeBindings() clears it.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
