/*
 * Binds a header layout with a LinearLayout root and four views found by id. These go to
 * HeaderBaseBinding as an image, two layouts and a title. It observes nothing: invalidateAll sets
 * the dirty bit, hasPendingBindings reports it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;
import com.meltavex.owner.widget.TypeFaceTextView;

public final class ProfileHeaderBinding extends HeaderBaseBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // The slot order here differs from the parent's argument order, so the constructor
        // reorders the views.
        viewIds.put(R.id.iv_profile, 1);
        viewIds.put(R.id.tv_header, 2);
        viewIds.put(R.id.left_layout, 3);
        viewIds.put(R.id.right_layout, 4);
    }

    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    // Takes the views collected by a single mapBindings call.
    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 1 as the image, then slot 4 and slot 3 for the two layouts, then slot 2 as
        // the title; a slot whose view is not the cast type throws ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[4], (LinearLayout) bindings[3], (TypeFaceTextView) bindings[2]);
        ((LinearLayout)bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 1 after the fields are stored, then schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notice is declined.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
