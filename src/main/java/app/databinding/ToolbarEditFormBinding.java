/*
 * Binding for an input form with two nested LinearLayouts, an included common toolbar, four edit
 * texts, three images and several text views. mapBindings fills thirteen slots and inflates the
 * include into slot 2, inside the layout at slot 1. ToolbarTitleBindingBase receives only the
 * toolbar binding and the text view in slot 8; the remaining views are cast and dropped. The
 * toolbar is registered as a contained binding, so invalidation, pending checks and execution pass
 * down to it, and a toolbar change sets bit 1 here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class ToolbarEditFormBinding extends ToolbarTitleBindingBase {

    /**
     * Thirteen slots: 0 and 1 are the nested layouts, 2 is the toolbar binding, and 3 to 12 come
     * from VIEWS_BY_ID.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // Slot 1 is the include's parent, so the toolbar sits inside the second layout rather than
        // directly in the root.
        INCLUDES.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{com.meltavex.owner.R.layout.toolbar_layout_common});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.activity_release_pass_3, 3);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.activity_release_pass_4, 4);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.activity_release_pass_5, 5);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.activity_release_pass_6, 6);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.container_view, 7);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.space_text, 8);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.activity_payment_records_5, 9);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.activity_release_pass_10, 10);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.activity_release_pass_11, 11);
        VIEWS_BY_ID.put(com.meltavex.owner.R.id.label, 12);
    }

    public ToolbarEditFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 13, INCLUDES, VIEWS_BY_ID));
    }

    private ToolbarEditFormBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Only slot 2 (the toolbar binding) and slot 8 (space_text) reach the superclass.
        super(bindingComponent, view, ((ToolbarLayoutCommonBinding) views[2]), ((TextView) views[8]));
        // views without a field are still type-checked
        TextView submitText = (TextView) views[12];
        // Edit texts come from slots 3, 5, 6 and 10, images from 4, 9 and 11, the layout from 7
        // and the submit text from 12. Each view must match its cast type, or construction throws
        // ClassCastException.
        EditText firstEdit = (EditText) views[3];
        EditText fourthEdit = (EditText) views[10];
        EditText secondEdit = (EditText) views[5];
        EditText thirdEdit = (EditText) views[6];
        ImageView questionImage = (ImageView) views[9];
        LinearLayout responseItemLayout = (LinearLayout) views[7];
        ImageView phoneImage = (ImageView) views[4];
        ImageView scanImage = (ImageView) views[11];
        ((LinearLayout) views[0]).setTag(null);
        ((LinearLayout) views[1]).setTag(null);
        // links the included toolbar binding back to this one
        if (this.toolbar != null) {
            // The parent link routes the toolbar's rebind requests through this binding.
            setContainedBinding(this.toolbar);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all value; bit 1 is reserved for toolbar changes.
            this.dirtyFlags = 2;
        }
        // Requires the toolbar binding to be non-null.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar makes this binding pending too.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarLayoutCommonBinding toolbarLayoutCommonBinding, int fieldId) {
        // fieldId 0 is the all-properties id; any other property change reported by the toolbar is
        // ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before delegating, and then the toolbar runs its own pending
            // bindings.
            this.dirtyFlags = 0;
        }
        // runs the bindings of the included toolbar
        executeBindingsOn(this.toolbar);
    }

    /**
     * Overwritten with 2 by invalidateAll in the constructor, because field initializers run right
     * after the super call.
     */
    public long dirtyFlags = -1;
}
