/*
 * Concrete binding for a rating form with a star rating bar, a score label, a text input and a
 * toolbar include. mapBindings fills seven slots, and the private constructor casts them in the
 * superclass's argument order, links the toolbar as a child and invalidates all. Dirty bits under
 * this object's lock record a full invalidate (0x2) and a toolbar change (0x1). executeBindings
 * clears them and runs the toolbar's bindings.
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

public final class RatingFormBinding extends RatingEditBinding{

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar include lives inside slot 1, the inner LinearLayout, and takes slot 2, so
        // ids start at 3.
        includes.setIncludes(1, new String[] {"toolbar_layout_common"}, new int[] {2}, new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.meltavex.owner.R.id.rating_bar, 3);
        viewsWithIds.put(com.meltavex.owner.R.id.input, 4);
        viewsWithIds.put(com.meltavex.owner.R.id.score_text, 5);
        viewsWithIds.put(com.meltavex.owner.R.id.label, 6);
    }

    public long mDirtyFlags = -1;

    public RatingFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private RatingFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as label (6), input (4), rating_bar (3), toolbar (2) and score_text (5).
        super(bindingComponent, root, (TextView) bindings[6], (EditText) bindings[4], (XLHRatingBar) bindings[3],
                (ToolbarLayoutCommonBinding) bindings[2], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);

        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing before forwarding lets a change that arrives in the meantime mark the binding
        // dirty again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so it also has pending work when the rebind runs.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeState((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeState(ToolbarLayoutCommonBinding toolbar, int fieldId) {
        // A toolbar change with field id 0 sets bit 0x1 and asks for a rebind by returning true.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
