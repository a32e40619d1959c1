package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.databinding.library.R;

/**
 * Item binding with a RelativeLayout root and two extra indices. It has no nested binding and uses
 * one flag bit.
 */
public final class ImageTextItemBinding extends RelativeBaseBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Indices 1 and 2 are filled from this table. The size 3 below must stay one above the
        // highest index.
        viewsWithIds.put(2131297636, 1);
        viewsWithIds.put(2131296820, 2);
    }

    public ImageTextItemBinding(f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 3, null, viewsWithIds));
    }

    private ImageTextItemBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        // Uses the superclass field taken from bindings[0], distinct from the root parameter on
        // the next line.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // 1 is the full-refresh value, and a() resets it to 0.
            this.dirtyFlags = 1;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
