/*
 * Binds an inflated form layout whose root LinearLayout includes top_arrow_logan_logo_layout, and
 * hands two EditTexts, two TextViews and the included ImageOnlyBinding2 to SearchFormBaseBinding.
 * The public constructor has mapBindings fill a seven-slot array from sIncludes and sViewsWithIds,
 * and the private one casts the slots and registers this binding. mDirtyFlags, guarded by the
 * binding's monitor, records pending work. invalidateAll sets it and requests a rebind, and a
 * change reported by the included binding ORs in a bit. executeBindings clears it before running
 * the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.meltavex.owner.R;

public final class EditTextFormBinding2 extends SearchFormBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() first runs.
     */
    public long mDirtyFlags = -1;

    static {
        // Seven slots: the root at 0, the include at 1 and five id-mapped views at 2 to 6. The
        // count must match the 7 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // An include found directly under slot 0 is stored in slot 1 and inflated from
        // R.layout.top_arrow_logan_logo_layout.
        sIncludes.setIncludes(0, 
            new String[] {"top_arrow_logan_logo_layout"},
            new int[] {1},
            new int[] {R.layout.top_arrow_logan_logo_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_register_3, 2);
        sViewsWithIds.put(R.id.edit_two_2, 3);
        sViewsWithIds.put(R.id.edit_two_3, 4);
        sViewsWithIds.put(R.id.protocol_link, 5);
        sViewsWithIds.put(R.id.submit_view, 6);
    }

    public EditTextFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EditTextFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. Slot 2 is mapped by mapBindings but is not passed to the base.
        super(bindingComponent, root, (EditText) bindings[3], (EditText) bindings[4],
                (ImageOnlyBinding2) bindings[1], (TextView) bindings[5], (TextView) bindings[6]);
        // make the included logo binding point back to this binding
        if (this.searchBar != null) {
            setContainedBinding(this.searchBar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLogo((ImageOnlyBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchLogo(ImageOnlyBinding2 SearchLogo, int fieldId) {
        // field id 0 stands for all fields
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
        executeBindingsOn(searchBar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
