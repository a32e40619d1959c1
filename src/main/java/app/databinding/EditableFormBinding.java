/*
 * Binds a form layout with a RelativeLayout root (slot 0) that includes the common toolbar (slot
 * 1), plus eleven id-mapped views in slots 2–12. The base class receives an EditText, two
 * RecyclerViews, the toolbar binding and several TextViews. The constructor maps the views, makes
 * the toolbar a child binding, tags the root and invalidates everything. The dirty-flag flow
 * matches the other toolbar bindings: invalidateAll sets bit 1 and invalidates the toolbar, a
 * toolbar change sets bit 0, and executeBindings clears both bits before running the toolbar's
 * pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;

public final class EditableFormBinding
        extends EditableBaseBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags = -1L;

    static {
        // Thirteen slots: root 0, the toolbar binding at 1 (included from the view in slot 0), and
        // ids 2–12 below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(0,
                new String[]{"toolbar_layout_common"},
                new int[]{1},
                new int[]{R.layout.toolbar_layout_common});
        // Each id's value is its slot index; the private constructor reads the array by these
        // numbers.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_clear, 2);
        VIEW_IDS.put(R.id.ll_form, 3);
        VIEW_IDS.put(R.id.tv_desc, 4);
        VIEW_IDS.put(R.id.tv_error, 5);
        VIEW_IDS.put(R.id.rv_picker_list, 6);
        VIEW_IDS.put(R.id.tv_submit, 7);
        VIEW_IDS.put(com.meltavex.owner.R.id.ll_content, 8);
        VIEW_IDS.put(R.id.et_input, 9);
        VIEW_IDS.put(R.id.tv_hint, 10);
        VIEW_IDS.put(R.id.rv_list, 11);
        VIEW_IDS.put(R.id.tv_label, 12);
    }

    public EditableFormBinding(DataBindingComponent bindingComponent, View paramView) {
        // mapBindings walks the view tree once and fills all 13 slots before the private
        // constructor runs.
        this(bindingComponent, paramView, mapBindings(bindingComponent, paramView, 13, INCLUDES, VIEW_IDS));
    }

    private EditableFormBinding(DataBindingComponent bindingComponent, View paramView, Object[] bindings) {
        // Slot 9 holds et_input, which is why bindings[9] is the EditText argument; a layout whose
        // view at a slot has another type fails here with ClassCastException.
        super(bindingComponent,
                paramView,
                (TextView) bindings[12],
                (EditText) bindings[9],
                (LinearLayout) bindings[3],
                (ToolbarLayoutCommonBinding) bindings[1],
                (RecyclerView) bindings[11],
                (RecyclerView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[4]);
        ViewDataBinding included = toolbarLayout;
        if (included != null) {
            // Links the toolbar as a contained binding so its rebind requests are handled by this
            // binding.
            setContainedBinding(included);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so DataBindingUtil.getBinding returns it.
        paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    private boolean onChangeToolbarLayout(ToolbarLayoutCommonBinding paramToolbarLayoutCommonBinding, int paramInt) {
        // Only the catch-all field id 0 marks the toolbar as changed.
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
        // The flags are cleared before the toolbar runs, so a change it reports during execution
        // sets a new bit instead of being lost.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 stands for a full rebind; after it is set, the toolbar is invalidated and a
            // rebind is scheduled.
            mDirtyFlags = 2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Local field 0 is the toolbar binding; changes from any other field are not handled.
        if (paramInt1 != 0) {
            return false;
        }
        return onChangeToolbarLayout((ToolbarLayoutCommonBinding) paramObject, paramInt2);
    }
}
