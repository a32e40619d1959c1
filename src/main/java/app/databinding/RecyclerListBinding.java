/*
 * Binds a list screen whose root RelativeLayout includes toolbar_layout_common, and gives
 * BaseRecyclerListBinding a LinearLayout, the included toolbar binding, a RecyclerView and three
 * TextViews. mapBindings fills seven slots, and the private constructor casts them, links the
 * toolbar as a contained binding, clears the root's tag and registers itself. Dirty bits in
 * mDirtyFlags, read and written under the binding's monitor, track this binding, while the toolbar
 * keeps its own state. hasPendingBindings reports pending work on either side.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.meltavex.owner.R;

public final class RecyclerListBinding extends BaseRecyclerListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() first runs.
     */
    public long mDirtyFlags = -1;

    static {
        // Size 7 covers root slot 0, include slot 1 and id slots 2 to 6, and it must match the
        // count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_common"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_button, 2);
        sViewsWithIds.put(R.id.layout_one_9, 3);
        sViewsWithIds.put(R.id.title_view_8, 4);
        sViewsWithIds.put(R.id.recycler_view_11, 5);
        sViewsWithIds.put(R.id.text_one_10, 6);
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[3], (ToolbarLayoutCommonBinding) bindings[1],
                (RecyclerView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6]);
        // make the included toolbar binding point back to this binding
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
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
                    // For example, after the constructor's invalidateAll the flags hold 0x2. A
                    // toolbar change makes them 0x3, and the next executeBindings resets them to
                    // 0.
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
        // The flags are zeroed first, so a change reported while the toolbar runs sets a bit again
        // rather than being erased.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // The toolbar is asked after the lock is released, so its pending work counts even when
        // this binding's flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
