/*
 * Connects the order detail layout to its base binding: a frame-layout container holding the
 * toolbar include, an image view and seven text views. The public constructor has mapBindings fill
 * eleven slots from the root. The private one casts them into the base parameters, clears the tags
 * of the container and the root linear layout, registers the toolbar as a contained binding and
 * invalidates. With no expressions of its own, the binding only tracks toolbar changes in
 * dirtyFlags and hands each binding pass to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

/**
 * Binds the order detail layout across eleven slots. The toolbar include sits inside the view in
 * slot 1, and its binding fills slot 2. In dirtyFlags, bit 0 marks a toolbar change and bit 1 a
 * full invalidation.
 */
public final class OrderDetailBinding extends ActivityFitmentVoucherBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(
                1
                , new String[]{
                    "toolbar_layout_common"
                }
                , new int[]{
                    2
                }
                , new int[]{
                    com.meltavex.owner.R.layout.toolbar_layout_common
                });
        viewsWithIds = new SparseIntArray();
        // Slots 3 to 10 come from view ids, completing the eleven slots with the root at 0.
        viewsWithIds.put(com.meltavex.owner.R.id.iv_qr_code, 3);
        viewsWithIds.put(com.meltavex.owner.R.id.tv_address, 4);
        viewsWithIds.put(com.meltavex.owner.R.id.tv_phone, 5);
        viewsWithIds.put(com.meltavex.owner.R.id.text_three_3, 6);
        viewsWithIds.put(com.meltavex.owner.R.id.tv_start_date, 7);
        viewsWithIds.put(com.meltavex.owner.R.id.text_two_3, 8);
        viewsWithIds.put(com.meltavex.owner.R.id.text_one_3, 9);
        viewsWithIds.put(com.meltavex.owner.R.id.tv_show, 10);
    }

    public OrderDetailBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private OrderDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Text arguments go out of slot order, for example slot 9 (text_one_3) before slot 8
        // (text_two_3), so this sequence must follow the base constructor's parameters, not the id
        // order.
        super(bindingComponent, root
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[3]
                , (ToolbarLayoutCommonBinding) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        // The container has no id entry and was found by its layout tag, so that tag is cleared
        // once the slot has been read.
        this.container.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding as the container of the included toolbar binding.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending rebind in the toolbar also counts, so callers see pending work even when this
        // binding's own flags are clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChangeToolbar(final ToolbarLayoutCommonBinding Toolbar, final int fieldId) {
        // Field id 0 covers every property of the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0 records that the toolbar changed; executeBindings does not test it and
                // clears every bit.
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }
}
