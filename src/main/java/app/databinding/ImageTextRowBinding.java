/*
 * Concrete ImageTextBinding3 for a ConstraintLayout row. mapBindings collects the root, one image
 * view and two text views into four slots. The constructor passes them up, tags the root with this
 * binding and marks it dirty. No values are bound, so executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ImageTextRowBinding extends ImageTextBinding3 {

    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.text_seven, 1);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.text_four_2, 2);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.image_one, 3);
    }

    public ImageTextRowBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEWS_BY_ID));
    }

    private ImageTextRowBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slot 3 (image_one) becomes iconView, slot 2 (text_four_2) becomes titleText and slot 1
        // (text_seven) becomes subtitleText.
        super(bindingComponent, view, ((ImageView) views[3]), ((TextView) views[2]), ((TextView) views[1]));
        ((ConstraintLayout) views[0]).setTag(null);
        // Storing the binding under the dataBinding tag makes later lookups on the root return
        // this instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock so a concurrent hasPendingBindings sees a
            // consistent value.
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
     * Overwritten with 1 by invalidateAll at the end of the constructor, because field
     * initializers run right after the super call.
     */
    public long dirtyFlags = -1;
}
