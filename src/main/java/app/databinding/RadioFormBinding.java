/*
 * Binds a form with four radio buttons, an EditText and several labels. A LinearLayout at slot 1
 * includes the common toolbar into slot 3. The constructor hands fourteen views and the toolbar
 * binding to the superclass, clears the tags on slots 0 to 2, and links the toolbar as a contained
 * binding before scheduling a bind. mDirtyFlags uses 0x1L for toolbar changes and 0x2L for this
 * binding. invalidateAll, hasPendingBindings and executeBindings each also reach the toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

public final class RadioFormBinding extends BaseRadioFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include belongs to slot 1, the inner LinearLayout, and fills slot 3. Slot 2 has no
        // id entry, and the constructor only clears its tag.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout_common"},
            new int[] {3},
            new int[] {R.layout.toolbar_layout_common});
        // Fills slots 4 to 17. For example, R.id.input lands in slot 15, the EditText passed first
        // to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_view_2, 4);
        sViewsWithIds.put(R.id.label_two_2, 5);
        sViewsWithIds.put(R.id.text_nine_3, 6);
        sViewsWithIds.put(R.id.label_six, 7);
        sViewsWithIds.put(R.id.text_seven_2, 8);
        sViewsWithIds.put(R.id.activity_refund_9, 9);
        sViewsWithIds.put(R.id.radio_three, 10);
        sViewsWithIds.put(R.id.radio_four, 11);
        sViewsWithIds.put(R.id.radio_one, 12);
        sViewsWithIds.put(R.id.radio_two, 13);
        sViewsWithIds.put(R.id.label_five, 14);
        sViewsWithIds.put(R.id.input, 15);
        sViewsWithIds.put(R.id.score_text, 16);
        sViewsWithIds.put(R.id.label_four, 17);
    }
    @Nullable
    public final app.databinding.ToolbarLayoutCommonBinding toolbar;

    public RadioFormBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RadioFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Radio buttons are passed as slots 12, 13, 10 and 11 (radio_one, radio_two, radio_three,
        // radio_four), not in slot order. Slot 9 is located but not passed on.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (app.databinding.ToolbarLayoutCommonBinding) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[2]).setTag(null);
        // Stored again for this class's lifecycle calls, and linked as contained only when the
        // include was found.
        this.toolbar = (app.databinding.ToolbarLayoutCommonBinding) bindings[3];
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2L drops any pending 0x1L toolbar bit, because the toolbar is
                // invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, only after this binding's own flags are found clear.
        if (toolbar.hasPendingBindings()) {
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
                return onChangeToolbar((app.databinding.ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1L only for a whole-object change of the toolbar. The true result tells the caller to
     * schedule a rebind, while other field ids return false.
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
        // Clearing first means a change raised while the toolbar runs sets new bits for another
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
