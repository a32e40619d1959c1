/*
 * Binds a list layout whose root LinearLayout includes toolbar_layout_common, and hands the
 * toolbar binding, a RecyclerView and a TextView to ToolbarRecyclerTextBaseBinding. mapBindings
 * fills four slots. The private constructor casts them, links the toolbar, clears the root's tag,
 * registers on the root and invalidates. mDirtyFlags, accessed under the binding's monitor,
 * together with the toolbar's own pending state, decides whether a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.meltavex.owner.R;

public final class ToolbarRecyclerListBinding extends ToolbarRecyclerTextBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() first runs.
     */
    public long mDirtyFlags = -1;

    static {
        // Four slots: the root at 0, the include at 1, and the RecyclerView and TextView found by
        // id at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_common"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_11, 2);
        sViewsWithIds.put(R.id.title_view_7, 3);
    }

    public ToolbarRecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ToolbarLayoutCommonBinding) bindings[1], (RecyclerView) bindings[2],
                (TextView) bindings[3]);
        // make the included toolbar binding point back to this binding
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Once the binding is registered on the root, DataBindingUtil.getBinding(root) returns it.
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
        // The toolbar runs after this binding's flags reach 0, so a change it reports now sets 0x1
        // again and leads to another pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so a pending 0x1 from the toolbar is replaced
                // by 0x2, which still counts as pending.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
