/*
 * Binds a list screen made of a RelativeLayout root, a LinearLayout holding an included toolbar, a
 * RecyclerView and a text view, and hands them to BaseListBinding2. One mapBindings pass fills
 * five slots. The constructor then clears lookup tags, registers the toolbar binding and calls
 * invalidateAll. Bit 0x2 marks a full invalidation and 0x1 a toolbar change. executeBindings
 * clears both bits and runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;

public final class RecyclerToolbarBinding3 extends BaseListBinding2 {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits in slot 1 and its binding is stored in slot 2; 5 is the array size.
        includes.setIncludes(1, new String[]{ "toolbar_layout_common" }, new int[]{ 2 }, new int[]{ R.layout.toolbar_layout_common });
        viewIds = new SparseIntArray();
        // These ids fill slots 3 and 4.
        viewIds.put(R.id.recycler_view, 3);
        viewIds.put(R.id.todo_view, 4);
    }

    public RecyclerToolbarBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    // Takes the views collected by a single mapBindings call.
    private RecyclerToolbarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 1, the include's container, first, then the list, the toolbar binding and
        // the text view.
        super(bindingComponent, root, (LinearLayout) bindings[1], (RecyclerView) bindings[3], (ToolbarLayoutCommonBinding) bindings[2], (TextView) bindings[4]);
        this.footerLayout.setTag(null);
        ((RelativeLayout)bindings[0]).setTag(null);
        // Routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.toolbarBinding);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the toolbar is registered, since it also invalidates the toolbar.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 2 replaces any pending toolbar bit; the next line refreshes the toolbar itself.
                this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only when this binding's own flags are 0.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarLayoutCommonBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // any change of the included toolbar
            case 0: {
                synchronized(this) {
                        // Example: flags of 0 become 1 and flags of 2 become 3; executeBindings
                        // later resets them to 0.
                        this.dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this rebind.
        executeBindingsOn(toolbarBinding);
    }

}
