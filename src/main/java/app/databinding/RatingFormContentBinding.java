/*
 * Binds the rating form layout into seven slots and passes five of them, including the
 * XLHRatingBar and the included toolbar binding, to BaseRatingFormBinding. The constructor ends
 * with invalidateAll, so a first pass is always pending. executeBindings clears dirtyFlags and
 * runs the toolbar, while toolbar reports with field id 0 set bit 0x1 again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.meltavex.owner.widget.XLHRatingBar;

public final class RatingFormContentBinding extends BaseRatingFormBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 0 and 1 are two LinearLayouts, and the second contains toolbar_layout_common,
        // whose binding lands in slot 2. Slots 3 to 6 come from the id map.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.rating_bar, 3);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.input, 4);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.score_text, 5);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.label, 6);
    }
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarBinding);
    }

    public RatingFormContentBinding(DataBindingComponent BC, View v) {
        this(BC, v, mapBindings(BC, v, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once from the layout and hands them to the base class.
    private RatingFormContentBinding(DataBindingComponent BC, View v, Object[] bindings) {
        // The order is slots 6, 4, 3, 2, 5, and slot 2 is the toolbar binding, not a view.
        super(BC, v, (TextView) bindings[6], (EditText) bindings[4], (XLHRatingBar) bindings[3], (ToolbarLayoutCommonBinding) bindings[2], (TextView) bindings[5]);
        // Overwritten by invalidateAll below, which sets 0x2.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ViewDataBinding binding = this.toolbarBinding;
        if (binding != null) {
            // the included toolbar reports its changes to this binding
            setContainedBinding(binding);
        }
        // Makes the binding retrievable from its root view.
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
        // Field id 0 sets bit 0x1 and returns true so ViewDataBinding requests a rebind. Other ids
        // return false.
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
        // The toolbar is invalidated as well, so the next pass redoes its work too.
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
