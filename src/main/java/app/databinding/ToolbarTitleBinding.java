/*
 * Binding for a toolbar layout whose LinearLayout root holds a Toolbar, a back image button, a
 * title and a second text view. mapBindings fills five slots. ImageButtonBarBindingBase receives
 * the button, the root and the title, while the Toolbar and the second text are only type-checked.
 * The binding then registers itself on the root and marks itself dirty, and executeBindings only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

public final class ToolbarTitleBinding extends ImageButtonBarBindingBase {

    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // Four ids plus the root in slot 0 give the five slots requested from mapBindings.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.records_toolbar_layout_1, 1);
        VIEWS_BY_ID.put(R.id.back_button, 2);
        VIEWS_BY_ID.put(R.id.tv_title, 3);
        VIEWS_BY_ID.put(R.id.records_toolbar_layout_4, 4);
    }

    public ToolbarTitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEWS_BY_ID));
    }

    private ToolbarTitleBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The root (slot 0) is passed as a LinearLayout, with back_button from slot 2 and tv_title
        // from slot 3.
        super(bindingComponent, view, ((ImageButton) views[2]), ((LinearLayout) views[0]), ((TextView) views[3]));
        // views without a field are still type-checked
        Toolbar toolbar = (Toolbar) views[1];
        // Slot 1 must be a Toolbar and slot 4 a TextView, or construction throws
        // ClassCastException.
        TextView rightText = (TextView) views[4];
        // Clears the tag on the container field supplied by the superclass.
        this.container.setTag(null);
        // The library's dataBinding id is named in full because R in this file is the app's
        // resource class.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the binding dirty until executeBindings resets it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 1 by invalidateAll in the constructor, because field initializers run right
     * after the super call.
     */
    public long dirtyFlags = -1;
}
