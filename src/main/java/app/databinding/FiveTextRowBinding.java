/*
 * Concrete binding for a layout with a ConstraintLayout root and five text views. The public
 * constructor has mapBindings collect the views by id into an array. The private one hands them to
 * FiveTextBinding, tags the root with this binding and marks everything dirty. No values are
 * bound, so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class FiveTextRowBinding extends FiveTextBinding {

    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so the count of 6 below covers slots 0 to 5.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.second_text, 1);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.first_text, 2);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.third_text, 3);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.fifth_text, 4);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.empty_text, 5);
    }

    public FiveTextRowBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEWS_BY_ID));
    }

    private FiveTextRowBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The casts pick slots by id: fifthText gets slot 4 (fifth_text), fourthText slot 5
        // (empty_text), thirdText slot 3, secondText slot 1 and firstText slot 2.
        super(bindingComponent, view, ((TextView) views[4]), ((TextView) views[5]), ((TextView) views[3]), ((TextView) views[1]), ((TextView) views[2]));
        ((ConstraintLayout) views[0]).setTag(null);
        // Storing this binding under the dataBinding tag lets DataBindingUtil.getBinding find it
        // again from the same root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the only bit in use; requestRebind then schedules executeBindings.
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
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * The initializer runs after the super call but before the constructor body, so invalidateAll
     * overwrites this -1 with 1.
     */
    public long dirtyFlags = -1;
}
