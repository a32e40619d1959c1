/*
 * Binds a view tree whose root LinearLayout includes the common toolbar layout, and hands twenty
 * located views and the toolbar's binding to the superclass. The static tables tell mapBindings
 * where each view lands in a 22-slot array. The constructor then links the toolbar as a contained
 * binding and marks everything dirty. Dirty state lives in mDirtyFlags, guarded by this object's
 * lock. invalidateAll, hasPendingBindings and executeBindings each also reach the toolbar binding,
 * so the parent and the included layout refresh together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

public final class AppBarListBinding extends BaseToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds the include: toolbar_layout_common fills slot 1 of the 22-slot
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_common"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout_common});
        // Maps each view id to its slot, filling slots 2 to 21. For example, R.id.recycler_view_2
        // lands in bindings[15], which the constructor passes on as the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.layout_two, 3);
        sViewsWithIds.put(R.id.text_seven, 4);
        sViewsWithIds.put(R.id.image_three, 5);
        sViewsWithIds.put(R.id.text_four_2, 6);
        sViewsWithIds.put(R.id.text_five_2, 7);
        sViewsWithIds.put(R.id.text_eight, 8);
        sViewsWithIds.put(R.id.text_nine, 9);
        sViewsWithIds.put(R.id.image_one, 10);
        sViewsWithIds.put(R.id.layout_one, 11);
        sViewsWithIds.put(R.id.image_two, 12);
        sViewsWithIds.put(R.id.text_two_2, 13);
        sViewsWithIds.put(R.id.text_one_2, 14);
        sViewsWithIds.put(R.id.recycler_view_2, 15);
        sViewsWithIds.put(R.id.step_button, 16);
        sViewsWithIds.put(R.id.text_six_2, 17);
        sViewsWithIds.put(R.id.publish_button, 18);
        sViewsWithIds.put(R.id.text_three_2, 19);
        sViewsWithIds.put(R.id.like_button, 20);
        sViewsWithIds.put(R.id.activity_butler_detail_21, 21);
    }
    @Nullable
    public final app.databinding.ToolbarLayoutCommonBinding toolbarBinding;

    public AppBarListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AppBarListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order rather than slot order, so each cast
        // must match the view type at that slot. bindings[21] is located but not passed on.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (app.databinding.ToolbarLayoutCommonBinding) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The included binding handed to super is kept here as well, and it is registered as
        // contained only if the include was found.
        this.toolbarBinding = (app.databinding.ToolbarLayoutCommonBinding) bindings[1];
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        // Field initializers run right after super returns, so mDirtyFlags already holds all ones
        // here. invalidateAll then overwrites it with 0x2L and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2L is this binding's own bit. Assigning it rather than OR-ing drops any
                // pending toolbar bit 0x1L, because the toolbar is invalidated directly next.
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value, so callers always get true.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((app.databinding.ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to the whole toolbar object sets bit 0x1L and returns true, which tells the
     * caller to rebind. Any single-field change returns false.
     */
    private boolean onChangeToolbarBinding(app.databinding.ToolbarLayoutCommonBinding ToolbarBinding, int fieldId) {
        // field id 0 stands for "all fields"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared before the toolbar runs, so a change during that pass sets fresh bits
        // for another rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
