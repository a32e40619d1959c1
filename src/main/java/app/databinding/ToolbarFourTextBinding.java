/*
 * Binding for a LinearLayout root holding an included common toolbar and three text views.
 * mapBindings fills five slots and inflates the include into slot 1. The constructor passes the
 * views to ToolbarTextsBindingBase, links the toolbar as a contained binding and marks both dirty.
 * Invalidation, pending checks and execution then propagate to the toolbar, and a toolbar change
 * sets bit 1 here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ToolbarFourTextBinding extends ToolbarTextsBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // The include sits directly in the root (slot 0) and its binding goes to slot 1. Five
        // slots cover the root, the toolbar and the three texts.
        INCLUDES.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.value_view, 2);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.name_view, 3);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.action_view, 4);
    }

    public ToolbarFourTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_BY_ID));
    }

    private ToolbarFourTextBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The texts are passed as name_view (3), value_view (2) and action_view (4), matching the
        // superclass order rather than slot order.
        super(bindingComponent, view, ((ToolbarLayoutCommonBinding) views[1]), ((TextView) views[3]), ((TextView) views[2]), ((TextView) views[4]));
        // links the included toolbar binding back to this one
        if (this.toolbar != null) {
            // Makes this binding the toolbar's parent, which routes the toolbar's rebind requests
            // through here.
            setContainedBinding(this.toolbar);
        }
        ((LinearLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 marks everything dirty; bit 1 is set only by onChangeToolbar.
            this.dirtyFlags = 2;
        }
        // Requires the toolbar binding to be non-null.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar keeps this binding pending.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutCommonBinding toolbarLayoutCommonBinding, int fieldId) {
        // fieldId 0 is data binding's all-properties id, and only that id marks this binding
        // dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This binding's own flags are reset first, and then the toolbar executes its pending
            // bindings.
            this.dirtyFlags = 0;
        }
        // runs the bindings of the included toolbar
        executeBindingsOn(this.toolbar);
    }

    /**
     * Overwritten with 2 by invalidateAll in the constructor, because field initializers run right
     * after the super call.
     */
    public long dirtyFlags = -1;
}
