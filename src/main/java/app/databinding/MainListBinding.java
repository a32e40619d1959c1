/*
 * Binds a layout with two RecyclerViews, buttons, text, an image and an included toolbar.
 * mapBindings fills nine slots: slot 0 is the RelativeLayout root, slot 1 the toolbar binding, and
 * slots 2 to 8 the views in viewIds. The constructor passes these to the superclass, registers the
 * toolbar, clears the root tag and invalidates. A synchronized dirty mask holds 2 for a full
 * rebind or bit 0 for a toolbar change. executeBindings zeroes it and delegates to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.meltavex.owner.R;

public final class MainListBinding extends BaseMainListBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The root in slot 0 includes toolbar_layout_common; its binding goes to slot 1.
        includes.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{R.layout.toolbar_layout_common});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.records_button, 2);
        viewIds.put(R.id.space_recycler_view, 3);
        viewIds.put(R.id.add_car_button, 4);
        viewIds.put(R.id.car_recycler_view, 5);
        viewIds.put(R.id.text_one_9, 6);
        viewIds.put(R.id.pay_button, 7);
        viewIds.put(R.id.image_one_8, 8);
    }

    public MainListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private MainListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. Slot 8 comes first, and the RecyclerView in
        // slot 5 precedes the one in slot 3.
        super(bindingComponent, root, (ImageView) bindings[8], (LinearLayout) bindings[2], (ToolbarLayoutCommonBinding) bindings[1], (RecyclerView) bindings[5], (RecyclerView) bindings[3], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[6]);
        // All bits set; narrowed to 2 by invalidateAll below.
        this.dirtyFlags = -1;
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding((ViewDataBinding) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks a full rebind here and in the toolbar, then requests one.
            this.dirtyFlags = 2;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This mask is checked first; when it is 0, the toolbar's state decides.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, matching the one slot reserved by the superclass.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarLayoutCommonBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutCommonBinding toolbarLayout, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0, and returning true makes ViewDataBinding request a rebind.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the child runs, so a change raised during the toolbar's rebind is
            // kept as a new bit.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
    }
}
