/*
 * Binds a ConstraintLayout-rooted step screen to its superclass fields, with the included
 * toolbar's binding nested inside this one. The dirty mask uses two bits: invalidateAll sets 0x2
 * and cascades into the toolbar, and a whole-object toolbar change reported through onFieldChange
 * sets 0x1. executeBindings clears both bits and then runs the toolbar's bindings, and
 * hasPendingBindings reports true while either this binding or the toolbar has work left.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.meltavex.owner.kt.widget.CellView;
import com.meltavex.owner.kt.widget.FitmentStepView;
import com.meltavex.owner.kt.widget.RoundTextView;

public final class FitmentStepBinding extends com.meltavex.owner.databinding.ActivityGarbageBinding  {
    public long dirtyFlags = -1;

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public FitmentStepBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots: 0 is the root, 1 is the view holding the include, 2 receives the toolbar
        // binding from includes, and 3 to 17 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIds));
    }

    private FitmentStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. A slot moved to a
        // parameter of another type fails with ClassCastException, while one moved among
        // same-typed parameters binds the wrong view without any error.
        super(bindingComponent, root, (RoundTextView) bindings[17], (RoundTextView) bindings[7], (RoundTextView) bindings[6], (CheckBox) bindings[15], (CellView) bindings[13], (TextView) bindings[10], (AppCompatEditText) bindings[12], (LinearLayout) bindings[8], (LinearLayout) bindings[4], (LinearLayout) bindings[14], (LinearLayout) bindings[1], (FitmentStepView) bindings[3], (ToolbarLayoutCommonBinding) bindings[2], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[16]);

        // rowFour, a view field set by the superclass, has its tag cleared here just like the
        // root's.
        this.rowFour.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Nesting the toolbar routes its rebind requests through this binding, so the two execute
        // together.
        setContainedBinding(this.toolbar);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so a full refresh covers its views and not only this
        // binding's mask.
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutCommonBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized (this) {
                    // Example: after construction the mask is 0x2, a toolbar change makes it 0x3,
                    // and the next executeBindings resets it to 0.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    static {
        includes = new IncludedLayouts(18);
        includes.setIncludes(1
            , new String[] {"toolbar_layout_common"}
            , new int[] {2}
            , new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
        viewIds = new SparseIntArray();
        viewIds.put(com.meltavex.owner.R.id.step_view, 3);
        viewIds.put(com.meltavex.owner.R.id.activity_fitment_register_4, 4);
        viewIds.put(com.meltavex.owner.R.id.activity_fitment_register_5, 5);
        viewIds.put(com.meltavex.owner.R.id.activity_garbage_6, 6);
        viewIds.put(com.meltavex.owner.R.id.activity_garbage_7, 7);
        viewIds.put(com.meltavex.owner.R.id.activity_garbage_8, 8);
        viewIds.put(com.meltavex.owner.R.id.activity_garbage_9, 9);
        viewIds.put(com.meltavex.owner.R.id.activity_garbage_10, 10);
        viewIds.put(com.meltavex.owner.R.id.activity_garbage_11, 11);
        viewIds.put(com.meltavex.owner.R.id.activity_garbage_12, 12);
        viewIds.put(com.meltavex.owner.R.id.activity_garbage_13, 13);
        viewIds.put(com.meltavex.owner.R.id.activity_collection_15, 14);
        viewIds.put(com.meltavex.owner.R.id.activity_collection_16, 15);
        viewIds.put(com.meltavex.owner.R.id.count_text, 16);
        viewIds.put(com.meltavex.owner.R.id.btn_next, 17);
    }

}
