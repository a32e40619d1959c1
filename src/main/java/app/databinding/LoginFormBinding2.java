/*
 * Binds a form made of an included header layout plus two EditText inputs, two toggle images and a
 * submit view, all placed in seven slots by mapBindings. The private constructor casts these slots
 * into the superclass fields and puts the header binding in topLogoLayout. dirtyFlags holds 2
 * after invalidateAll() and gains bit 1 when the header reports field 0 changed. executeBindings()
 * clears the flags and then runs the header's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class LoginFormBinding2 extends ActivityFindPasswordSetBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 includes top_arrow_logan_logo_layout, whose binding goes in slot 1,
        // out of 7 slots in all.
        INCLUDES.setIncludes(0, new String[]{"top_arrow_logan_logo_layout"}, new int[]{1}, new int[]{com.meltavex.owner.R.layout.top_arrow_logan_logo_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        // These ids fill slots 2 to 6.
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.password_input, 2);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.password_toggle, 3);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.confirm_input, 4);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.confirm_toggle, 5);
        VIEWS_WITH_IDS.put(com.meltavex.owner.R.id.submit_button, 6);
    }

    public LoginFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    // Views are mapped before the base constructor receives them.
    private LoginFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is not the slot order: confirm_input (slot 4) comes before
        // password_input (slot 2), and the toggle in slot 5 comes before the one in slot 3.
        super(bindingComponent, root, (EditText) bindings[4], (EditText) bindings[2], (ImageView) bindings[5], (ImageView) bindings[3],
                (ImageOnlyBinding2) bindings[1], (TextView) bindings[6]);
        // -1 keeps every bit set until invalidateAll() narrows it to 2.
        this.dirtyFlags = -1L;
        // Links the included header binding back to this one.
        if (this.topLogoLayout != null) {
            setContainedBinding(this.topLogoLayout);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The header is a separate binding, so its pending work is executed from here.
        executeBindingsOn(this.topLogoLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty header makes this binding report pending work even when its own flags are 0.
        if (this.topLogoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The header is invalidated too, so one scheduled pass refreshes both.
        this.topLogoLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTopLogoLayout((ImageOnlyBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopLogoLayout(ImageOnlyBinding2 topLogoLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Header field 0 ORs in bit 1, so flags 2 become 3; returning true requests a
                    // rebind.
                    this.dirtyFlags |= 1;
                }
                return true;

        }
        return false;
    }

}
