/*
 * Binds a records screen whose LinearLayout at slot 1 includes records_toolbar_layout into slot 2,
 * typed as ImageButtonBarBindingBase rather than the common toolbar. The constructor passes a
 * container LinearLayout, a RecyclerView, that toolbar binding and a title TextView to the
 * superclass. It then clears the tags on slots 0 and 1 and links the toolbar as a contained
 * binding. mDirtyFlags, under this object's lock, pairs 0x1L for toolbar changes with 0x2L for
 * this binding, and invalidateAll, hasPendingBindings and executeBindings each also reach the
 * toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

public final class RecordsBinding extends BaseRecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the toolbar's parent, 2 is the included toolbar, and 3
        // to 6 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"records_toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.records_toolbar_layout});
        // Slot 5 (activity_payment_records_5) is located but not passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_view, 3);
        sViewsWithIds.put(R.id.title_view_8, 4);
        sViewsWithIds.put(R.id.activity_payment_records_5, 5);
        sViewsWithIds.put(R.id.recycler_view_13, 6);
    }
    @Nullable
    public final app.databinding.ImageButtonBarBindingBase toolbar;

    public RecordsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecordsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (app.databinding.ImageButtonBarBindingBase) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Kept only when the include was found, then registered so its rebinds go through this
        // binding.
        this.toolbar = (app.databinding.ImageButtonBarBindingBase) bindings[2];
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2L drops a pending 0x1L toolbar bit, since the toolbar is
                // invalidated directly next.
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
        // Pending work in the included toolbar makes this binding report pending too.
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
                // Local field 0 is cast to ImageButtonBarBindingBase, the include's type. Any
                // other id returns false.
                return onChangeToolbar((app.databinding.ImageButtonBarBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, fieldId 0, sets 0x1L and returns true. Changes to single fields
     * leave the flags unchanged.
     */
    private boolean onChangeToolbar(app.databinding.ImageButtonBarBindingBase Toolbar, int fieldId) {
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
        // Flags clear before the toolbar runs, so changes made during its pass set new bits
        // instead of being wiped.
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
