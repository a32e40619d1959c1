/*
 * Connects a small form layout to its base binding with no included layouts and no observable
 * fields, so it only clears a tag, registers itself on the root and keeps a single dirty bit. The
 * public constructor has mapBindings fill six slots from the root and five view ids. The private
 * one casts them into the base parameters and invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class SimpleFormBinding extends PartialBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.img5, 1);
        viewsWithIds.put(com.meltavex.owner.R.id.score_text, 2);
        viewsWithIds.put(com.meltavex.owner.R.id.img6, 3);
        viewsWithIds.put(com.meltavex.owner.R.id.img3, 4);
        viewsWithIds.put(com.meltavex.owner.R.id.yx, 5);
    }

    public SimpleFormBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private SimpleFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The casts take slot 5 (yx) as the first text, slot 3 (img6) and slot 1 (img5) as edit
        // fields, then slot 2 (score_text) and slot 4 (img3) as texts; a view of another type
        // fails its cast here.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (EditText) bindings[3]
                , (EditText) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag used; executeBindings clears it without binding anything,
            // because the layout has no expressions.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
