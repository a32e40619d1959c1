/*
 * Binds the shared toolbar layout that other bindings include: a LinearLayout root and five views
 * found by id, passed to ToolbarLayoutCommonBinding. It observes nothing itself. Its dirty bit is
 * set by invalidateAll, which container bindings also call. It is cleared by executeBindings,
 * which containers trigger through executeBindingsOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

public final class ToolbarBinding extends ToolbarLayoutCommonBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Slots 1 to 5; slot 0 is the root.
        viewIds.put(R.id.iv_right, 1);
        viewIds.put(R.id.iv_back, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.tv_right, 4);
        viewIds.put(R.id.iv_center, 5);
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // 6 covers the root plus five ids; there are no nested includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Takes the views collected by a single mapBindings call.
    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout (slot 0) is itself one of the arguments, alongside the ImageButton
        // (slot 2), the center image (slot 5), the Toolbar (slot 1) and two texts (slots 4 and 3).
        super(bindingComponent, root, (ImageButton) bindings[2], (ImageView) bindings[5], (LinearLayout) bindings[0], (Toolbar) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.statusBarView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 1 once the fields exist and requests the first rebind.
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
            // Container bindings call this too, so a pending bit here keeps their
            // hasPendingBindings true.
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
        synchronized(this) {
            // No view values are set; a container's executeBindings reaches this method through
            // executeBindingsOn.
            dirtyFlags = 0;
        }
    }

}
