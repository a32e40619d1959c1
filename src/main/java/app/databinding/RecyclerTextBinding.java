/*
 * Binds a ConstraintLayout root with three text views and a RecyclerView found by id, and passes
 * them to ViewBindingBase. Nothing is observed, so a single dirty bit set by invalidateAll and
 * cleared by executeBindings is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;

public final class RecyclerTextBinding extends ViewBindingBase {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // These are slots 1 to 4; the constructor passes them in the order 4, 3, 1, 2.
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.tv_summary, 2);
        viewIds.put(R.id.tv_more, 3);
        viewIds.put(R.id.recycler_list, 4);
    }

    public RecyclerTextBinding(DataBindingComponent bindingComponent, View root) {
        // 5 covers the root plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    // Takes the views collected by a single mapBindings call.
    private RecyclerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // recycler_list (slot 4) goes first, then tv_more, tv_title and tv_summary; the 0 goes to
        // ViewBindingBase unchanged.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces -1 with 1, so hasPendingBindings is true until the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view properties are written.
            dirtyFlags = 0;
        }
    }

}
