/*
 * Binds a detail page whose root LinearLayout includes toolbar_layout_common and holds twenty-one
 * views found by id. Those views range from layouts and image views to two RecyclerViews, a
 * CheckBox and an EditText. mapBindings fills 23 slots: slot 0 is the root, slot 1 the toolbar
 * binding, and slots 2 to 22 the ids in VIEWS_WITH_IDS. The private constructor hands every slot
 * except 0 to the superclass in the order the superclass expects, not in slot order.
 * invalidateAll() marks both this binding and the toolbar, onFieldChange() adds bit 1 on a toolbar
 * change, and executeBindings() clears the flags and runs the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.widget.TypeFaceTextView;

public final class ProfileDetailBinding extends FormPageBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        // 23 is the slot total, and the single include takes slot 1 under the root.
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        INCLUDES.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The slot number given to each id here is the index the constructor reads, so moving an
        // id to another slot also means changing the matching cast below.
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.third_layout, 2);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.value_two, 3);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.avatar_image, 4);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.fourth_layout, 5);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.detail_six, 6);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.detail_nine, 7);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.second_layout, 8);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.detail_five, 9);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.close_icon, 10);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.label_one_2, 11);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.list_view_5, 12);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.label_three, 13);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.recycler_view_11, 14);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.first_layout, 15);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.input_text, 16);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.detail_seven, 17);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.label_two, 18);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.agree_check_2, 19);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.detail_eight, 20);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.value_one, 21);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.detail_four, 22);
    }

    public ProfileDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS_WITH_IDS));
    }

    // Views are mapped before the base constructor receives them.
    private ProfileDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot's view type: slots 21 and 3 are TypeFaceTextView, 14 and
        // 12 are RecyclerView, 19 is a CheckBox and 16 an EditText; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, (CheckBox) bindings[19], (EditText) bindings[16], (ImageView) bindings[4], (ImageView) bindings[10],
                (LinearLayout) bindings[15], (LinearLayout) bindings[8], (LinearLayout) bindings[2], (LinearLayout) bindings[5], (ToolbarLayoutCommonBinding) bindings[1],
                (RecyclerView) bindings[14], (RecyclerView) bindings[12], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[18],
                (TypeFaceTextView) bindings[21], (TypeFaceTextView) bindings[3], (TextView) bindings[9], (TextView) bindings[22],
                (TextView) bindings[6], (TextView) bindings[17], (TextView) bindings[20], (TextView) bindings[7]);
        // All bits are set here until invalidateAll() at the end replaces them with 2L.
        this.dirtyFlags = -1L;
        // Links the included toolbar binding back to this one.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the toolbar's bindings after this binding's flags are cleared.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 only; bit 1 is left for toolbar changes reported through onFieldChange().
            this.dirtyFlags = 2L;
        }
        // The toolbar is invalidated as well, and then one rebind is scheduled for both.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutCommonBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 marks the toolbar change, so 2 becomes 3 and 0 becomes 1; returning
                    // true asks for a rebind.
                    this.dirtyFlags |= 1;
                }
                return true;

        }
        return false;
    }

}
