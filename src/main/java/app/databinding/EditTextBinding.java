/*
 * Binds a LinearLayout-rooted layout holding two TextViews and an AppCompatEditText to the
 * TextInputBinding fields. This concrete class only maps views and tracks one dirty bit, because
 * there are no binding expressions or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class EditTextBinding extends TextInputBinding  {
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds;
    public EditTextBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, then first_text, input_3 and label_2 at slots 1 to 3, as
        // listed in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private EditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // TextInputBinding takes label, input and counter in that order, so slot 3 becomes label,
        // slot 2 becomes input and slot 1 becomes counter. The view named first_text therefore
        // lands in counter.
        super(bindingComponent, root, (TextView) bindings[3], (AppCompatEditText) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.meltavex.owner.R.id.first_text, 1);
        viewIds.put(com.meltavex.owner.R.id.input_3, 2);
        viewIds.put(com.meltavex.owner.R.id.label_2, 3);
    }
}
