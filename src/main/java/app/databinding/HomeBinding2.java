/*
 * Connects the home layout to its base binding: a root that holds the toolbar include, three image
 * views, three nested layouts, three texts, a swipe-refresh layout, a recycler view and a relative
 * layout. The public constructor lets mapBindings fill fourteen slots from the root view. The
 * private one casts each slot to its base parameter, registers the toolbar as a contained binding,
 * clears the root tag and invalidates. The layout binds no expressions of its own, so dirtyFlags
 * only tracks toolbar changes. executeBindings clears the flags and runs the toolbar's pending
 * bindings.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binds the home layout across fourteen slots. The toolbar include sits in the root (slot 0), and
 * its binding fills slot 1. In dirtyFlags, bit 0 marks a toolbar change and bit 1 a full
 * invalidation.
 */
public final class HomeBinding2 extends ToolbarContentBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(14);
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
        // Slots 2 through 13 all come from view ids; together with the root at slot 0 and the
        // toolbar binding at slot 1, they fill all fourteen slots.
        viewsWithIds.put(com.meltavex.owner.R.id.layout_one_6, 2);
        viewsWithIds.put(com.meltavex.owner.R.id.title_text_5, 3);
        viewsWithIds.put(com.meltavex.owner.R.id.image_top_left, 4);
        viewsWithIds.put(com.meltavex.owner.R.id.layout_two_3, 5);
        viewsWithIds.put(com.meltavex.owner.R.id.subtitle_text, 6);
        viewsWithIds.put(com.meltavex.owner.R.id.image_top_right, 7);
        viewsWithIds.put(com.meltavex.owner.R.id.layout_three, 8);
        viewsWithIds.put(com.meltavex.owner.R.id.footer_text, 9);
        viewsWithIds.put(com.meltavex.owner.R.id.layout_payable_icon, 10);
        viewsWithIds.put(com.meltavex.owner.R.id.refresh_layout_2, 11);
        viewsWithIds.put(com.meltavex.owner.R.id.recycler_view_11, 12);
        viewsWithIds.put(com.meltavex.owner.R.id.root_layout_2, 13);
    }

    public HomeBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, HomeBinding2.includes, HomeBinding2.viewsWithIds));
    }

    private HomeBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments reach the base constructor by position, so this order follows its parameters
        // rather than slot numbers: slot 4 (image_top_left) comes first, the toolbar at slot 1
        // seventh and slot 13 (root_layout_2) ninth.
        super(bindingComponent, root
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[8]
                , (ToolbarLayoutCommonBinding) bindings[1]
                , (SwipeRefreshLayout) bindings[11]
                , (RelativeLayout) bindings[13]
                , (RecyclerView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
        );
        // All bits stay set during construction; invalidateAll replaces them with 2, which is bit
        // 1, before any binding pass runs.
        this.dirtyFlags = 0xffffffffffffffffL;
        // Registers this binding as the container of the included toolbar binding.
        if (this.toolbar != null) {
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
        this.toolbar.invalidateAll();
        // requestRebind asks the library to schedule executeBindings instead of running it
        // immediately.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included toolbar; any other id falls through to false and
                // causes no rebind.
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
