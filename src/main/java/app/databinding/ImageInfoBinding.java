/*
 * Concrete cell binding: mapBindings collects the root and five views by id into six slots, and
 * the private constructor casts them to image and text views for the superclass. The dirty flag
 * only records that a rebind was requested, since no fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class ImageInfoBinding extends ImageInfoBaseBinding{

    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots are set by id, and the constructor reorders them: first_text in slot 2 becomes
        // titleText, input_3 in slot 3 becomes timeText, and label_2 in slot 5 becomes
        // subtitleText.
        viewsWithIds.put(com.meltavex.owner.R.id.image_left, 1);
        viewsWithIds.put(com.meltavex.owner.R.id.first_text, 2);
        viewsWithIds.put(com.meltavex.owner.R.id.input_3, 3);
        viewsWithIds.put(com.meltavex.owner.R.id.image_right, 4);
        viewsWithIds.put(com.meltavex.owner.R.id.label_2, 5);
    }

    /**
     * -1 keeps the binding pending until executeBindings first clears it.
     */
    public long mDirtyFlags = -1;

    public ImageInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private ImageInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are always ignored.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
