/*
 * Binds a screen whose toolbar is included inside a FrameLayout. mapBindings fills fourteen slots:
 * slot 0 is the ConstraintLayout root, slot 1 the FrameLayout, slot 2 the toolbar binding, and
 * slots 3 to 13 the views in viewIds. The constructor passes seven of these slots to the
 * superclass, clears the tags of slots 0 and 1, registers the toolbar and invalidates. A
 * synchronized dirty mask tracks pending work: 2 is a full rebind and bit 0 a toolbar change.
 * executeBindings clears the mask and then runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.meltavex.owner.R;

import com.meltavex.owner.kt.widget.BannerCarouselView;
import com.meltavex.owner.widget.SuperSwipeRefreshLayout;

public final class HomeBannerBinding extends com.meltavex.owner.databinding.ActivityPaymentOverviewBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(14);
        // The include belongs to slot 1, the FrameLayout, so the toolbar binding is placed in slot
        // 2.
        includes.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{R.layout.toolbar_layout_common});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.activity_fitment_record_3, 3);
        viewIds.put(R.id.activity_collection_3, 4);
        viewIds.put(R.id.activity_payment_overview_5, 5);
        viewIds.put(R.id.activity_payment_overview_6, 6);
        viewIds.put(R.id.activity_payment_overview_7, 7);
        viewIds.put(R.id.activity_payment_overview_8, 8);
        viewIds.put(R.id.activity_payment_overview_9, 9);
        viewIds.put(R.id.activity_payment_overview_10, 10);
        viewIds.put(R.id.activity_payment_overview_11, 11);
        viewIds.put(R.id.activity_payment_overview_12, 12);
        // Each id gets a fixed slot; slots 4, 5, 7, 8, 9 and 13 are located but are not handed to
        // the superclass.
        viewIds.put(R.id.activity_payment_overview_13, 13);
    }

    public HomeBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIds));
    }

    private HomeBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. Slot 6 goes first, and slot 11 is passed
        // before slot 10.
        super(bindingComponent, root, (BannerCarouselView) bindings[6], (FrameLayout) bindings[1], (RecyclerView) bindings[12], (SuperSwipeRefreshLayout) bindings[3], (ToolbarLayoutCommonBinding) bindings[2], (TextView) bindings[11], (TextView) bindings[10]);
        // All bits set; invalidateAll replaces this with 2 before the constructor returns.
        this.dirtyFlags = -1;
        // Slot 1 was located by its tag, so the tag is cleared once the field holds the view.
        this.frameContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding((ViewDataBinding) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 requests a full rebind, and invalidating the toolbar gives it pending work
            // too.
            this.dirtyFlags = 2;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while this mask is non-zero; once it is 0, the toolbar decides.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar, the single observable slot.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarLayoutCommonBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutCommonBinding toolbarLayout, int fieldId) {
        switch (fieldId) {
            // Sets bit 0 and returns true so ViewDataBinding schedules a rebind.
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
            // Reset first so that a change during the toolbar's rebind leaves a new bit set.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarLayout);
    }
}
