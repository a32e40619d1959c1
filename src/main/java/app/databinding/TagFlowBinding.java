/*
 * Binds an item layout rooted in a LinearLayout whose only kept view is a TagFlowLayout.
 * mapBindings fills seven slots from the id table, the constructor passes the flow layout on and
 * registers itself on the root, and one dirty bit records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.meltavex.owner.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class TagFlowBinding extends AbstractFlowBinding {
    /**
     * Assigns six view ids to slots 1 to 6; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 so the binding reads as dirty until invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.adapter_report_list_1, 1);
        // Each value is an index that must stay below 7.
        viewsWithIds.put(R.id.tv_status, 2);
        viewsWithIds.put(R.id.item_details_report_base_3, 3);
        viewsWithIds.put(R.id.i, 4);
        viewsWithIds.put(R.id.send_button, 5);
        viewsWithIds.put(R.id.item_details_report_base_6, 6);
    }

    public TagFlowBinding(DataBindingComponent bindingComponent, View root) {
        // The seven slots cover the root plus the six ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private TagFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the TagFlowLayout in slot 4 reaches the superclass; the views in the other id slots
        // are not kept.
        super(bindingComponent, root, (TagFlowLayout) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // This name is fully qualified because the imported R belongs to another package and is
        // used for the view ids above.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Only one bit is used, so 1 is the full refresh and executeBindings() clears it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }
}
