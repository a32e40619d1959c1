/*
 * Binds a RelativeLayout-rooted list screen. The constructor maps ten view slots, hands eight of
 * them to ContentListBaseBinding in that class's parameter order, and registers itself on the
 * root. With no binding expressions or observed fields, rebinding only sets and clears a one-bit
 * dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;

public final class ContentListBinding extends ContentListBaseBinding  {
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds;
    public ContentListBinding(DataBindingComponent bindingComponent, View root) {
        // Array length 10 covers slot 0 for the root plus slots 1 through 9 listed in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private ContentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base constructor's parameters. Swapping views of
        // different types throws ClassCastException, and swapping two ImageViews or two TextViews
        // silently binds the wrong view.
        super(bindingComponent, root, (ImageView) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[3], (RelativeLayout) bindings[7], (RecyclerView) bindings[8], (TextView) bindings[6], (TextView) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding,this);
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
        viewIds.put(R.id.ll_content, 1);
        viewIds.put(R.id.action_button, 2);
        viewIds.put(R.id.community_layout, 3);
        viewIds.put(R.id.avatar_image_2, 4);
        viewIds.put(R.id.name_text, 5);
        viewIds.put(R.id.address_text, 6);
        viewIds.put(R.id.user_info_layout, 7);
        viewIds.put(R.id.recycler_view_11, 8);
        viewIds.put(R.id.fragment_mine_main_9, 9);
    }
}
