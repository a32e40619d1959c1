/*
 * Binds a list screen in which toolbar_layout_common is included inside a LinearLayout container,
 * not directly under the root RelativeLayout. mapBindings fills ten slots, and the private
 * constructor casts eight of them into RecyclerToolbarBaseBinding. It then clears the tags on the
 * container and the root, links the included toolbar and registers the binding on the root.
 * mDirtyFlags and the toolbar's own state together decide hasPendingBindings. executeBindings
 * clears the flags and then runs the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;

public final class RecyclerToolbarBinding extends RecyclerToolbarBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() first runs.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits under the view in slot 1, the LinearLayout container, and its binding
        // is stored in slot 2. Slots 3 to 9 come from sViewsWithIds.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout_common"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_signing_list_3, 3);
        sViewsWithIds.put(R.id.send_button, 4);
        sViewsWithIds.put(R.id.activity_signing_list_5, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.text_two_4, 7);
        sViewsWithIds.put(R.id.activity_signing_list_8, 8);
        sViewsWithIds.put(R.id.activity_signing_list_9, 9);
    }

    public RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[9], (LinearLayout) bindings[1],
                (ToolbarLayoutCommonBinding) bindings[2], (RecyclerView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6]);
        // Slot 1 is not in sViewsWithIds, so mapBindings located it by its tag. Clearing that tag
        // and the root's tag leaves both free after mapping.
        this.toolbarContainer.setTag(null);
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
        // The toolbar is invalidated before requestRebind, so its pending state is already set
        // when this binding's executeBindings reaches executeBindingsOn(toolbar).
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
        // Even when this binding's flags are 0, a toolbar with pending work keeps the answer true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
