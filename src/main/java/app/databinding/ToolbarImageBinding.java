package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.databinding.library.R;

/**
 * Binds a root with the shared toolbar, an image and four text views. Flag 2 means a full refresh
 * and bit 1 means a toolbar change.
 */
public final class ToolbarImageBinding extends PropertyPayTipBinding {
    public static final c_2 includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        // Seven indices: 0 is the root, 1 the toolbar, and 2 to 6 come from the table below. The
        // size must match the 7 in the constructor.
        includes = new c_2(7);
        // The common toolbar layout sits in the root at index 0 and is bound at index 1
        includes.a(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{2131493260});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296824, 2);
        viewsWithIds.put(2131297739, 3);
        viewsWithIds.put(2131297583, 4);
        viewsWithIds.put(2131297648, 5);
        viewsWithIds.put(2131297601, 6);
    }

    public ToolbarImageBinding(f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ToolbarImageBinding(f_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not index order: ImageView 2, toolbar 1, then
        // text views 4, 6, 5 and 3.
        super(bindingComponent, root, (ImageView) bindings[2], (ToolbarLayoutCommonBinding) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3]);
        if (this.toolbar != null) {
            // This must be set before h() below, because h() calls into the toolbar.
            this.toolbar.k = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.toolbar.c();
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked outside the lock, so this lock is never held during the call.
        if (this.toolbar.f()) {
            return true;
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Assignment drops a pending toolbar bit and leaves exactly 2.
            this.dirtyFlags = 2;
        }
        this.toolbar.h();
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarLayoutCommonBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // A toolbar change ORs in bit 1, so 2 becomes 3. a() resets the value to 0.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
