/*
 * Binds a frame-based layout into seven slots and hands four FrameLayouts plus the included
 * toolbar binding to its parent. After the constructor's first invalidateAll, dirtyFlags is 0x2,
 * and executeBindings zeroes it and runs the toolbar. A toolbar report with field id 0 sets bit
 * 0x1, which hasPendingBindings sees along with the toolbar's own pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class FrameContentBinding extends com.meltavex.owner.databinding.ActivityFitmentBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 0 is the ConstraintLayout root, slot 1 the frame containing toolbar_layout_common
        // and slot 2 that include's binding. Slots 3 to 6 come from the ids below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.activity_fitment_3, 3);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.activity_fitment_4, 4);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.activity_fitment_5, 5);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.tv_types, 6);
    }
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(this.includedToolbar);
    }

    public FrameContentBinding(DataBindingComponent BC, View v) {
        this(BC, v, mapBindings(BC, v, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once from the layout and hands them to the base class.
    private FrameContentBinding(DataBindingComponent BC, View v, Object[] bindings) {
        // Slot 1 goes first as the frame that holds the toolbar, followed by slots 4, 5 and 3. The
        // parent's field order therefore differs from slot order.
        super(BC, v, (FrameLayout) bindings[1], (FrameLayout) bindings[4], (FrameLayout) bindings[5], (FrameLayout) bindings[3], (ToolbarLayoutCommonBinding) bindings[2]);
        this.dirtyFlags = -1L;
        // Clears the marker tags that mapBindings used to locate the frame and the root.
        this.topFrame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding binding = this.includedToolbar;
        if (binding != null) {
            // the included toolbar reports its changes to this binding
            setContainedBinding(binding);
        }
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean retVal = false;
        switch (localFieldId) {
            case 0:
                retVal = onChangeIncludedToolbar((ToolbarLayoutCommonBinding) object, fieldId);
                break;
        }
        return retVal;
    }
    private boolean onChangeIncludedToolbar(ToolbarLayoutCommonBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            // Bit 0x1 records a toolbar change. Returning true makes ViewDataBinding request a
            // rebind.
            this.dirtyFlags |= 0x1L;
        }
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to the full-invalidation bit 0x2, so the -1 from the constructor never
            // survives this call.
            this.dirtyFlags = 0x2L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
