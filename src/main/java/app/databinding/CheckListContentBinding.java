/*
 * Binds the checklist layout. The constructor maps the view tree once into seven slots, gives the
 * typed views to BaseCheckListBinding, attaches the included toolbar binding and schedules a first
 * pass. From then on, dirtyFlags records pending work, and executeBindings clears it before
 * running the toolbar's own pending bindings. hasPendingBindings reports work held by either
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class CheckListContentBinding extends BaseCheckListBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 0 is the root LinearLayout, which contains toolbar_layout_common. That include's
        // binding goes to slot 1, and the id map below fills slots 2 to 6, for 7 slots in all.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"toolbar_layout_common"}, new int[]{1}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.third_text, 2);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.item_list, 3);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.select_all_box, 4);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.count_text, 5);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.empty_text, 6);
    }
    /**
     * Bit 0x1 marks a change reported by the toolbar and bit 0x2 a full invalidation. A value of 0
     * means nothing is pending.
     */
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the toolbar runs, so a change reported during that run sets a new bit
            // instead of being wiped.
            dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarBinding);
    }

    public CheckListContentBinding(DataBindingComponent BC, View v) {
        this(BC, v, mapBindings(BC, v, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once from the layout and hands them to the base class.
    private CheckListContentBinding(DataBindingComponent BC, View v, Object[] bindings) {
        // Slot order matters here: slot 4 is the checkbox, 3 the list, 1 the toolbar binding, and
        // 6 and 5 the two texts.
        super(BC, v, (CheckBox) bindings[4], (RecyclerView) bindings[3], (ToolbarLayoutCommonBinding) bindings[1], (TextView) bindings[6], (TextView) bindings[5]);
        // Overwritten at once by invalidateAll at the end of this constructor, which leaves 0x2.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBinding binding = this.toolbarBinding;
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
                retVal = onChangeToolbarBinding((ToolbarLayoutCommonBinding) object, fieldId);
                break;
        }
        return retVal;
    }
    private boolean onChangeToolbarBinding(ToolbarLayoutCommonBinding object, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which makes ViewDataBinding request a
        // rebind. Other ids change nothing.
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
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
