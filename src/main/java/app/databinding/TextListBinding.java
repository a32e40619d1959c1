/*
 * Connects a linear-layout list of text views to its base binding with no includes, variables or
 * observable fields. The public constructor has mapBindings fill five slots: slot 0 is the root
 * linear layout passed to the base, and slots 1 to 4 are the views found by id. The private
 * constructor then clears the tag, registers the binding on the root and invalidates. After that,
 * each binding pass only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class TextListBinding extends LinearLayoutBindingBase {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.dialog_pay_select_layout_1, 1);
        viewsWithIds.put(com.meltavex.owner.R.id.hint_text_2, 2);
        viewsWithIds.put(com.meltavex.owner.R.id.send_button, 3);
        viewsWithIds.put(com.meltavex.owner.R.id.phone_text_2, 4);
    }

    public TextListBinding(final DataBindingComponent bindingComponent, final View root) {
        // Passing null for the includes means mapBindings looks for no included layouts, only the
        // root and the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private TextListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[0]
        );
        // The other bound views have to be text views.
        TextView firstTextView = (TextView) bindings[2];
        TextView secondTextView = (TextView) bindings[1];
        TextView thirdTextView = (TextView) bindings[4];
        TextView fourthTextView = (TextView) bindings[3];
        this.dirtyFlags = 0xffffffffffffffffL;
        this.root.setTag(null);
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
