/*
 * Concrete binding for a detail screen with a toolbar include, status and pending groups, many
 * text views and several buttons. Construction runs in two steps: mapBindings walks the inflated
 * tree into 17 slots, then the private constructor casts each slot to the type the superclass
 * expects. That constructor also clears layout tags on the three container slots, links the
 * toolbar as a child binding and invalidates everything. Pending work is kept as bits in
 * mDirtyFlags under this object's lock and is handed on to the toolbar when bindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class DetailBinding extends DetailBindingBase{

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot 1 contains one toolbar_layout_common include whose binding lands in slot 3. Slots
        // 0, 1 and 2 are the tagged containers, so id lookups start at 4.
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(1, new String[] {"toolbar_layout_common"}, new int[] {3}, new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
        viewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot that the private constructor reads back by index; for
        // example, share_button goes to slot 16 and is passed as the fourth view argument.
        viewsWithIds.put(com.meltavex.owner.R.id.pending_group, 4);
        viewsWithIds.put(com.meltavex.owner.R.id.copy_button, 5);
        viewsWithIds.put(com.meltavex.owner.R.id.cancel_button, 6);
        viewsWithIds.put(com.meltavex.owner.R.id.status_text, 7);
        viewsWithIds.put(com.meltavex.owner.R.id.status_group, 8);
        viewsWithIds.put(com.meltavex.owner.R.id.save_button, 9);
        viewsWithIds.put(com.meltavex.owner.R.id.visitor_name_text, 10);
        viewsWithIds.put(com.meltavex.owner.R.id.text_seven, 11);
        viewsWithIds.put(com.meltavex.owner.R.id.phone_text_2, 12);
        viewsWithIds.put(com.meltavex.owner.R.id.hint_text_2, 13);
        viewsWithIds.put(com.meltavex.owner.R.id.vs_num_text, 14);
        viewsWithIds.put(com.meltavex.owner.R.id.space_text, 15);
        viewsWithIds.put(com.meltavex.owner.R.id.share_button, 16);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true from creation until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1;

    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass parameter order, so slots appear out of sequence. A
        // wrong index here gives a ClassCastException or puts the wrong view in a field.
        super(bindingComponent, root, (LinearLayout) bindings[4], (LinearLayout) bindings[8],
                (ToolbarLayoutCommonBinding) bindings[3], (TextView) bindings[16], (TextView) bindings[9],
                (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[10],
                (TextView) bindings[14]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);

        // Makes the toolbar rebind as part of this binding instead of on its own schedule.
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        root.setTag(R.id.dataBinding, this);
        // Called last, so the toolbar is already linked when it is invalidated.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Pushes the toolbar's pending values through now; this class sets none of its own views.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the whole-layout bit, distinct from the 0x1 toolbar-change bit set in
            // onFieldChangeState.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0, the toolbar, is the only observed field; other ids report no
                // change.
                return onFieldChangeState((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeState(ToolbarLayoutCommonBinding toolbar, int fieldId) {
        // Field id 0 from the toolbar marks a change: bit 0x1 is OR-ed in, and true tells the
        // library to schedule a rebind.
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
            // Checks its own flags under the lock first, then the toolbar, so a pending child also
            // counts.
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
