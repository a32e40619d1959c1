package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

/**
 * Binds a layout with a LinearLayout root and nine id-mapped views, but only the root goes to the
 * LinearLayoutBindingBase superclass. mapBindings fills ten slots with no includes. The other nine
 * slots are only cast in the constructor. dirtyFlags is guarded by synchronizing on this.
 * invalidateAll() sets it to 1 and schedules a rebind, executeBindings() clears it, and
 * onFieldChange() returns false for every input, so only invalidateAll() makes the binding pending
 * again.
 */
public final class StatusItemBinding3 extends LinearLayoutBindingBase
{

    /**
     * Maps ids to slots 1 to 9, with slot 0 left for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, so the binding reads as pending until invalidateAll() runs in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.dialog_pay_select_layout_1, 1);
        StatusItemBinding3.sViewsWithIds.put(R.id.tv_status, 2);
        StatusItemBinding3.sViewsWithIds.put(R.id.dialog_pay_select_layout_3, 3);
        StatusItemBinding3.sViewsWithIds.put(R.id.dialog_pay_select_layout_4, 4);
        StatusItemBinding3.sViewsWithIds.put(R.id.tv_title, 5);
        StatusItemBinding3.sViewsWithIds.put(R.id.text_seven_2, 6);
        StatusItemBinding3.sViewsWithIds.put(R.id.share_button, 7);
        StatusItemBinding3.sViewsWithIds.put(R.id.send_button, 8);
        StatusItemBinding3.sViewsWithIds.put(R.id.dialog_pay_select_layout_9, 9);
    }

    public StatusItemBinding3(final DataBindingComponent bindingComponent, final View view) {
        // null means there are no included layouts. Ten slots cover indices 0 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, StatusItemBinding3.sViewsWithIds));
    }

    // Receives the views resolved by mapBindings, indexed as in sViewsWithIds.
    private StatusItemBinding3(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot 0, the root LinearLayout, is the only view the superclass receives.
        super(bindingComponent, view, (LinearLayout) bindings[0]);
        // Mapped views that this binding does not keep
        final ImageView imageView = (ImageView) bindings[4];
        // Every cast runs even though the result is dropped, so a view of another type at any of
        // these slots throws ClassCastException.
        final TextView textView = (TextView) bindings[7];
        final TextView textView2 = (TextView) bindings[1];
        final TextView textView3 = (TextView) bindings[6];
        final TextView textView4 = (TextView) bindings[2];
        final TextView textView5 = (TextView) bindings[3];
        final TextView textView6 = (TextView) bindings[8];
        final TextView textView7 = (TextView) bindings[5];
        final TextView textView8 = (TextView) bindings[9];
        // root is the superclass field built from slot 0, and clearing it removes the binding tag
        // from the root view.
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 1 and schedules the first executeBindings().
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
            // Returns true from construction until the first executeBindings(), and again after
            // each invalidateAll().
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever set, and onFieldChange() never adds more.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No field is observed, so a change never requests a rebind.
        return false;
    }
}
