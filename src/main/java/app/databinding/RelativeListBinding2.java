/*
 * Binds a screen whose root RelativeLayout holds a LinearLayout at slot 1 that includes the common
 * toolbar into slot 2. It also holds three views found by id: a RecyclerView, a RelativeLayout and
 * a TextView. The constructor passes all of them and the toolbar binding to the superclass, clears
 * the tags on slots 0 and 1, and links the toolbar as a contained binding before the first bind is
 * scheduled. mDirtyFlags, locked on this object, holds 0x1L for toolbar changes and 0x2L for this
 * binding. invalidateAll, hasPendingBindings and executeBindings each also act on the toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

public final class RelativeListBinding2 extends BaseListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout_common"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout_common});
        // Six slots: 0 is the root, 1 is the toolbar's parent, 2 is the toolbar, and 3 to 5 come
        // from this table. For example, add_key_button lands in slot 5 and is passed first to the
        // superclass as a TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_9, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.add_key_button, 5);
    }
    @Nullable
    public final app.databinding.ToolbarLayoutCommonBinding toolbar;

    public RelativeListBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RelativeListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (app.databinding.ToolbarLayoutCommonBinding) bindings[2]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Registered as contained only when the include was found.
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
                // Overwrites any pending 0x1L, since the toolbar is invalidated directly right
                // after.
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
        // Checked outside the lock, only once this binding's own flags are clear.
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
     * Only fieldId 0, a change to the whole toolbar object, marks 0x1L and returns true. Other
     * field ids return false.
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
        // Cleared before the toolbar executes, so changes made during that pass set new bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
