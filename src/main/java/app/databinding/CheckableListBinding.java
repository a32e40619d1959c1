/*
 * Binds a layout whose root view (slot 0) includes the common toolbar layout (slot 1) and holds
 * nine id-mapped views (slots 2–10), and passes them to the base class as typed fields.
 * Construction maps the view tree once, attaches the toolbar binding as a child, tags the root
 * with this binding and marks everything dirty. mDirtyFlags uses bit 1 for a full invalidation and
 * bit 0 for a change reported by the toolbar. executeBindings clears both bits and then runs the
 * toolbar's own pending bindings, and hasPendingBindings asks the toolbar only when no bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;

public final class CheckableListBinding
        extends CheckableBaseBinding {
    /**
     * The view in slot 0 includes toolbar_layout_common, and that layout's binding is stored in
     * slot 1 of the 11-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{R.layout.toolbar_layout_common});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.space, 2);
        VIEW_IDS.put(R.id.ll_btn, 3);
        VIEW_IDS.put(R.id.cb_all_select, 4);
        VIEW_IDS.put(R.id.rv_list, 5);
        VIEW_IDS.put(R.id.tv_select, 6);
        VIEW_IDS.put(R.id.tv_title, 7);
        VIEW_IDS.put(R.id.tv_state, 8);
        VIEW_IDS.put(R.id.rv_selected, 9);
        VIEW_IDS.put(R.id.tv_done, 10);
    }

    public CheckableListBinding(DataBindingComponent bindingComponent, View paramView) {
        // The array size 11 is one more than the highest slot used, 10 for tv_done.
        this(bindingComponent, paramView, mapBindings(bindingComponent, paramView, 11, INCLUDES, VIEW_IDS));
    }

    private CheckableListBinding(DataBindingComponent bindingComponent, View paramView, Object[] bindings) {
        // Views are picked by slot, not by id name: VIEW_IDS puts rv_list at 5 and rv_selected at
        // 9, so bindings[5] and bindings[9] become the two RecyclerView arguments.
        super(bindingComponent,
                paramView,
                (CheckBox) bindings[6],
                (LinearLayout) bindings[4],
                (ToolbarLayoutCommonBinding) bindings[1],
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[7]);
        ViewDataBinding included = toolbarLayout;
        if (included != null) {
            // Makes the toolbar a contained binding, so its rebind requests go through this
            // binding.
            setContainedBinding(included);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutCommonBinding paramToolbarLayoutCommonBinding, int paramInt) {
        // Field id 0 is data binding's catch-all id, so any change in the toolbar sets bit 0;
        // every other id returns false.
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
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 is dropped; the toolbar is invalidated
            // directly on the next line instead.
            mDirtyFlags = 2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        if (paramInt1 != 0) {
            return false;
        }
        return onChangeToolbarLayout((ToolbarLayoutCommonBinding) paramObject, paramInt2);
    }
}
