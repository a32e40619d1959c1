/*
 * Concrete binding for an item with decrement and increment image views, a NumInputView and four
 * text views, mapped from an eight-slot view tree and passed to AbstractNumInputBinding. It tracks
 * a single dirty bit: invalidateAll() sets 0x1 and schedules a rebind, executeBindings() clears it
 * without setting any view value, and no field change marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.meltavex.owner.widget.NumInputView;

public final class NumInputItemBinding extends AbstractNumInputBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide which constructor argument each view becomes; decrement_button at
        // slot 1 is passed as the second view, cast to ImageView.
        sViewsWithIds.put(com.meltavex.owner.R.id.decrement_button, 1);
        sViewsWithIds.put(com.meltavex.owner.R.id.increment_button, 2);
        sViewsWithIds.put(com.meltavex.owner.R.id.text_seven, 3);
        sViewsWithIds.put(com.meltavex.owner.R.id.max_text, 4);
        sViewsWithIds.put(com.meltavex.owner.R.id.num_input, 5);
        sViewsWithIds.put(com.meltavex.owner.R.id.tv_deduction_total, 6);
        sViewsWithIds.put(com.meltavex.owner.R.id.btn_pay, 7);
    }
    /**
     * All bits start set, then the constructor's invalidateAll() narrows them to 0x1.
     */
    public long mDirtyFlags = -1L;

    public NumInputItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 8 covers slots 0 to 7, where 7 is btn_pay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private NumInputItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (NumInputView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) returns it.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty at once, so hasPendingBindings() reports true until executeBindings() clears it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
