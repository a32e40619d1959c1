/*
 * Connects the profile result layout to its base binding: a root linear layout holding the toolbar
 * include, a result icon, and the views with ids hint_view, result_title, primary_button and
 * secondary_button, all four cast to TextView. The public constructor has mapBindings fill seven
 * slots. The private one casts them into the base parameters, registers the toolbar as a contained
 * binding, clears the root tag and invalidates. No expression is bound here, so dirtyFlags only
 * records toolbar changes and full invalidations. Each binding pass runs the toolbar's bindings.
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

/**
 * Binds the profile layout across seven slots. The toolbar include sits in the root (slot 0), and
 * its binding fills slot 1. In dirtyFlags, bit 0 marks a toolbar change and bit 1 a full
 * invalidation.
 */
public final class ProfileBinding extends ProfileBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(
                0
                , new String[]{
                    "toolbar_layout_common"
                }
                , new int[]{
                    1
                }
                , new int[]{
                    com.meltavex.owner.R.layout.toolbar_layout_common
                });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.result_icon, 2);
        viewsWithIds.put(com.meltavex.owner.R.id.secondary_button, 3);
        viewsWithIds.put(com.meltavex.owner.R.id.hint_view, 4);
        viewsWithIds.put(com.meltavex.owner.R.id.result_title, 5);
        viewsWithIds.put(com.meltavex.owner.R.id.primary_button, 6);
    }

    public ProfileBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, ProfileBinding.includes, ProfileBinding.viewsWithIds));
    }

    private ProfileBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots reach the base constructor in the order 2, 1, 4, 6, 5, 3, so the toolbar binding
        // is its second parameter and primary_button (slot 6) comes before result_title (slot 5).
        super(bindingComponent, root
                , (ImageView) bindings[2]
                , (ToolbarLayoutCommonBinding) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        // Registers this binding as the container of the included toolbar binding.
        if (this.toolbar != null) {
            // Making this the containing binding means the toolbar's own rebind requests are
            // routed through this binding.
            setContainedBinding(this.toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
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
        // The toolbar is invalidated before requestRebind, so its flags are already set when the
        // scheduled pass calls executeBindingsOn.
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
