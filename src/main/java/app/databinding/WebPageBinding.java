/*
 * Binds a page with a WebView and a toolbar included inside a FrameLayout. mapBindings fills four
 * slots: slot 0 is the ConstraintLayout root, slot 1 the FrameLayout, slot 2 the toolbar binding
 * and slot 3 the WebView. The constructor passes slots 1 to 3 to the superclass, clears tags,
 * registers the toolbar and invalidates. A synchronized dirty mask holds 2 for a full rebind or
 * bit 0 for a toolbar change. executeBindings clears it and runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

public final class WebPageBinding extends WebFrameBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits in slot 1, the FrameLayout, and its toolbar binding fills slot 2.
        includes.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{R.layout.toolbar_layout_common});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.webView, 3);
    }

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (ToolbarLayoutCommonBinding) bindings[2], (WebView) bindings[3]);
        // All bits set; invalidateAll replaces this with 2.
        this.dirtyFlags = -1;
        // Slot 1 was found by its tag, so the tag is cleared once the field holds the view.
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding((ViewDataBinding) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 requests a full rebind; the toolbar is invalidated along with this binding.
            this.dirtyFlags = 2;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while this mask is non-zero; otherwise the toolbar decides.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the toolbar, is the only observable slot; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarLayoutCommonBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutCommonBinding toolbarLayout, int fieldId) {
        switch (fieldId) {
            // Sets bit 0 and returns true so ViewDataBinding schedules a rebind.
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
            // Reset before delegating, so a change that arrives during the toolbar's rebind sets a
            // new bit.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
    }
}
