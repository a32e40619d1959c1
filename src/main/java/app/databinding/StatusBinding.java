/*
 * Binds a LinearLayout-rooted layout with no includes or observables. mapBindings fills five
 * slots: slot 0 is the root and slots 1 to 4 come from viewIds. Only the TextView in slot 3 is
 * handed to the superclass. The dirty mask only moves between 1 after invalidateAll and 0 after
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.meltavex.owner.R;

public final class StatusBinding extends ViewBindingBase {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.adapter_report_list_1, 1);
        viewIds.put(R.id.tv_status, 2);
        viewIds.put(R.id.send_button, 3);
        // Slots 1, 2 and 4 are located by id, but the constructor passes on only slot 3.
        viewIds.put(R.id.share_button, 4);
    }

    public StatusBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids above; there is no include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private StatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes a single view, the TextView in slot 3.
        super(bindingComponent, root, (TextView) bindings[3]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only this binding is marked dirty, since nothing is nested.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole rebind, as there are no expressions.
            this.dirtyFlags = 0;
        }
    }
}
