/*
 * Binds a calendar screen layout that embeds the common toolbar layout. Static tables assign each
 * view id and the include to a slot, mapBindings fills the slots from the view tree, and the
 * constructor casts them in the superclass's parameter order. invalidateAll() marks this binding
 * and the toolbar dirty and schedules a rebind. executeBindings() clears the flags and then runs
 * the toolbar's own pass. No variables are bound, so a pass updates no views of its own beyond the
 * toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;

public final class CalendarBinding extends AppointmentTimeBinding {
    /**
     * Describes the single include in this layout; its 13 slots match the count passed to
     * mapBindings.
     */
    public static final IncludedLayouts includes;
    /**
     * Maps view ids to slots 3 to 12 of the array mapBindings returns; slots 0 to 2 are the root,
     * the container and the toolbar include.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, with every bit set, so the binding reads as dirty until the constructor's
     * invalidateAll() sets it to 2.
     */
    public long dirtyFlags = -1;

    static {
        includes = new IncludedLayouts(13);
        // The common toolbar layout sits in the container at index 1 and is bound at index 2
        includes.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{2}, new int[]{R.layout.toolbar_layout_common});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_one_5, 3);
        viewsWithIds.put(R.id.week_day_list, 4);
        viewsWithIds.put(R.id.image_one_7, 5);
        viewsWithIds.put(R.id.afternoon_list, 6);
        viewsWithIds.put(R.id.morning_list, 7);
        viewsWithIds.put(R.id.confirm_button, 8);
        viewsWithIds.put(R.id.layout_two_5, 9);
        viewsWithIds.put(R.id.tv_title, 10);
        viewsWithIds.put(R.id.nav_back, 11);
        viewsWithIds.put(R.id.calendar_view, 12);
    }

    public CalendarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the views under root and returns 13 slots, placed by the id table and
        // the include description; the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private CalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 12 is the
        // CalendarView, slot 2 the toolbar binding and slot 8 the last TextView. A wrong index
        // makes the cast throw ClassCastException.
        super(bindingComponent, root, (CalendarView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[9], (LinearLayout) bindings[1], (RecyclerView) bindings[6], (RecyclerView) bindings[7], (RecyclerView) bindings[4], (ToolbarLayoutCommonBinding) bindings[2], (TextView) bindings[8]);
        // mapBindings located the container and the root by their tags; clearing the tags leaves
        // them free for other use.
        this.contentLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        if (this.toolbar != null) {
            // Set before invalidateAll() below, which calls into the toolbar.
            setContainedBinding(this.toolbar);
        }
        // Tagging the root with this binding lets DataBindingUtil.getBinding(root) return it
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The toolbar's pending bindings run in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is asked outside the lock, so pending work there also counts as pending
        // here.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-refresh bit, and bit 1 stays free for toolbar changes.
            this.dirtyFlags = 2;
        }
        // Invalidating the toolbar as well means one call refreshes the whole screen.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the toolbar binding; any other id is not observed and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarLayoutCommonBinding Toolbar, int fieldId) {
        // fieldId 0 stands for all of the toolbar's properties, and other ids are ignored.
        // Returning true asks the library to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                // The OR keeps bit 2, so the value goes from 2 to 3 until executeBindings() clears it.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
