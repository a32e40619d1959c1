/*
 * Binds a LinearLayout root (slot 0) holding a nested LinearLayout (slot 1) that includes the
 * common toolbar, whose binding is stored in slot 2, plus two TextViews in slots 3 and 4. The
 * constructor clears both container tags, attaches the toolbar binding, tags the root and
 * invalidates. invalidateAll sets bit 1 and cascades to the toolbar, a toolbar change sets bit 0,
 * and executeBindings clears the bits before running the toolbar's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

public final class ToolbarTextBinding
        extends TwoTextBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts all-ones and becomes 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // The include lives inside the view in slot 1, and its binding occupies slot 2 of the
        // five.
        INCLUDES.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{R.layout.toolbar_layout_common});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_name, 3);
        VIEW_IDS.put(R.id.tv_mobile, 4);
    }

    public ToolbarTextBinding(DataBindingComponent bindingComponent, View paramView) {
        // Five slots are enough because tv_mobile at 4 is the highest index.
        this(bindingComponent, paramView, mapBindings(bindingComponent, paramView, 5, INCLUDES, VIEW_IDS));
    }

    private ToolbarTextBinding(DataBindingComponent bindingComponent, View paramView, Object[] bindings) {
        // The arguments come from slot numbers: the toolbar from 2, then tv_name from 3 and
        // tv_mobile from 4.
        super(bindingComponent,
                paramView,
                (ToolbarLayoutCommonBinding) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ViewDataBinding included = toolbarBinding;
        if (included != null) {
            // Contained status makes the toolbar's rebind requests go through this binding.
            setContainedBinding(included);
        }
        paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    private boolean onChangeToolbarBinding(ToolbarLayoutCommonBinding paramToolbarLayoutCommonBinding, int paramInt) {
        // Only the catch-all field id 0 counts as a toolbar change.
        if (paramInt == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Clearing first means a change the toolbar reports while executing sets a fresh bit.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // When no own bit is set, pending state comes from the toolbar.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-invalidation bit, then invalidates the toolbar and
            // schedules a rebind.
            mDirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Local field 0 is the toolbar binding; other ids are ignored.
        if (paramInt1 != 0) {
            return false;
        }
        return onChangeToolbarBinding((ToolbarLayoutCommonBinding) paramObject, paramInt2);
    }
}
