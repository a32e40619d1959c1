/*
 * Binds a layout whose toolbar is included inside a nested LinearLayout rather than the root.
 * mapBindings fills eleven slots: slot 0 is the root, slot 1 the LinearLayout hosting the include,
 * slot 2 the toolbar binding, and slots 3 to 10 the views in viewIds. The constructor hands nine
 * of these to the superclass, clears tags, registers the toolbar and invalidates. A synchronized
 * dirty mask records pending work: 2 is a full rebind and bit 0 a toolbar change. executeBindings
 * clears it and runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

public final class ExpandableListBinding extends BaseExpandableListBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under slot 1, not the root, so slot 1 is located through its tag and
        // its child toolbar binding fills slot 2.
        includes.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{R.layout.toolbar_layout_common});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.city_view, 3);
        viewIds.put(R.id.refresh_view, 4);
        viewIds.put(R.id.search_input, 5);
        viewIds.put(R.id.image_one_6, 6);
        viewIds.put(R.id.community_name_view, 7);
        viewIds.put(R.id.location_view, 8);
        viewIds.put(R.id.activity_select_property_9, 9);
        // Slots 3 to 10 come from ids; slot 9 is mapped here but is not passed to the superclass.
        viewIds.put(R.id.expandable_list_one, 10);
    }

    public ExpandableListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private ExpandableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. For example, the EditText in slot 5 comes
        // first and the ExpandableListView in slot 10 second.
        super(bindingComponent, root, (EditText) bindings[5], (ExpandableListView) bindings[10], (ImageView) bindings[4], (ImageView) bindings[6], (LinearLayout) bindings[8], (LinearLayout) bindings[1], (ToolbarLayoutCommonBinding) bindings[2], (TextView) bindings[3], (TextView) bindings[7]);
        this.dirtyFlags = -1;
        // Slot 1 was found by its tag, so the tag is cleared once the field holds the view.
        this.mToolbar.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding((ViewDataBinding) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 asks for a full rebind; the nested toolbar is invalidated as well.
            this.dirtyFlags = 2;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports this binding's own mask first and falls back to the toolbar's pending state.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarLayoutCommonBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutCommonBinding toolbarLayout, int fieldId) {
        switch (fieldId) {
            // A whole-binding change (fieldId 0) sets bit 0, and returning true triggers a rebind
            // request.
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
            // Cleared before delegating, so a change raised during the toolbar's rebind is
            // recorded afresh.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
    }
}
