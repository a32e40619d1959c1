/*
 * Concrete binding for a web page screen: a toolbar include and a WebView inside a
 * ConstraintLayout. mapBindings fills three slots, and the private constructor passes the toolbar
 * and web view to the superclass, links the toolbar as a child and invalidates all. Dirty bits
 * track a full invalidate and toolbar changes, and executeBindings forwards to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

public final class WebViewBinding2 extends WebViewBinding{

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // Layout and view ids come from the app's R imported here; the toolbar binding goes to
        // slot 1 and the web view to slot 2.
        includes.setIncludes(0, new String[] {"toolbar_layout_common"}, new int[] {1}, new int[] {R.layout.toolbar_layout_common});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.webView, 2);
    }

    public long mDirtyFlags = -1;

    public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ToolbarLayoutCommonBinding) bindings[1], (WebView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        // The tag key comes from the data binding library's R, not the app's R used for layout
        // ids.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; the toolbar is invalidated with it.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeState((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeState(ToolbarLayoutCommonBinding toolbar, int fieldId) {
        // Field id 0 from the toolbar sets bit 0x1 and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
