/*
 * Binds a LinearLayout root (slot 0) that includes a logo header layout, plus a custom password
 * field and three TextViews in slots 2–5. The header's binding is stored in slot 1 as an
 * ImageOnlyBinding2 and is kept as iconBinding. The constructor attaches iconBinding as a child,
 * tags the root and invalidates everything. invalidateAll sets bit 1 and cascades to iconBinding,
 * a change in iconBinding sets bit 0, and executeBindings clears both bits before running the
 * header's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;
import com.meltavex.owner.widget.PasswordEditText;

public final class LoginPasswordBinding
        extends PasswordFormBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1L;

    static {
        // Six slots: the root, the header binding at 1, and four mapped views at 2–5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0,
                new String[]{"top_arrow_logan_logo_layout"},
                new int[]{1},
                new int[]{R.layout.top_arrow_logan_logo_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.meltavex.owner.R.id.tv_desc, 2);
        VIEW_IDS.put(R.id.et_password, 3);
        VIEW_IDS.put(R.id.tv_forget_password, 4);
        VIEW_IDS.put(R.id.tv_login, 5);
    }

    public LoginPasswordBinding(DataBindingComponent bindingComponent, View paramView) {
        // The slot count 6 has to cover the highest index in VIEW_IDS, which is 5 for tv_login.
        this(bindingComponent, paramView, mapBindings(bindingComponent, paramView, 6, INCLUDES, VIEW_IDS));
    }

    private LoginPasswordBinding(DataBindingComponent bindingComponent, View paramView, Object[] bindings) {
        // et_password sits in slot 3, so bindings[3] is cast to the custom PasswordEditText; the
        // header binding from slot 1 is cast to ImageOnlyBinding2.
        super(bindingComponent,
                paramView,
                (PasswordEditText) bindings[3],
                (ImageOnlyBinding2) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        ViewDataBinding included = iconBinding;
        if (included != null) {
            // Contained status routes the header binding's rebind requests through this binding.
            setContainedBinding(included);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    private boolean onChangeIconBinding(ImageOnlyBinding2 paramImageOnlyBinding2, int paramInt) {
        // Any change reported with the catch-all id 0 marks the header dirty through bit 0.
        if (paramInt == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the header binding's pending updates right after this binding's own flags are
        // cleared.
        executeBindingsOn(iconBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding has no bit set, so pending work in the header still
        // counts.
        return iconBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-invalidation bit, then invalidates the header and
            // schedules a rebind.
            mDirtyFlags = 2L;
        }
        iconBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Only local field 0, the header binding, is observed.
        if (paramInt1 != 0) {
            return false;
        }
        return onChangeIconBinding((ImageOnlyBinding2) paramObject, paramInt2);
    }
}
