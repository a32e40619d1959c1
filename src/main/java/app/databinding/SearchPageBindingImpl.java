/*
 * Concrete binding for the search page. mapBindings collects twenty-one slots from the inflated
 * tree, slot 1 being the included toolbar's binding. The constructor casts them and passes them to
 * SearchPageBinding, links the toolbar as a contained binding and marks everything dirty. A
 * bitmask tracks work, with 0x1 set by toolbar changes and 0x2 by invalidateAll();
 * executeBindings() clears it and runs the toolbar's bindings without setting any view of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SearchPageBindingImpl extends SearchPageBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Slot 0 is the root LinearLayout and holds the toolbar include, whose binding lands in
        // slot 1.
        sIncludes.setIncludes(0,
                new String[] {"toolbar_layout_common"},
                new int[] {1},
                new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
        // Each slot from 2 to 20 has exactly one id here; for example code_input at 17 becomes the
        // codeInput EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meltavex.owner.R.id.content_layout_2, 2);
        sViewsWithIds.put(com.meltavex.owner.R.id.count_text_2, 3);
        sViewsWithIds.put(com.meltavex.owner.R.id.back_icon, 4);
        sViewsWithIds.put(com.meltavex.owner.R.id.empty_layout, 5);
        sViewsWithIds.put(com.meltavex.owner.R.id.hint_text, 6);
        sViewsWithIds.put(com.meltavex.owner.R.id.clear_icon, 7);
        sViewsWithIds.put(com.meltavex.owner.R.id.footer_layout, 8);
        sViewsWithIds.put(com.meltavex.owner.R.id.subtitle_text_4, 9);
        sViewsWithIds.put(com.meltavex.owner.R.id.search_icon, 10);
        sViewsWithIds.put(com.meltavex.owner.R.id.refresh_layout_2, 11);
        sViewsWithIds.put(com.meltavex.owner.R.id.recycler_view_11, 12);
        sViewsWithIds.put(com.meltavex.owner.R.id.root_layout_2, 13);
        sViewsWithIds.put(com.meltavex.owner.R.id.header_layout, 14);
        sViewsWithIds.put(com.meltavex.owner.R.id.search_input_2, 15);
        sViewsWithIds.put(com.meltavex.owner.R.id.title_text_7, 16);
        sViewsWithIds.put(com.meltavex.owner.R.id.code_input, 17);
        sViewsWithIds.put(com.meltavex.owner.R.id.action_text_2, 18);
        sViewsWithIds.put(com.meltavex.owner.R.id.list_view_4, 19);
        sViewsWithIds.put(com.meltavex.owner.R.id.message_text, 20);
    }
    /**
     * All bits stay set until the constructor's invalidateAll() assigns 0x2.
     */
    public long mDirtyFlags = -1L;

    public SearchPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 21 is one more than the largest slot, 20 for message_text, so adding a view means
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SearchPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout's view types; a mismatch throws ClassCastException during
        // construction.
        super(bindingComponent, root
            , (EditText) bindings[17]
            , (EditText) bindings[15]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (ToolbarLayoutCommonBinding) bindings[1]
            , (LinearLayout) bindings[14]
            , (SwipeRefreshLayout) bindings[11]
            , (RelativeLayout) bindings[13]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[20]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            );
        // The included binding's containing binding is set only when the include produced a binding.
        if (this.toolbar != null) {
            // With a containing binding set, a rebind request from the toolbar is routed to this
            // page instead of being scheduled on its own.
            setContainedBinding(this.toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this binding's own flag, and assignment drops a pending 0x1. The
                // toolbar is flagged next, then requestRebind() runs.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is dereferenced without a null check, so it must be present whenever this
        // runs, including from the constructor.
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
        // Checked outside the lock: a toolbar with pending work makes this page report pending
        // too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is watched; any other id returns false and schedules no
        // rebind.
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
                    // Example: with the mask at 0, a toolbar change with field id 0 sets it to
                    // 0x1, and returning true lets ViewDataBinding request a rebind. Other field
                    // ids leave the mask alone.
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
        // The toolbar's executeBindingsOn() runs after this binding's flags are zeroed.
        executeBindingsOn(toolbar);
    }
}
