/*
 * Concrete binding for the check page. mapBindings walks the inflated tree once and fills fifteen
 * slots, slot 1 being the included toolbar's own binding; the constructor casts them and hands
 * them to CheckPageBinding. A bitmask then tracks pending work: 0x2 means the whole binding was
 * invalidated and 0x1 means the toolbar reported a change. executeBindings() sets no view values
 * itself: it clears the mask and runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltavex.owner.widget.TypeFaceTextView;

public final class CheckPageBindingImpl extends CheckPageBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 0, the root, holds an include of toolbar_layout_common whose binding is stored in
        // slot 1.
        sIncludes.setIncludes(0,
                new String[] {"toolbar_layout_common"},
                new int[] {1},
                new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
        // Maps each view id to its slot in the bindings array; for example agree_check goes to
        // slot 9, which the constructor casts to CheckBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meltavex.owner.R.id.refresh_layout_3, 2);
        sViewsWithIds.put(com.meltavex.owner.R.id.detail_view, 3);
        sViewsWithIds.put(com.meltavex.owner.R.id.name_text_3, 4);
        sViewsWithIds.put(com.meltavex.owner.R.id.action_text, 5);
        sViewsWithIds.put(com.meltavex.owner.R.id.summary_text, 6);
        sViewsWithIds.put(com.meltavex.owner.R.id.middle_layout, 7);
        sViewsWithIds.put(com.meltavex.owner.R.id.top_layout, 8);
        sViewsWithIds.put(com.meltavex.owner.R.id.agree_check, 9);
        sViewsWithIds.put(com.meltavex.owner.R.id.recycler_view_11, 10);
        sViewsWithIds.put(com.meltavex.owner.R.id.bottom_layout, 11);
        sViewsWithIds.put(com.meltavex.owner.R.id.title_text_6, 12);
        sViewsWithIds.put(com.meltavex.owner.R.id.value_text, 13);
        sViewsWithIds.put(com.meltavex.owner.R.id.subtitle_text_3, 14);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces this with 0x2 before
     * the binding is used.
     */
    public long mDirtyFlags = -1L;

    public CheckPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array holds 15 slots because the highest index used is 14, so the size must stay one
        // above the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CheckPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root
            , (CheckBox) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (ToolbarLayoutCommonBinding) bindings[1]
            , (RecyclerView) bindings[10]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TypeFaceTextView) bindings[6]
            , (TextView) bindings[12]
            , (TypeFaceTextView) bindings[4]
            , (TypeFaceTextView) bindings[13]
            );
        // The included binding's containing binding is set only when the include produced a binding.
        if (this.toolbar != null) {
            // With a containing binding set, a rebind request from the toolbar is routed to this
            // page instead of being scheduled on its own.
            setContainedBinding(this.toolbar);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is used without a null check and this method runs from the constructor, so
        // the toolbar must already be present here.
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
        // Read outside the lock, so pending work in the toolbar alone also counts as pending for
        // this page.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar1((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar1(ToolbarLayoutCommonBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true makes ViewDataBinding request a rebind; for example, a mask
                    // of 0x0 becomes 0x1 and hasPendingBindings() turns true.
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
        // The toolbar's executeBindingsOn() runs only after this binding's flags are zeroed.
        executeBindingsOn(toolbar);
    }
}
