/*
 * Binds an edit row: a LinearLayout root, an inner LinearLayout at slot 1 and seven views found by
 * id in slots 2 to 8. Six of those seven go to EditBaseBinding in its parameter order, and slot 2
 * is only cast. No fields are observed, so invalidateAll sets the dirty bit and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

public final class ItemEditBinding extends EditBaseBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Slots 0 and 1 are absent here; they are the two LinearLayouts whose tags the constructor
        // clears.
        viewIds.put(R.id.tv_label, 2);
        viewIds.put(R.id.et_caption, 3);
        viewIds.put(R.id.et_description, 4);
        viewIds.put(R.id.iv_save, 5);
        viewIds.put(R.id.tv_send, 6);
        viewIds.put(R.id.tv_left, 7);
        viewIds.put(R.id.tv_end, 8);
    }

    public ItemEditBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is one past the highest slot, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    // Takes the views collected by a single mapBindings call.
    private ItemEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 7 (tv_left) and slot 8 (tv_end) lead the argument list, and et_description
        // (slot 4) comes before et_caption (slot 3).
        super(bindingComponent, root, (TextView) bindings[7], (TextView) bindings[8], (EditText) bindings[4], (EditText) bindings[3], (ImageView) bindings[5], (TextView) bindings[6]);
        // view without a field, only its type is checked
        final TextView secondView = (TextView) bindings[2];
        ((LinearLayout)bindings[0]).setTag(null);
        ((LinearLayout)bindings[1]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 flags with 1 before the first rebind.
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
            // No view values are set, so clearing the flag completes the rebind.
            dirtyFlags = 0;
        }
    }

}
