/*
 * Binds an inflated rating screen whose root ConstraintLayout includes toolbar_layout_common, and
 * passes only the included ToolbarLayoutCommonBinding to ToolbarBaseBinding. The public
 * constructor lets mapBindings fill 19 slots from sIncludes and sViewsWithIds, and the private one
 * casts them, links the toolbar and calls invalidateAll. Dirty state lives in mDirtyFlags under
 * the binding's monitor. invalidateAll sets 0x2 and forwards to the toolbar, and a toolbar change
 * ORs in 0x1. executeBindings zeroes the flags and then runs the toolbar's bindings, so pending
 * work on either side shows in hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

public final class FormRatingBinding extends ToolbarBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() first runs.
     */
    public long mDirtyFlags = -1;

    static {
        // Slot 0 is the root, slot 1 is the include, and slots 2 to 18 are the id-mapped views.
        // The size must equal the 19 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_common"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_evaluate_2, 2);
        sViewsWithIds.put(R.id.rating_bar_2, 3);
        sViewsWithIds.put(R.id.activity_evaluate_4, 4);
        sViewsWithIds.put(R.id.text_three_6, 5);
        sViewsWithIds.put(R.id.tag_flow_layout, 6);
        sViewsWithIds.put(R.id.activity_evaluate_7, 7);
        sViewsWithIds.put(R.id.content_input, 8);
        sViewsWithIds.put(R.id.text_one_8, 9);
        sViewsWithIds.put(R.id.photo_recycler_view, 10);
        sViewsWithIds.put(R.id.activity_evaluate_11, 11);
        sViewsWithIds.put(R.id.activity_evaluate_12, 12);
        sViewsWithIds.put(R.id.evaluate_recycler_view, 13);
        sViewsWithIds.put(R.id.activity_evaluate_14, 14);
        sViewsWithIds.put(R.id.relative_layout_one, 15);
        sViewsWithIds.put(R.id.text_two_6, 16);
        sViewsWithIds.put(R.id.activity_evaluate_17, 17);
        sViewsWithIds.put(R.id.activity_evaluate_18, 18);
    }

    public FormRatingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FormRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 0 and 1 are read here. The id-mapped views in slots 2 to 18 are located by
        // mapBindings but are not kept in fields of this class.
        super(bindingComponent, root, (ToolbarLayoutCommonBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // make the included toolbar binding point back to this binding
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        // Registers this binding on the root view under the library's dataBinding tag, so
        // DataBindingUtil.getBinding(root) returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutCommonBinding Toolbar, int fieldId) {
        // field id 0 stands for all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks a toolbar change. Bit 0x2 is set only by invalidateAll().
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Forwarding to the toolbar makes its own bindings pending too, so the next
        // executeBindings refreshes both.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
