/*
 * Binds a RelativeLayout root holding one mapped ImageView, with no included layouts and nothing
 * observed. Its only state is mDirtyFlags: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it without touching any view, and onFieldChange always reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.meltavex.owner.R;

public final class ImageOverlayBinding
        extends TaggedViewBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with all bits set; the constructor's invalidateAll lowers it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_cover, 1);
    }

    public ImageOverlayBinding(DataBindingComponent bindingComponent, View paramView) {
        // No includes are passed, and two slots cover the root (0) and iv_cover (1).
        this(bindingComponent, paramView, mapBindings(bindingComponent, paramView, 2, null, VIEW_IDS));
    }

    private ImageOverlayBinding(DataBindingComponent bindingComponent, View paramView, Object[] bindings) {
        super(bindingComponent,
                paramView,
                0,
                (ImageView) bindings[1],
                (RelativeLayout) bindings[0]);
        // content is a base-class view; clearing its tag happens once mapBindings has finished
        // reading the tree.
        content.setTag(null);
        paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so executing only marks the binding clean.
        synchronized (this) {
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        return false;
    }
}
