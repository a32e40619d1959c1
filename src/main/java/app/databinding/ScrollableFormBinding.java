/*
 * Binds a scrolling form layout of 29 slots whose toolbar_layout_common include sits inside the
 * LinearLayout in slot 1. The private constructor casts 26 slots into ScrollableFormBaseBinding:
 * seventeen TextViews, three ImageViews, four LinearLayouts, a RecyclerView and the toolbar
 * binding. It then clears tags on four views, links the toolbar and registers on the root.
 * mDirtyFlags holds this binding's pending state under its monitor, and invalidateAll or a toolbar
 * change sets bits in it. executeBindings clears the flags before running the toolbar, and
 * hasPendingBindings also asks the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;

public final class ScrollableFormBinding extends ScrollableFormBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() first runs.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Slot 4 receives the include's binding, and views with ids take slots 5 to 28. That
        // leaves slots 0 to 3 for views that mapBindings finds by tag.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout_common"},
            new int[] {4},
            new int[] {R.layout.toolbar_layout_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_three_3, 5);
        sViewsWithIds.put(R.id.text_fourteen, 6);
        sViewsWithIds.put(R.id.avatar_layout, 7);
        sViewsWithIds.put(R.id.name_text, 8);
        sViewsWithIds.put(R.id.phone_text_2, 9);
        sViewsWithIds.put(R.id.share_button, 10);
        sViewsWithIds.put(R.id.image_one_4, 11);
        sViewsWithIds.put(R.id.image_three_3, 12);
        sViewsWithIds.put(R.id.image_two_3, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.text_seven_2, 15);
        sViewsWithIds.put(R.id.text_nine_3, 16);
        sViewsWithIds.put(R.id.text_ten, 17);
        sViewsWithIds.put(R.id.text_five_4, 18);
        sViewsWithIds.put(R.id.text_twelve, 19);
        sViewsWithIds.put(R.id.contact_button, 20);
        sViewsWithIds.put(R.id.text_six_3, 21);
        sViewsWithIds.put(R.id.text_three_5, 22);
        sViewsWithIds.put(R.id.text_nine_2, 23);
        sViewsWithIds.put(R.id.text_two_5, 24);
        sViewsWithIds.put(R.id.text_eleven, 25);
        sViewsWithIds.put(R.id.list_following, 26);
        sViewsWithIds.put(R.id.layout_one_3, 27);
        sViewsWithIds.put(R.id.text_one_6, 28);
    }

    public ScrollableFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ScrollableFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order (slot 27 comes
        // before slot 3), so adding a view means matching both. Each cast must also match the
        // layout's view type, or ClassCastException is thrown.
        super(bindingComponent, root, (ImageView) bindings[11], (ImageView) bindings[13], (ImageView) bindings[12],
                (LinearLayout) bindings[27], (LinearLayout) bindings[3], (LinearLayout) bindings[5],
                (LinearLayout) bindings[1], (RecyclerView) bindings[26], (ToolbarLayoutCommonBinding) bindings[4],
                (TextView) bindings[10], (TextView) bindings[20], (TextView) bindings[28], (TextView) bindings[24],
                (TextView) bindings[22], (TextView) bindings[8], (TextView) bindings[18], (TextView) bindings[21],
                (TextView) bindings[9], (TextView) bindings[15], (TextView) bindings[23], (TextView) bindings[17],
                (TextView) bindings[25], (TextView) bindings[19], (TextView) bindings[16], (TextView) bindings[6],
                (TextView) bindings[14]);
        // Tags are cleared on these two fields and on slots 0 and 2 once mapBindings has placed
        // them.
        this.layoutOne.setTag(null);
        this.listFollowing.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // make the included toolbar binding point back to this binding
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarLayoutCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarLayoutCommonBinding Toolbar, int fieldId) {
        // field id 0 stands for all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks a toolbar change. Bit 0x2 is set only by invalidateAll().
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This runs only after the flags are cleared, so a toolbar change reported during the call
        // leaves 0x1 set for another pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, and the toolbar's invalidateAll below makes its
                // own pending state true as well.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
