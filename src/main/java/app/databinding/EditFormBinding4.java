/*
 * Binds a layout whose root RelativeLayout contains the shared toolbar include and nine views
 * found by id, and hands them to the InvoiceDetailBinding superclass as typed fields. The public
 * constructor asks mapBindings for an 11-slot array, and the private one casts each slot into a
 * superclass argument. The long dirtyFlags is read and written only while synchronized on this:
 * invalidateAll() sets it and requests a rebind, onFieldChange() ORs in a bit when the toolbar
 * include changes, and executeBindings() clears it and then runs the include's bindings. No data
 * expressions are bound here, so executing only resets state and forwards to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

public final class EditFormBinding4 extends InvoiceDetailBinding
{

    /**
     * Records that slot 0, the root, contains the toolbar include, whose binding goes in slot 1.
     * The 11 passed to IncludedLayouts matches the slot count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 2 to 10, since slot 0 is the root and slot 1 the include. Putting the
     * same id twice would overwrite the earlier slot.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 with every bit set; invalidateAll() at the end of the constructor replaces it
     * with 2.
     */
    public long dirtyFlags = -1L;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(11)).setIncludes(0, new String[] { "toolbar_layout_common" }, new int[] { 1 }, new int[] { R.layout.toolbar_layout_common });
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_title, 2);
        EditFormBinding4.sViewsWithIds.put(R.id.name_text_2, 3);
        EditFormBinding4.sViewsWithIds.put(R.id.download_button, 4);
        EditFormBinding4.sViewsWithIds.put(R.id.email_text, 5);
        EditFormBinding4.sViewsWithIds.put(R.id.edit_button, 6);
        EditFormBinding4.sViewsWithIds.put(R.id.send_button, 7);
        EditFormBinding4.sViewsWithIds.put(R.id.create_time_text, 8);
        EditFormBinding4.sViewsWithIds.put(R.id.organization_code_text, 9);
        EditFormBinding4.sViewsWithIds.put(R.id.amount_text_2, 10);
    }

    public EditFormBinding4(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree and fills an array of 11 slots from sIncludes and
        // sViewsWithIds, so the count has to cover the highest slot, 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, EditFormBinding4.sIncludes, EditFormBinding4.sViewsWithIds));
    }

    // Receives the views resolved by mapBindings, indexed as in sViewsWithIds.
    private EditFormBinding4(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The superclass takes its arguments in its own order, not slot order, so each one is
        // picked by index. For example, the first argument is slot 5, the email_text view, cast to
        // EditText, and the second is slot 6, edit_button, cast to ImageView. A wrong index binds
        // the wrong view or throws ClassCastException.
        super(bindingComponent, view, (EditText) bindings[5], (ImageView) bindings[6], (ToolbarLayoutCommonBinding) bindings[1], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[2]);
        // Link the included toolbar binding back to this binding
        if (this.toolbarInclude != null) {
            // setContainedBinding makes the include send its rebind requests through this binding.
            setContainedBinding(this.toolbarInclude);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets it be looked up later from the root
        // view.
        view.setTag(R.id.dataBinding, this);
        // This runs last, so toolbarInclude is already set when invalidateAll() forwards to it.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The lock keeps this reset from interleaving with invalidateAll() or onFieldChange() on
        // another thread.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Own flags are cleared first, then executeBindingsOn() is called on the include, so a null include would
        // throw here.
        executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Work still pending in the toolbar include counts as pending here, so callers also see
        // the toolbar's changes.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) is the full rebind. Bit 0 belongs to include changes set in onFieldChange().
            this.dirtyFlags = 2L;
        }
        // The include is marked dirty too, so a full rebind refreshes the toolbar as well.
        this.toolbarInclude.invalidateAll();
        // Schedules executeBindings() for later instead of running it now.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the toolbar include. No other local field is observed, so any other id
        // returns false.
        if (localFieldId == 0) {
            final ToolbarLayoutCommonBinding toolbarLayoutCommonBinding = (ToolbarLayoutCommonBinding)object;
            // Only field id 0 marks the include dirty. Any other id returns false, and
            // ViewDataBinding then requests no rebind.
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                // Bit 0 is ORed in next to any pending bit 1, so 2 becomes 3. hasPendingBindings()
                // reports true until executeBindings() clears both bits.
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
