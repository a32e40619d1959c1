/*
 * Binds a form layout of sixteen slots, which includes a shared toolbar layout. One mapBindings
 * pass collects every view. The constructor hands the views to the parent binding, clears lookup
 * tags, registers the toolbar as a contained binding and schedules a first rebind. dirtyFlags uses
 * bit 0x2 for a full invalidation and bit 0x1 for a toolbar change, and every update to it happens
 * under the object's lock. hasPendingBindings checks these flags and then also asks the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;
import com.meltavex.owner.kt.widget.CellInputView;
import com.meltavex.owner.kt.widget.CellView;
import com.meltavex.owner.kt.widget.RoundTextView;
import com.meltavex.owner.kt.widget.UploadFilePanelView;

public final class CellFormBinding extends com.meltavex.owner.databinding.ActivityFitmentCompanyFormBinding {

    /**
     * The view at slot 1 wraps one toolbar_layout_common include, and the include's binding is
     * stored at slot 2; 16 is the size of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps layout ids to slots 3 through 15 of the bindings array; slots 0 to 2 are not listed
     * here.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 2 before
     * any rebind runs.
     */
    public long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(1, new String[]{ "toolbar_layout_common" }, new int[]{ 2 }, new int[]{ R.layout.toolbar_layout_common });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.apartment_type, 3);
        viewIds.put(R.id.apartment_number, 4);
        viewIds.put(R.id.detail_address, 5);
        viewIds.put(R.id.area_view, 6);
        viewIds.put(R.id.date_in, 7);
        viewIds.put(R.id.property_name, 8);
        viewIds.put(R.id.owner_name, 9);
        viewIds.put(R.id.mobile_number, 10);
        viewIds.put(R.id.cell_phone, 11);
        viewIds.put(R.id.homecard_front, 12);
        viewIds.put(R.id.homecard_back, 13);
        viewIds.put(R.id.apartment_certificate, 14);
        viewIds.put(R.id.setting_btn, 15);
    }

    public CellFormBinding(DataBindingComponent bindingComponent, View root) {
        // The 16 must match the array size given to includes and be one past the highest slot, 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIds));
    }

    // Takes the views collected by a single mapBindings call.
    private CellFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the parent expects, so a layout whose view at that slot has
        // another type throws ClassCastException here.
        super(bindingComponent, root, (RoundTextView) bindings[15], (CellInputView) bindings[4], (CellInputView) bindings[3], (CellInputView) bindings[11], (CellInputView) bindings[8], (CellInputView) bindings[9], (ImageView) bindings[13], (ImageView) bindings[12], (LinearLayout) bindings[14], (LinearLayout) bindings[1], (RecyclerView) bindings[6], (ToolbarLayoutCommonBinding) bindings[2], (UploadFilePanelView) bindings[7], (UploadFilePanelView) bindings[5]);
        // view without a field, only its type is checked
        final CellView mobileNumberView = (CellView) bindings[10];
        this.rowTwo.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Links the included toolbar binding to this one, so the toolbar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.toolbarBinding);
        // Stores this binding on the root view so the library can find the binding from its root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must come last: it overwrites the -1 flags with 2 and also invalidates the toolbar,
        // which needs toolbarBinding already set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending toolbar bit is dropped; the toolbar is
                // refreshed through the next line anyway.
                this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // If this binding has work pending, it answers at once; the toolbar is asked only when
            // these flags are 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar; any other slot id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarLayoutCommonBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // any change of the included toolbar
            case 0: {
                synchronized(this) {
                        // Example: after invalidateAll the flags are 2, a toolbar change makes
                        // them 3, and executeBindings clears both bits.
                        this.dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The cleared flags drive no view updates here, so the only remaining work is the
            // toolbar's own pending bindings.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

}
