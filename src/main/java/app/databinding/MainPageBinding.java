/*
 * Concrete binding for a page with views such as btn_pay, cell_start_time, cell_end_time, rv_tag
 * and tv_phone, plus an included toolbar. It maps fourteen view slots, with the toolbar include
 * inside the LinearLayout at slot 1 rather than the root, and passes them to
 * ActivityBuyRubbishBinding. A dirty bitmask tracks work: 0x2 means invalidated and 0x1 means the
 * toolbar changed. Rebinding sets no views here; it clears the mask and runs the toolbar's
 * bindings.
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
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.kt.widget.CellView;

public final class MainPageBinding extends ActivityBuyRubbishBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include sits inside the view at slot 1, which has no id entry, and its binding fills
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout_common"},
            new int[] {2},
            new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meltavex.owner.R.id.activity_buy_rubbish_3, 3);
        sViewsWithIds.put(com.meltavex.owner.R.id.text_seven, 4);
        sViewsWithIds.put(com.meltavex.owner.R.id.rv_tag, 5);
        sViewsWithIds.put(com.meltavex.owner.R.id.tv_phone, 6);
        sViewsWithIds.put(com.meltavex.owner.R.id.tv_address, 7);
        sViewsWithIds.put(com.meltavex.owner.R.id.tv_unit_price, 8);
        sViewsWithIds.put(com.meltavex.owner.R.id.cell_start_time, 9);
        sViewsWithIds.put(com.meltavex.owner.R.id.cell_end_time, 10);
        sViewsWithIds.put(com.meltavex.owner.R.id.activity_buy_rubbish_11, 11);
        sViewsWithIds.put(com.meltavex.owner.R.id.tv_cost_estimate, 12);
        sViewsWithIds.put(com.meltavex.owner.R.id.btn_pay, 13);
    }
    public long mDirtyFlags = -1L;

    public MainPageBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 14 is one above the largest slot, 13 for btn_pay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MainPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[13]
            , (CellView) bindings[10]
            , (CellView) bindings[9]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (app.databinding.ToolbarLayoutCommonBinding) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        // Clears the binding tag on the inherited bottomLayout view as well as on the root.
        this.bottomLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The included binding's containing binding is set only when the include produced a binding.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too; it is used without a null check and this runs from the
        // constructor, so it must already exist here.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone makes the page report pending bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; other ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ToolbarLayoutCommonBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Worked case: after a rebind the mask is 0; a toolbar change with field id 0
                    // makes it 0x1, and returning true lets ViewDataBinding request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // The toolbar's executeBindingsOn() runs after the local flags are zeroed.
        executeBindingsOn(toolbar);
    }
}
