/*
 * Concrete binding for a screen that stacks a list layout and a network-error layout in a
 * ConstraintLayout. It maps three slots, passes the two child layouts to the superclass and keeps
 * only a single invalidate bit, as it observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.meltavex.owner.widget.NetworkErrorLayout;
import com.meltavex.owner.widget.RecyclerViewLayout;

public final class NetworkListBinding extends NetworkListBase{

    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 holds the list layout and slot 2 the error layout; the constructor passes slot 2
        // first to match the superclass order.
        viewsWithIds.put(com.meltavex.owner.R.id.recycler_view_layout, 1);
        viewsWithIds.put(com.meltavex.owner.R.id.network_error_layout, 2);
    }

    /**
     * Starts with every bit set, so the binding is pending until executeBindings runs.
     */
    public long mDirtyFlags = -1;

    public NetworkListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private NetworkListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NetworkErrorLayout) bindings[2], (RecyclerViewLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here requests a rebind.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
