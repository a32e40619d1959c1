/*
 * Binding for a page with an included toolbar, a RelativeLayout, a recycler view and a title text,
 * passed to AbstractRelativeRecyclerBinding from a six-slot view tree whose root LinearLayout
 * holds the toolbar include. A bitmask tracks work: invalidateAll() sets 0x2 and invalidates the
 * toolbar, and a toolbar change sets 0x1. executeBindings() clears the mask and then runs the
 * toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarPageBinding extends AbstractRelativeRecyclerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include lives in the root at slot 0 and its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_common"},
            new int[] {1},
            new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meltavex.owner.R.id.recycler_view_11, 2);
        sViewsWithIds.put(com.meltavex.owner.R.id.root_layout, 3);
        sViewsWithIds.put(com.meltavex.owner.R.id.activity_face_key_select_4, 4);
        sViewsWithIds.put(com.meltavex.owner.R.id.title_view_9, 5);
    }
    public long mDirtyFlags = -1L;

    public ToolbarPageBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 matches slots 0 to 5, with title_view_9 at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (app.databinding.ToolbarLayoutCommonBinding) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[5]
            );
        // The included binding's containing binding is set only when the include produced a binding.
        if (this.toolbar != null) {
            // Linking the toolbar as contained means its rebind requests go to this binding.
            setContainedBinding(this.toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Used without a null check, so the toolbar must exist whenever this runs, the constructor
        // included.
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
        // A toolbar with pending work keeps this page reporting pending bindings even when its own
        // mask is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                    // Example: a mask of 0 becomes 0x1 on a toolbar change with field id 0, and
                    // the true result lets ViewDataBinding request a rebind.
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
        // This binding's flags are cleared before the toolbar's executeBindingsOn() runs.
        executeBindingsOn(toolbar);
    }
}
