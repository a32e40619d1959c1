/*
 * Binds a result screen. mapBindings fills eight slots: the root at 0, a container LinearLayout at
 * 1, the included toolbar's binding at 2 and the other views at 3 to 7. The private constructor
 * passes them on to its parent binding class. One long of dirty flags records a full rebind (0x2)
 * or a toolbar change (0x1). hasPendingBindings also asks the toolbar, and executeBindings clears
 * the flags before running the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

public final class ProfileBinding3 extends com.meltavex.owner.databinding.ActivityFitmentPayResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar include lives inside the view at slot 1, and its binding goes to slot 2. The
        // size 8 matches the slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout_common"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_icon, 3);
        sViewsWithIds.put(R.id.secondary_button, 4);
        sViewsWithIds.put(R.id.hint_view, 5);
        sViewsWithIds.put(R.id.result_title, 6);
        sViewsWithIds.put(R.id.primary_button, 7);
    }

    public ProfileBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProfileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order; for example, hint_view (slot 5) is passed fourth
        // and primary_button (slot 7) fifth.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (app.databinding.ToolbarLayoutCommonBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Both the container and the root have their tags cleared once the views have been mapped.
        this.containerLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers the toolbar as a child binding. This must come after super, which is what
        // assigns toolbarBinding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the value instead of OR-ing leaves only the full-rebind bit, which
                // already covers a toolbar change.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending work keeps this binding pending too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ToolbarLayoutCommonBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of any property
            case 0: {
                synchronized(this) {
                        // Returning true tells the framework the change matters and a rebind
                        // should be scheduled.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the toolbar runs, so a toolbar change raised during its
            // bind leaves a fresh bit behind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    /**
     * All bits set until invalidateAll narrows the value to 0x2 in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
