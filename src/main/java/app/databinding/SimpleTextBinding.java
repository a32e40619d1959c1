/*
 * Concrete binding for a screen with a toolbar include and one content text view. The superclass
 * receives the toolbar binding and the text view, and this class then reaches the toolbar by
 * casting the inherited data field in each method that uses it. Flags under this object's lock
 * record a full invalidate and toolbar changes; executeBindings clears them and runs the toolbar's
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class SimpleTextBinding extends TaggedViewBinding{

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // The include is in the root, slot 0, with its binding in slot 1; the content text is in
        // slot 2.
        includes.setIncludes(0, new String[] {"toolbar_layout_common"}, new int[] {1}, new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.content, 2);
    }

    public long mDirtyFlags = -1;

    public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToolbarLayoutCommonBinding) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);

        // The cast assumes data holds the toolbar binding; any other type fails here with a
        // ClassCastException.
        if (data != null) {
            setContainedBinding((ToolbarLayoutCommonBinding) data);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings through the same cast of data.
        executeBindingsOn((ToolbarLayoutCommonBinding) data);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Full-invalidate bit; the toolbar is invalidated right after.
            mDirtyFlags = 0x2L;
        }
        ((ToolbarLayoutCommonBinding) data).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeState((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeState(ToolbarLayoutCommonBinding toolbar, int fieldId) {
        // Field id 0 from the toolbar sets bit 0x1 and returns true, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (((ToolbarLayoutCommonBinding) data).hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
