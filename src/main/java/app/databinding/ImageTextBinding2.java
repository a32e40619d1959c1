/*
 * Concrete binding for a result screen with an icon, a title, a hint and two buttons under a
 * toolbar include. The public constructor maps the tree into seven slots, and the private one
 * passes them in the superclass's order, links the toolbar as a child and calls invalidateAll.
 * mDirtyFlags holds a full-invalidate bit and a toolbar-change bit. executeBindings clears both
 * and forwards to the toolbar, while hasPendingBindings also asks the toolbar.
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

public final class ImageTextBinding2 extends com.meltavex.owner.databinding.ActivityParkingPaymentResultBinding{

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The include is a direct child of the root, slot 0, and its binding fills slot 1; ids
        // fill slots 2 to 6.
        includes.setIncludes(0, new String[] {"toolbar_layout_common"}, new int[] {1}, new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.result_icon, 2);
        viewsWithIds.put(com.meltavex.owner.R.id.secondary_button, 3);
        viewsWithIds.put(com.meltavex.owner.R.id.hint_view, 4);
        viewsWithIds.put(com.meltavex.owner.R.id.result_title, 5);
        viewsWithIds.put(com.meltavex.owner.R.id.primary_button, 6);
    }

    public long mDirtyFlags = -1;

    public ImageTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // result_icon in slot 2 is the ImageView; the text views follow as hint_view (4),
        // primary_button (6), result_title (5) and secondary_button (3).
        super(bindingComponent, root, (ImageView) bindings[2], (ToolbarLayoutCommonBinding) bindings[1],
                (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3]);

        // Making the toolbar a contained binding lets this binding drive its rebinds.
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // Sets only the full-invalidate bit; the toolbar is then invalidated too, so both
            // rebind together.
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
        // Field id 0 from the toolbar is taken as a change and recorded as bit 0x1.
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
