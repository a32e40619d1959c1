/*
 * Binds a ConstraintLayout root with a header TextView (slot 1) and a RecyclerView (slot 2), with
 * no included layouts. Nothing is observed: onFieldChange always returns false, and
 * executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;

public final class RecyclerTitleBinding
        extends TaggedViewBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_header, 1);
        VIEW_IDS.put(R.id.rv_content, 2);
    }

    public RecyclerTitleBinding(DataBindingComponent bindingComponent, View paramView) {
        // Three slots: the root, tv_header at 1 and rv_content at 2; null means there are no
        // includes.
        this(bindingComponent, paramView, mapBindings(bindingComponent, paramView, 3, null, VIEW_IDS));
    }

    private RecyclerTitleBinding(DataBindingComponent bindingComponent, View paramView, Object[] bindings) {
        // The RecyclerView from slot 2 is passed before the header TextView from slot 1, following
        // the base constructor's order.
        super(bindingComponent,
                paramView,
                0,
                (RecyclerView) bindings[2],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can find it.
        paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated, so execution amounts to marking the binding clean.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the only bit in use, so hasPendingBindings reports true until the next
            // execution.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        return false;
    }
}
