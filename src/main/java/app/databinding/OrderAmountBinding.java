/*
 * Binds a layout with two tagged LinearLayouts: the root (slot 0), and a nested container (slot 1)
 * that holds the included common toolbar, whose binding goes in slot 2. Seven id-mapped views fill
 * slots 3–9 and go to the base class with an AmountView and a RecyclerView among them. The
 * constructor clears both container tags, attaches the toolbar as a child, tags the root and
 * invalidates. The dirty flags follow the same pattern as the other toolbar bindings: bit 1 is a
 * full invalidation, bit 0 a toolbar change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;
import com.meltavex.owner.widget.AmountView;

public final class OrderAmountBinding
        extends AmountBaseBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts all-ones; the constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        // The first argument 1 says the include sits inside the view in slot 1, not the root; the
        // toolbar binding itself is stored at slot 2.
        INCLUDES.setIncludes(1,
                new String[]{"toolbar_layout_common"},
                new int[]{2},
                new int[]{R.layout.toolbar_layout_common});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ll_amount, 3);
        VIEW_IDS.put(R.id.tv_pay_amount, 4);
        VIEW_IDS.put(R.id.amount_view_list, 5);
        VIEW_IDS.put(R.id.amount_view, 6);
        VIEW_IDS.put(R.id.tv_amount_unit, 7);
        VIEW_IDS.put(R.id.tv_amount_total, 8);
        VIEW_IDS.put(R.id.tv_confirm, 9);
    }

    public OrderAmountBinding(DataBindingComponent bindingComponent, View paramView) {
        // The ten slots run from the root at 0 to tv_confirm at 9.
        this(bindingComponent, paramView, mapBindings(bindingComponent, paramView, 10, INCLUDES, VIEW_IDS));
    }

    private OrderAmountBinding(DataBindingComponent bindingComponent, View paramView, Object[] bindings) {
        // tv_confirm maps to slot 9, so bindings[9] is the TextView passed second; every argument
        // is chosen by slot number.
        super(bindingComponent,
                paramView,
                (AmountView) bindings[7],
                (TextView) bindings[9],
                (ImageView) bindings[5],
                (RecyclerView) bindings[3],
                (ToolbarLayoutCommonBinding) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ViewDataBinding included = toolbarLayout;
        if (included != null) {
            // Attaching the toolbar as a contained binding lets its rebind requests reach this
            // binding.
            setContainedBinding(included);
        }
        // Registers this binding on the root view for DataBindingUtil.getBinding.
        paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutCommonBinding paramToolbarLayoutCommonBinding, int paramInt) {
        // Field id 0 is the catch-all id, so any toolbar change sets bit 0 and is reported as
        // handled.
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
        // The toolbar's pending updates run as part of this binding's execution.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // With no own bit set, pending state is decided by the toolbar.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full invalidation; the toolbar is invalidated on its own right after.
            mDirtyFlags = 2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Local field 0 is the toolbar binding, and no other field is observed.
        if (paramInt1 != 0) {
            return false;
        }
        return onChangeToolbarLayout((ToolbarLayoutCommonBinding) paramObject, paramInt2);
    }
}
