/*
 * Binds a profile form. The root LinearLayout includes the common toolbar into slot 1, and
 * fourteen more views are found by id into slots 2 to 15. The constructor hands thirteen of those
 * views and the toolbar binding to the superclass, links the toolbar as a contained binding,
 * clears the root's tag and schedules a bind. mDirtyFlags is guarded by this object's lock and
 * holds bit 0x1L for toolbar changes and 0x2L for this binding. invalidateAll, hasPendingBindings
 * and executeBindings each pass the call on to the toolbar as well.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

public final class ProfileBinding2 extends BaseFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 16 slots: 0 is the root holding the include, 1 is the toolbar, and 2 to 15
        // come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout_common"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_name_layout, 2);
        sViewsWithIds.put(R.id.avatar_image_2, 3);
        sViewsWithIds.put(R.id.name_layout, 4);
        sViewsWithIds.put(R.id.phone_text, 5);
        sViewsWithIds.put(R.id.name_text, 6);
        sViewsWithIds.put(R.id.gender_text, 7);
        sViewsWithIds.put(R.id.phone_layout, 8);
        sViewsWithIds.put(R.id.phone_text_2, 9);
        sViewsWithIds.put(R.id.contact_phone_layout, 10);
        sViewsWithIds.put(R.id.contact_phone_text, 11);
        sViewsWithIds.put(R.id.birth_date_layout, 12);
        sViewsWithIds.put(R.id.birth_date_text, 13);
        sViewsWithIds.put(R.id.avatar_layout, 14);
        sViewsWithIds.put(R.id.share_button, 15);
    }
    @Nullable
    public final app.databinding.ToolbarLayoutCommonBinding toolbarBinding;

    public ProfileBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot. For instance, the RelativeLayout for
        // user_name_layout is slot 2 and the avatar ImageView is slot 3. Slot 15, share_button, is
        // located but not passed on.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (app.databinding.ToolbarLayoutCommonBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Registered as contained only when the include was found, so its rebinds run through this
        // binding.
        this.toolbarBinding = (app.databinding.ToolbarLayoutCommonBinding) bindings[1];
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so its views rebind along with this binding's.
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
        // A pending toolbar bind counts as pending here even when this binding's own flags are
        // zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the only observed field, and it holds the toolbar binding.
                return onChangeToolbar((app.databinding.ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change sets 0x1L and returns true so that a rebind is scheduled. Every
     * other field id returns false.
     */
    private boolean onChangeToolbar(app.databinding.ToolbarLayoutCommonBinding Toolbar, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run after this binding's flags are cleared, as part of the same
        // pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
