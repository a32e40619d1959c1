/*
 * Binds a ConstraintLayout-rooted row with no variables and no observed fields. mapBindings fills
 * four slots, holding the root, the title view and two other views with ids, and nothing is passed
 * to the base class. The root's tag is cleared, and the dirty flags only track whether the first
 * bind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.meltavex.owner.R;

public final class TitleListBinding2 extends EmptyBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so ids start at 1 and four slots are requested.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.adapter_report_list_1, 2);
        sViewsWithIds.put(R.id.item_details_event_des_3, 3);
    }

    public TitleListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TitleListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first bind. Until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
