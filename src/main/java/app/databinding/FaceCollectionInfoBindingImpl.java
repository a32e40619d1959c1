/*
 * View binding for a face collection screen layout. The constructor maps nine view slots, casts
 * them by position into the base binding, tags the root with itself and schedules a first rebind.
 * The layout has no variables of its own, so a rebind only clears the dirty flags and forwards
 * execution to the included toolbar binding. Toolbar changes are tracked as local field 0. Every
 * method here that touches dirtyBits holds this object's lock while doing so.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;
import com.meltavex.owner.kt.widget.FitmentStepView;
import com.meltavex.owner.kt.widget.RoundTextView;

public final class FaceCollectionInfoBindingImpl extends com.meltavex.owner.databinding.ActivityConstructorRegisterBinding {

    /**
     * Slot 1 holds the container of the included toolbar layout, and its binding goes into slot 2;
     * sViewsWithIds maps six view ids to slots 3 to 8.
     */
    public final static ViewDataBinding.IncludedLayouts sIncludes;
    public final static SparseIntArray sViewsWithIds;
    /**
     * Bit 1 records a toolbar change from onFieldChange, and invalidateAll sets the value to 2;
     * the starting -1 marks everything dirty until invalidateAll runs.
     */
    public long dirtyBits = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{R.layout.toolbar_layout_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stepView, 3);
        sViewsWithIds.put(R.id.faceRecycler, 4);
        sViewsWithIds.put(R.id.tv_info, 5);
        sViewsWithIds.put(R.id.photoLayout, 6);
        sViewsWithIds.put(R.id.face_upload_button, 7);
        sViewsWithIds.put(R.id.generate_layout, 8);
    }

    public FaceCollectionInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FaceCollectionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array entry is cast by its position, so these indices must match sIncludes and
        // sViewsWithIds.
        super(bindingComponent, root, (RoundTextView) bindings[8], (FrameLayout) bindings[7], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (RecyclerView) bindings[6], (FitmentStepView) bindings[3], (ToolbarLayoutCommonBinding) bindings[2], (TextView) bindings[5]);
        this.rightPanel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding binding = this.toolbarLayout;
        if (binding != null) {
            // the included toolbar binding points back to this container
            setContainedBinding(binding);
        }
        // Tagging the root lets data binding find this instance from its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyBits = 0L;
        }
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0L) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyBits = 2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only the toolbar binding is observed, and only field id 0 sets bit 1; any other change
        // reports false.
        if (localFieldId != 0) {
            return false;
        }
        ToolbarLayoutCommonBinding toolbar = (ToolbarLayoutCommonBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyBits |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
