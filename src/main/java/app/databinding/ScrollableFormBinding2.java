/*
 * Binding for a detail screen with a ConstraintLayout root. It holds a swipe refresh layout, a
 * step view, cell views, several amount text views, a deduction section, a round next button and
 * an included common toolbar. mapBindings fills twenty slots and inflates the include as its own
 * binding into slot 2, inside the LinearLayout at slot 1. The constructor passes these to
 * ActivityFitmentBillDetailBinding, clears the tags, links the toolbar as a contained binding and
 * marks both dirty. Invalidation, pending checks and execution then all propagate to the toolbar,
 * and a toolbar change sets bit 1 here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltavex.owner.kt.widget.CellView;
import com.meltavex.owner.kt.widget.FitmentStepView;
import com.meltavex.owner.kt.widget.RoundTextView;

public final class ScrollableFormBinding2 extends ActivityFitmentBillDetailBinding {

    /**
     * Twenty entries, the same count given to mapBindings; the include table is indexed by slot.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // The include's parent is slot 1, not the root slot 0, and its binding lands in slot 2.
        INCLUDES.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        VIEWS_BY_ID = new SparseIntArray();
        // Ids map to slots 3 to 19; slots 0 to 2 are the root, the include's parent and the
        // toolbar binding.
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.refresh_layout, 3);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.step_view, 4);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.tv_refund_total, 5);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.text_one_4, 6);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.tv_deposit, 7);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.cell_deduct_deposit, 8);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.cell_deduct_garbage, 9);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.tv_position, 10);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.tv_deduction_total, 11);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.ll_deduction, 12);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.cell_deduct_hitwall, 13);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.cell_garbage, 14);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.cell_hitwall, 15);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.tv_total, 16);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.tv_subtotal, 17);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.tv_types, 18);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.btn_next, 19);
    }

    public ScrollableFormBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 20, INCLUDES, VIEWS_BY_ID));
    }

    private ScrollableFormBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The order follows the superclass signature: btn_next (19) first, then the cells 8, 9,
        // 13, 14 and 15, ll_deduction (12), slot 1, refresh_layout (3), step_view (4), the toolbar
        // binding (2), and eight TextViews ending with text_one_4 (6).
        super(bindingComponent, view, ((RoundTextView) views[19]), ((CellView) views[8]), ((CellView) views[9]), ((CellView) views[13]), ((CellView) views[14]), ((CellView) views[15]), ((LinearLayout) views[12]), ((LinearLayout) views[1]), ((SwipeRefreshLayout) views[3]), ((FitmentStepView) views[4]), ((ToolbarLayoutCommonBinding) views[2]), ((TextView) views[11]), ((TextView) views[7]), ((TextView) views[10]), ((TextView) views[5]), ((TextView) views[17]), ((TextView) views[16]), ((TextView) views[18]), ((TextView) views[6]));
        this.toolbarContainer.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        // links the included toolbar binding back to this one
        if (this.toolbar != null) {
            // Makes this binding the toolbar's parent, so the toolbar's rebind requests run
            // through this one.
            setContainedBinding(this.toolbar);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit; bit 1 is left for toolbar changes.
            this.dirtyFlags = 2;
        }
        // Invalidating the toolbar here requires the toolbar binding to be non-null.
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
        // A dirty toolbar alone is enough to report pending bindings.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; every other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutCommonBinding toolbarLayoutCommonBinding, int fieldId) {
        // fieldId 0 is data binding's all-properties id. For it, bit 1 is set, and returning true
        // tells the caller a rebind is needed.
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
            // Flags are reset first; executeBindingsOn then runs the toolbar's own pending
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
