/*
 * Binding for a layout with a LinearLayout root holding an image view and a text view; the
 * superclass constructor receives none of these views. mapBindings fills a three-slot array. The
 * private constructor checks the view types, clears the root tag, registers itself on the root and
 * marks itself dirty. No values are bound, so executeBindings just clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ImageTextItemBinding2 extends EmptyBindingBase {

    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.item_order_details_1, 1);
        // Slot 0 is the root, so two ids plus the root give the three slots requested below.
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.item_grid_images_take_photo_2, 2);
    }

    public ImageTextItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEWS_BY_ID));
    }

    private ImageTextItemBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view);
        // views without a field are still type-checked
        ImageView imageView = (ImageView) views[2];
        TextView titleText = (TextView) views[1];
        ((LinearLayout) views[0]).setTag(null);
        // Registers this binding on the root so it can be retrieved from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit marks the whole binding dirty, and hasPendingBindings reports true until
            // executeBindings resets it to 0.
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
