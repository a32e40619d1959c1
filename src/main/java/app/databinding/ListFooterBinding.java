/*
 * Binds a LinearLayout-rooted list screen, whose toolbar is an included layout, to
 * RecyclerListBinding2's container, toolbar, RecyclerView and emptyText fields. A two-bit dirty
 * mask tracks pending work: invalidateAll sets 0x2 and also invalidates the toolbar, and a
 * whole-object toolbar change sets 0x1. executeBindings clears the mask and then rebinds the
 * toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public final class ListFooterBinding extends RecyclerListBinding2  {
    public long dirtyFlags = -1;

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public ListFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the toolbar binding at 1 from includes, and slots 2 to 4 from
        // viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ListFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[2], (ToolbarLayoutCommonBinding) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3]);
        // Nesting works on this.toolbar because RecyclerListBinding2's constructor has already
        // stored slot 1 there.
        setContainedBinding(this.toolbar);
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // RecyclerListBinding2 declares one local field, so id 0 is the only case and any
                // other id returns false.
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutCommonBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    static {
        includes = new IncludedLayouts(5);
        // Index 0 means the include sits directly under the root view, unlike the layouts where it
        // sits inside slot 1.
        includes.setIncludes(0
            , new String[] {"toolbar_layout_common"}
            , new int[] {1}
            , new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
        viewIds = new SparseIntArray();
        viewIds.put(com.meltavex.owner.R.id.container_3, 2);
        viewIds.put(com.meltavex.owner.R.id.empty_text_2, 3);
        viewIds.put(com.meltavex.owner.R.id.recycler_view_11, 4);
    }

}
