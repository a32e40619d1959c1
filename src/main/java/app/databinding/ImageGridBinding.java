/*
 * Binds a layout with a LinearLayout root, the shared toolbar include and fourteen views found by
 * id, covering images, rows, texts, a RecyclerView and a RelativeLayout, and passes them to the
 * RecyclerHeaderBinding superclass. mapBindings returns 16 slots: slot 0 is the root, slot 1 the
 * include binding, and slots 2 to 15 are ids. Rebind state sits in dirtyFlags, guarded by
 * synchronizing on this. invalidateAll() writes 2 and asks for a rebind, onFieldChange() adds bit
 * 0 for toolbar changes, and executeBindings() clears the flags before running the include.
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
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageGridBinding extends RecyclerHeaderBinding
{

    /**
     * The include is inside slot 0 and its binding takes slot 1. The size 16 matches the slot
     * count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Assigns slots 2 through 15. Each id has to be unique, or a later put replaces an earlier
     * slot.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, then the constructor's call to invalidateAll() sets it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(16)).setIncludes(0, new String[] { "toolbar_layout_common" }, new int[] { 1 }, new int[] { com.meltavex.owner.R.layout.toolbar_layout_common });
        (sViewsWithIds = new SparseIntArray()).put(com.meltavex.owner.R.id.layout_one_6, 2);
        ImageGridBinding.sViewsWithIds.put(com.meltavex.owner.R.id.title_text_5, 3);
        ImageGridBinding.sViewsWithIds.put(com.meltavex.owner.R.id.image_top_left, 4);
        ImageGridBinding.sViewsWithIds.put(com.meltavex.owner.R.id.layout_two_3, 5);
        ImageGridBinding.sViewsWithIds.put(com.meltavex.owner.R.id.subtitle_text, 6);
        ImageGridBinding.sViewsWithIds.put(com.meltavex.owner.R.id.image_top_right, 7);
        ImageGridBinding.sViewsWithIds.put(com.meltavex.owner.R.id.layout_three, 8);
        ImageGridBinding.sViewsWithIds.put(com.meltavex.owner.R.id.footer_text, 9);
        ImageGridBinding.sViewsWithIds.put(com.meltavex.owner.R.id.layout_payable_icon, 10);
        ImageGridBinding.sViewsWithIds.put(com.meltavex.owner.R.id.row_first, 11);
        ImageGridBinding.sViewsWithIds.put(com.meltavex.owner.R.id.title_first, 12);
        ImageGridBinding.sViewsWithIds.put(com.meltavex.owner.R.id.image_first, 13);
        ImageGridBinding.sViewsWithIds.put(com.meltavex.owner.R.id.recycler_view_11, 14);
        ImageGridBinding.sViewsWithIds.put(com.meltavex.owner.R.id.root_layout_2, 15);
    }

    public ImageGridBinding(final DataBindingComponent bindingComponent, final View view) {
        // Sixteen slots cover indices 0 to 15, the last being root_layout_2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, ImageGridBinding.sIncludes, ImageGridBinding.sViewsWithIds));
    }

    // Receives the views resolved by mapBindings, indexed as in sViewsWithIds.
    private ImageGridBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The fifteen superclass arguments are chosen by slot rather than in order. The first is
        // slot 13 (image_first), followed by slots 4, 7 and 10 as ImageViews; slot 15
        // (root_layout_2) is cast to RelativeLayout and slot 14 to RecyclerView. Each cast must
        // match the view type at that slot, or construction throws ClassCastException.
        super(bindingComponent, view, (ImageView) bindings[13], (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[8], (ToolbarLayoutCommonBinding) bindings[1], (RelativeLayout) bindings[15], (RecyclerView) bindings[14], (TextView) bindings[12], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[9]);
        // Link the included toolbar binding back to this binding
        if (this.toolbarInclude != null) {
            // The include passes its rebind requests up to this binding.
            setContainedBinding(this.toolbarInclude);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under the dataBinding tag.
        view.setTag(R.id.dataBinding, this);
        // This runs after toolbarInclude is assigned, because invalidateAll() uses it.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The lock keeps the reset atomic with respect to writers on other threads.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Own flags are cleared first, then executeBindingsOn() is called on the include, so a null include would
        // throw here.
        executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar include makes this binding pending too.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1, the full rebind. Bit 0 is left for include changes recorded in
            // onFieldChange().
            this.dirtyFlags = 2L;
        }
        // Marks the include dirty, so the whole tree rebinds.
        this.toolbarInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the toolbar include, is observed.
        if (localFieldId == 0) {
            final ToolbarLayoutCommonBinding toolbarLayoutCommonBinding = (ToolbarLayoutCommonBinding)object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                // If a full rebind is already pending, the value goes from 2 to 3. Returning true
                // makes ViewDataBinding schedule a rebind.
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
