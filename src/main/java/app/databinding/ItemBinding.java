/*
 * Binds a small item layout. mapBindings fills three slots: the root RelativeLayout in slot 0
 * becomes RelativeBaseBinding's rootLayout, and slots 1 and 2 come from sViewsWithIds. Nothing is
 * observed, so mDirtyFlags alone tracks pending work: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import com.meltavex.owner.R;

public final class ItemBinding extends RelativeBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Begins at -1, so hasPendingBindings is true until the first executeBindings. The
     * constructor's invalidateAll then narrows it to 0x1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_text, 1);
        sViewsWithIds.put(R.id.item_select_org_space_2, 2);
    }

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        // The root is already stored in the rootLayout field, so its tag is cleared through that
        // field.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
