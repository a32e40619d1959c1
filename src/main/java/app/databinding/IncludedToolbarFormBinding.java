/*
 * Binding for a form: a LinearLayout root holding an included common toolbar, a column of option
 * layouts, a version text and a logout text. mapBindings fills fourteen slots and inflates the
 * include into slot 1 as its own binding. The constructor hands the views to BaseFormBinding2,
 * registers the toolbar as a contained binding and marks both dirty. Invalidation and pending
 * checks then reach down into the toolbar, a toolbar change sets bit 1 here, and executeBindings
 * clears the flags and runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class IncludedToolbarFormBinding extends BaseFormBinding2 {

    /**
     * Sized 14 to match the slot count passed to mapBindings, with slot 0 for the root.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // The include sits in slot 0 (the root) and uses layout toolbar_layout_common; its binding
        // goes into slot 1.
        INCLUDES.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.advisor_layout, 2);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.auth_manage_layout, 3);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.change_password_layout, 4);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.share_info_layout, 5);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.close_account_layout, 6);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.upgrade_layout, 7);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.permission_layout, 8);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.watermark_layout, 9);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.about_layout, 10);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.version_text, 11);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.agreement_layout, 12);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.logout_button, 13);
    }

    public IncludedToolbarFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 14, INCLUDES, VIEWS_BY_ID));
    }

    private IncludedToolbarFormBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Arguments follow the BaseFormBinding2 order, not slot order. For example, views[10]
        // (about_layout) comes first, views[1] is the toolbar binding, and the two TextViews are
        // slots 13 (logout_button) and 11 (version_text).
        super(bindingComponent, view, ((LinearLayout) views[10]), ((LinearLayout) views[2]), ((LinearLayout) views[12]), ((LinearLayout) views[3]), ((LinearLayout) views[4]), ((LinearLayout) views[6]), ((LinearLayout) views[8]), ((LinearLayout) views[5]), ((LinearLayout) views[7]), ((ToolbarLayoutCommonBinding) views[1]), ((LinearLayout) views[9]), ((TextView) views[13]), ((TextView) views[11]));
        // links the included toolbar binding back to this one
        if (this.toolbar != null) {
            // setContainedBinding makes this binding the toolbar's parent, so the toolbar's rebind
            // requests go through this binding.
            setContainedBinding(this.toolbar);
        }
        ((LinearLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is the invalidate-all bit, separate from bit 1, which onChangeToolbar sets.
            this.dirtyFlags = 2;
        }
        // The toolbar is invalidated too so its own bindings rerun; this call requires the toolbar
        // binding to be non-null.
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
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, and no other field is observed.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutCommonBinding toolbarLayoutCommonBinding, int fieldId) {
        // fieldId 0 is data binding's all-properties id. Any other id is ignored and returns
        // false, so it triggers no rebind.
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
            // Flags are cleared before the nested run; executeBindingsOn then lets the toolbar run
            // its own pending bindings.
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
