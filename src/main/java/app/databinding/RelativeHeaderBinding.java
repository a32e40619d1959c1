/*
 * Binding for a RelativeLayout layout with three text views and one further view. mapBindings
 * fills five slots, and only slot 3 is passed to ViewBindingBase. The text views are cast and then
 * dropped, the root tag is cleared, and the binding marks itself dirty. executeBindings only
 * resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class RelativeHeaderBinding extends ViewBindingBase  {

    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        // Four ids plus the root in slot 0 give the five slots requested from mapBindings.
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.activity_setting_version_1, 1);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.save_button, 2);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.local_field_count_2, 3);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.activity_setting_version_4, 4);
    }

    public RelativeHeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEWS_BY_ID));
    }

    private RelativeHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slot 3 holds the view with id local_field_count_2 and is passed as a plain View, so any
        // view type is accepted there.
        super(bindingComponent, view, ((View) views[3]));
        // views without a field are still type-checked
        TextView codeText = (TextView) views[2];
        // Slots 2 (save_button), 4 and 1 must be TextViews, or construction fails with
        // ClassCastException.
        TextView statusText = (TextView) views[4];
        TextView titleText = (TextView) views[1];
        ((RelativeLayout) views[0]).setTag(null);
        // Registers this binding on the root view so it can be retrieved from it later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Bit 1 marks everything dirty, and requestRebind schedules executeBindings.
        synchronized (this) {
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
     * Overwritten with 1 by invalidateAll in the constructor, because field initializers run right
     * after the super call.
     */
    public long dirtyFlags = -1;
}
