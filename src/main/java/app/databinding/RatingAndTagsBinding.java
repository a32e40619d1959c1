/*
 * Binds a rating and tag form to RatingAndTagsBaseBinding and nests the included toolbar binding.
 * The form has a MaterialRatingBar, a TagFlowLayout, two RecyclerViews, an EditText and several
 * text views. The two-bit dirty mask holds 0x2 after invalidateAll, which also invalidates the
 * toolbar, and gains 0x1 when the toolbar object changes as a whole. executeBindings zeroes the
 * mask and then runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagFlowLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingAndTagsBinding extends RatingAndTagsBaseBinding  {
    public long dirtyFlags = -1;

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public RatingAndTagsBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at 0, the toolbar binding at 1 via includes, and 2 to 12 via
        // viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    private RatingAndTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order. Slots 9 and 8, both RecyclerViews,
        // and the four TextView slots could be swapped without any runtime error, so their order
        // must be kept in step with the base constructor.
        super(bindingComponent, root, (EditText) bindings[6], (LinearLayout) bindings[2], (ToolbarLayoutCommonBinding) bindings[1], (MaterialRatingBar) bindings[4], (RecyclerView) bindings[9], (RecyclerView) bindings[8], (TagFlowLayout) bindings[5], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[3], (RelativeLayout) bindings[11]);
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
        // The rebind is scheduled after the child is invalidated, so when it runs both this mask
        // and the toolbar's are dirty.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work may sit only in the toolbar, because its flags are separate from this mask.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutCommonBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized (this) {
                    // The OR keeps any 0x2 bit from invalidateAll; for example, 0x2 becomes 0x3,
                    // and the next executeBindings resets it to 0.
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
        includes = new IncludedLayouts(13);
        includes.setIncludes(0
            , new String[] {"toolbar_layout_common"}
            , new int[] {1}
            , new int[] {com.meltavex.owner.R.layout.toolbar_layout_common});
        viewIds = new SparseIntArray();
        viewIds.put(com.meltavex.owner.R.id.layout_one_4, 2);
        viewIds.put(com.meltavex.owner.R.id.text_three_6, 3);
        viewIds.put(com.meltavex.owner.R.id.rating_bar_2, 4);
        viewIds.put(com.meltavex.owner.R.id.tag_flow_layout, 5);
        viewIds.put(com.meltavex.owner.R.id.content_input, 6);
        viewIds.put(com.meltavex.owner.R.id.text_one_8, 7);
        viewIds.put(com.meltavex.owner.R.id.photo_recycler_view, 8);
        viewIds.put(com.meltavex.owner.R.id.evaluate_recycler_view, 9);
        viewIds.put(com.meltavex.owner.R.id.submit_button_2, 10);
        viewIds.put(com.meltavex.owner.R.id.relative_layout_one, 11);
        viewIds.put(com.meltavex.owner.R.id.text_two_6, 12);
    }

}
