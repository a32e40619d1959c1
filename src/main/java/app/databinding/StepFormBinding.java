/*
 * Binds a ConstraintLayout root with a FrameLayout at slot 1 that contains the shared toolbar
 * include, plus sixteen views found by id, and passes nine of them to its superclass. mapBindings
 * returns 19 slots: root 0, container 1, include binding 2, and ids 3 to 18. The remaining slots
 * are only cast in the constructor. dirtyFlags is guarded by synchronizing on this.
 * invalidateAll() sets it to 2, marks the include dirty and schedules a rebind, toolbar changes
 * add bit 0, and executeBindings() clears it before running the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.kt.widget.CommonStepView;
import com.meltavex.owner.kt.widget.RoundTextView;

public final class StepFormBinding extends com.meltavex.owner.databinding.ActivityCollectionBinding
{

    /**
     * The include sits inside slot 1, not the root, and its binding is stored in slot 2. The size
     * 19 matches the count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Assigns slots 3 to 18. count_text takes 17 and btn_next takes 18.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, and the constructor's invalidateAll() then writes 2.
     */
    public long dirtyFlags = -1L;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(19)).setIncludes(1, new String[] { "toolbar_layout_common" }, new int[] { 2 }, new int[] { com.meltavex.owner.R.layout.toolbar_layout_common });
        (sViewsWithIds = new SparseIntArray()).put(com.meltavex.owner.R.id.activity_collection_3, 3);
        StepFormBinding.sViewsWithIds.put(com.meltavex.owner.R.id.activity_collection_4, 4);
        StepFormBinding.sViewsWithIds.put(com.meltavex.owner.R.id.activity_collection_5, 5);
        StepFormBinding.sViewsWithIds.put(com.meltavex.owner.R.id.activity_collection_6, 6);
        StepFormBinding.sViewsWithIds.put(com.meltavex.owner.R.id.step_view, 7);
        StepFormBinding.sViewsWithIds.put(com.meltavex.owner.R.id.activity_collection_8, 8);
        StepFormBinding.sViewsWithIds.put(com.meltavex.owner.R.id.activity_collection_9, 9);
        StepFormBinding.sViewsWithIds.put(com.meltavex.owner.R.id.activity_collection_10, 10);
        StepFormBinding.sViewsWithIds.put(com.meltavex.owner.R.id.activity_collection_11, 11);
        StepFormBinding.sViewsWithIds.put(com.meltavex.owner.R.id.activity_collection_12, 12);
        StepFormBinding.sViewsWithIds.put(com.meltavex.owner.R.id.activity_collection_13, 13);
        StepFormBinding.sViewsWithIds.put(com.meltavex.owner.R.id.activity_collection_14, 14);
        StepFormBinding.sViewsWithIds.put(com.meltavex.owner.R.id.activity_collection_15, 15);
        StepFormBinding.sViewsWithIds.put(com.meltavex.owner.R.id.activity_collection_16, 16);
        StepFormBinding.sViewsWithIds.put(com.meltavex.owner.R.id.count_text, 17);
        StepFormBinding.sViewsWithIds.put(com.meltavex.owner.R.id.btn_next, 18);
    }

    public StepFormBinding(final DataBindingComponent bindingComponent, final View view) {
        // Nineteen slots cover indices 0 to 18.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, StepFormBinding.sIncludes, StepFormBinding.sViewsWithIds));
    }

    // Receives the views resolved by mapBindings, indexed as in sViewsWithIds.
    private StepFormBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Arguments are picked by slot in the superclass's order. The first is slot 18 (btn_next)
        // cast to RoundTextView, then slot 16 as CheckBox and slot 1 as the container FrameLayout.
        // Slots 10 and 12 become the two RecyclerViews, slot 2 the include, and slots 13 and 17
        // the TextViews.
        super(bindingComponent, view, (RoundTextView) bindings[18], (CheckBox) bindings[16], (FrameLayout) bindings[1], (LinearLayout) bindings[15], (RecyclerView) bindings[10], (RecyclerView) bindings[12], (ToolbarLayoutCommonBinding) bindings[2], (TextView) bindings[13], (TextView) bindings[17]);
        // Mapped views that this binding does not keep
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[8];
        // These casts run even though nothing keeps the results, so each slot must still hold the
        // stated type. For example, slot 7 must be a CommonStepView and slot 3 a NestedScrollView.
        final LinearLayout linearLayout = (LinearLayout) bindings[14];
        final LinearLayout linearLayout2 = (LinearLayout) bindings[4];
        final CommonStepView stepView = (CommonStepView) bindings[7];
        final NestedScrollView scrollView = (NestedScrollView) bindings[3];
        final TextView textView = (TextView) bindings[6];
        final TextView textView2 = (TextView) bindings[5];
        final TextView textView3 = (TextView) bindings[11];
        final TextView textView4 = (TextView) bindings[9];
        // The container at slot 1 carries a binding tag, so it is cleared along with the root's.
        this.toolbarContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Link the included toolbar binding back to this binding
        if (this.headerInclude != null) {
            // Rebind requests from the include are routed through this binding.
            setContainedBinding(this.headerInclude);
        }
        // Registers the binding on the root view so it can be found from there.
        view.setTag(R.id.dataBinding, this);
        // Runs after headerInclude is set, because invalidateAll() calls into it.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The lock keeps the reset from interleaving with onFieldChange() or invalidateAll() on
        // another thread.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs any pending bindings in the toolbar include after this binding's flags are cleared.
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A toolbar include with pending work makes this binding pending too.
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) marks a full rebind. Bit 0 is left for changes the include reports
            // through onFieldChange().
            this.dirtyFlags = 2L;
        }
        // The include is invalidated before requestRebind() is called.
        this.headerInclude.invalidateAll();
        // Schedules executeBindings() rather than running it now.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the toolbar include, the only field observed.
        if (localFieldId == 0) {
            final ToolbarLayoutCommonBinding toolbarLayoutCommonBinding = (ToolbarLayoutCommonBinding)object;
            // Any field id other than 0 returns false, and no rebind is requested.
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                // When a full rebind is pending, 2 becomes 3. Returning true makes ViewDataBinding
                // schedule a rebind.
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
