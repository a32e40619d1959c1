/*
 * Binds a LinearLayout root holding a second LinearLayout that contains the shared toolbar
 * include, plus a content TextView, and passes the include and the text to the ToolbarTextBinding2
 * superclass. mapBindings returns four slots: root 0, include parent 1, include binding 2, content
 * 3. dirtyFlags is guarded by synchronizing on this. invalidateAll() writes 2, marks the include
 * dirty and requests a rebind, toolbar changes set bit 0, and executeBindings() clears the flags
 * and then runs the include's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ToolbarTextBinding3 extends ToolbarTextBinding2
{

    /**
     * The include is found inside slot 1, not the root, and its binding is stored in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * content takes slot 3, after the root, parent and include.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, then becomes 2 through the constructor's invalidateAll().
     */
    public long dirtyFlags = -1L;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(4)).setIncludes(1, new String[] { "toolbar_layout_common" }, new int[] { 2 }, new int[] { com.meltavex.owner.R.layout.toolbar_layout_common });
        (sViewsWithIds = new SparseIntArray()).put(com.meltavex.owner.R.id.content, 3);
    }

    public ToolbarTextBinding3(final DataBindingComponent bindingComponent, final View view) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, ToolbarTextBinding3.sIncludes, ToolbarTextBinding3.sViewsWithIds));
    }

    // Receives the views resolved by mapBindings, indexed as in sViewsWithIds.
    private ToolbarTextBinding3(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot 2 becomes the include argument and slot 3 the content TextView.
        super(bindingComponent, view, (ToolbarLayoutCommonBinding) bindings[2], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 1, the LinearLayout that holds the include, has a binding tag that is cleared like
        // the root's.
        final LinearLayout linearLayout2 = (LinearLayout) bindings[1];
        linearLayout2.setTag(null);
        // Link the included toolbar binding back to this binding
        if (this.toolbarInclude != null) {
            // The include sends its rebind requests through this binding.
            setContainedBinding(this.toolbarInclude);
        }
        view.setTag(R.id.dataBinding, this);
        // Runs after toolbarInclude is assigned, because invalidateAll() calls into it.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Own flags are cleared before the include's executeBindingsOn() is called.
        executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Toolbar work that is still pending also counts as pending here.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) marks a full rebind, and bit 0 stays free for include changes that
            // onFieldChange() records.
            this.dirtyFlags = 2L;
        }
        // Marks the include dirty, so it rebinds along with this binding.
        this.toolbarInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the toolbar include, is observed.
        if (localFieldId == 0) {
            final ToolbarLayoutCommonBinding toolbarLayoutCommonBinding = (ToolbarLayoutCommonBinding)object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                // Makes 2 into 3 when a full rebind is already pending. Returning true makes
                // ViewDataBinding schedule a rebind.
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
