/*
 * Binds a list screen. Slot 1 is a LinearLayout that includes the common toolbar into slot 2, and
 * slot 3 is the RecyclerView found by id. The constructor passes both views plus the toolbar
 * binding to the superclass, clears the tags on slots 0 and 1, and registers the toolbar as a
 * contained binding. Dirty state sits in mDirtyFlags under this object's lock. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding and then on the toolbar, so the
 * two refresh as a pair.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

public final class ListBinding extends BaseListContainerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is attached to slot 1, not the root, so the toolbar's parent is the inner
        // LinearLayout. The array has 4 slots, 0 through 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout_common"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_10, 3);
    }
    @Nullable
    public final app.databinding.ToolbarLayoutCommonBinding toolbar;

    public ListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (app.databinding.ToolbarLayoutCommonBinding) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Kept for this class's own calls, and registered as contained only when the include was
        // found.
        this.toolbar = (app.databinding.ToolbarLayoutCommonBinding) bindings[2];
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2L marks this binding's own state. Any earlier 0x1L from a toolbar change is
                // dropped, since the toolbar is invalidated directly next.
                mDirtyFlags = 0x2L;
        }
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
        // Checked outside the lock, only after this binding's own flags are found clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change of the toolbar sets 0x1L and asks for a rebind. A single-field change,
     * for example fieldId 5, returns false and leaves the flags alone.
     */
    private boolean onChangeToolbar(app.databinding.ToolbarLayoutCommonBinding Toolbar, int fieldId) {
        // field id 0 stands for "all fields"
        if (fieldId == 0) {
            synchronized(this) {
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
        // Runs after the flags are cleared, so a change raised while the toolbar binds sets new
        // bits.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
