package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.meltavex.owner.widget.LRecyclerView;

/**
 * Binding with no observed fields: two mapped views plus the root, and nothing to rebind.
 */
public final class RecyclerListBinding3 extends TaggedViewBinding
{

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding reads as pending until invalidateAll() resets it in the
     * constructor.
     */
    public long dirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(com.meltavex.owner.R.id.text_two_6, 1);
        RecyclerListBinding3.sViewsWithIds.put(com.meltavex.owner.R.id.data, 2);
    }

    public RecyclerListBinding3(final DataBindingComponent bindingComponent, final View view) {
        // A size of 3 covers root slot 0 and mapped slots 1 and 2; a slot at 3 or above would not
        // fit.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, RecyclerListBinding3.sViewsWithIds));
    }

    // Receives the views resolved by mapBindings, indexed as in sViewsWithIds.
    private RecyclerListBinding3(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0, (LRecyclerView) bindings[2], (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever set, and onFieldChange() never adds more, because there is nothing to
            // observe.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
