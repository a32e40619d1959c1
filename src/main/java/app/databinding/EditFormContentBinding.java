/*
 * Binds the edit-form layout into 21 slots and hands the typed views to its parent binding. The
 * constructor maps the tree once, clears marker tags, attaches the included toolbar binding and
 * calls invalidateAll. That call sets dirtyFlags to 0x2, invalidates the toolbar and requests a
 * rebind. executeBindings then zeroes the flags and runs the toolbar's pending bindings, and a
 * toolbar change with field id 0 sets bit 0x1 again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class EditFormContentBinding extends com.meltavex.owner.databinding.ActivityNewButlerDetailBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 0 is the ConstraintLayout root, and slot 1 is the frame that contains
        // toolbar_layout_common, whose binding is stored in slot 2. The id map fills slots 3 to
        // 20, for 21 slots in all.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.image_one, 3);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.text_seven, 4);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.text_four_2, 5);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.text_eight, 6);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.text_five_2, 7);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.recycler_view_2, 8);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.edit_text, 9);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.list_view, 10);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.activity_new_butler_detail_11, 11);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.activity_collection_14, 12);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.activity_new_butler_detail_13, 13);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.image_three, 14);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.activity_new_butler_detail_15, 15);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.activity_new_butler_detail_16, 16);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.activity_new_butler_detail_17, 17);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.activity_new_butler_detail_18, 18);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.activity_new_butler_detail_19, 19);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.activity_new_butler_detail_20, 20);
    }
    /**
     * Bit 0x1 is a toolbar change and bit 0x2 a full invalidation. Any nonzero value means a pass
     * is due.
     */
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Zeroed under the lock before the toolbar runs, so a toolbar change arriving
            // afterward still leaves a bit set.
            dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarBinding);
    }

    public EditFormContentBinding(DataBindingComponent BC, View v) {
        this(BC, v, mapBindings(BC, v, 21, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once from the layout and hands them to the base class.
    private EditFormContentBinding(DataBindingComponent BC, View v, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 11 is the first
        // TextView, slot 9 the EditText and slot 1 the frame; slots 18, 3, 16, 14 and 20 are the
        // images, and slots 13, 15, 17 and 19 the rows.
        super(BC, v, (TextView) bindings[11], (EditText) bindings[9], (FrameLayout) bindings[1], (ImageView) bindings[18], (ImageView) bindings[3], (ImageView) bindings[16], (ImageView) bindings[14], (ImageView) bindings[20], (LinearLayout) bindings[13], (LinearLayout) bindings[15], (LinearLayout) bindings[17], (LinearLayout) bindings[19], (RecyclerView) bindings[8], (RecyclerView) bindings[10], (ToolbarLayoutCommonBinding) bindings[2], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        // These two views carry marker tags that mapBindings used to find them. The tags are
        // needed only for that mapping.
        this.containerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding binding = this.toolbarBinding;
        if (binding != null) {
            // the included toolbar reports its changes to this binding
            setContainedBinding(binding);
        }
        // Stores this binding on the root view so it can be retrieved from that view later.
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean retVal = false;
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar. Any other id returns false and triggers no rebind.
                retVal = onChangeToolbarBinding((ToolbarLayoutCommonBinding) object, fieldId);
                break;
        }
        return retVal;
    }
    private boolean onChangeToolbarBinding(ToolbarLayoutCommonBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or'ed. Only the nonzero test in hasPendingBindings reads
            // dirtyFlags, so dropping bit 0x1 changes nothing.
            this.dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even with its own flags at 0, this returns true while the toolbar has work, for example
        // after the toolbar alone was invalidated.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
