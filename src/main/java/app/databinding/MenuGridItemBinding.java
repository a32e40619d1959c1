/*
 * Finds the title, icons and rows of a menu grid layout and hands them to the abstract holder.
 * mapBindings fills fourteen slots: slot 0 is the root LinearLayout and slots 1 to 13 come from
 * viewIds. No includes or observables exist, so the dirty mask only moves between 1 after
 * invalidateAll and 0 after executeBindings. Field changes are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.meltavex.owner.R;

public final class MenuGridItemBinding extends MenuGridBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_view_2, 1);
        viewIds.put(R.id.icon1, 2);
        viewIds.put(R.id.icon2, 3);
        viewIds.put(R.id.icon4, 4);
        viewIds.put(R.id.icon3, 5);
        // Slots are not in row order: for example, row2 is slot 6 and row1 is slot 12. The
        // constructor below must reorder them.
        viewIds.put(R.id.row2, 6);
        viewIds.put(R.id.row8, 7);
        viewIds.put(R.id.row7, 8);
        viewIds.put(R.id.row4, 9);
        viewIds.put(R.id.row5, 10);
        viewIds.put(R.id.row3, 11);
        viewIds.put(R.id.row1, 12);
        viewIds.put(R.id.row6, 13);
    }

    public MenuGridItemBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root plus the thirteen ids above; no include table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    private MenuGridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered into the superclass order. For example, the icon in slot 5 is passed before
        // the one in slot 4, and rows go 12, 6, 11, 9, 10, 13, 8, 7.
        super(bindingComponent, root, (TextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[4], (LinearLayout) bindings[12], (LinearLayout) bindings[6], (LinearLayout) bindings[11], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[13], (LinearLayout) bindings[8], (LinearLayout) bindings[7]);
        // All bits set; invalidateAll then sets the mask to 1.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Nothing nested, so only this mask is marked before requesting a rebind.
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
        // No observable fields are registered, so no change can apply.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply; clearing the mask is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
}
