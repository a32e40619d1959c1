/*
 * Binds an inflated home screen layout that has no includes. mapBindings fills 33 slots: slot 0 is
 * the root RelativeLayout, and slots 1 to 32 are views found by id through sViewsWithIds. The
 * private constructor casts 25 of those slots into the fields of HomeBaseBinding, clears the
 * root's tag, registers the binding on the root and marks it dirty. There are no observed fields
 * or binding expressions, so mDirtyFlags is the only state. invalidateAll sets it and requests a
 * rebind, executeBindings just zeroes it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.meltavex.owner.R;

import com.meltavex.owner.widget.ImageCycleView;
import com.meltavex.owner.widget.MarqueeView;
import com.meltavex.owner.widget.MultiImages;
import com.meltavex.owner.widget.SuperSwipeRefreshLayout;

public final class HomeBinding extends HomeBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() first runs.
     */
    public long mDirtyFlags = -1;

    static {
        // Each id maps to a fixed slot in the bindings array. These slot numbers must agree with
        // the indexes the constructor reads, and the highest, 32, must stay below the 33 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_sixth, 1);
        sViewsWithIds.put(R.id.icon_first, 2);
        sViewsWithIds.put(R.id.subtitle_view_2, 3);
        sViewsWithIds.put(R.id.fragment_home_main_4, 4);
        sViewsWithIds.put(R.id.icon_second, 5);
        sViewsWithIds.put(R.id.title_view_3, 6);
        sViewsWithIds.put(R.id.fragment_home_main_7, 7);
        sViewsWithIds.put(R.id.refresh_layout_3, 8);
        sViewsWithIds.put(R.id.fragment_home_main_9, 9);
        sViewsWithIds.put(R.id.image_one_3, 10);
        sViewsWithIds.put(R.id.banner_view, 11);
        sViewsWithIds.put(R.id.container_fourth, 12);
        sViewsWithIds.put(R.id.container_third, 13);
        sViewsWithIds.put(R.id.container_second, 14);
        sViewsWithIds.put(R.id.container_fifth, 15);
        sViewsWithIds.put(R.id.container_bottom, 16);
        sViewsWithIds.put(R.id.fragment_home_main_17, 17);
        sViewsWithIds.put(R.id.marquee_view, 18);
        sViewsWithIds.put(R.id.fragment_home_main_19, 19);
        sViewsWithIds.put(R.id.title_second_view, 20);
        sViewsWithIds.put(R.id.images_view, 21);
        sViewsWithIds.put(R.id.fragment_home_main_22, 22);
        sViewsWithIds.put(R.id.list_view_2, 23);
        sViewsWithIds.put(R.id.fragment_home_main_24, 24);
        sViewsWithIds.put(R.id.container_top, 25);
        sViewsWithIds.put(R.id.frame_bottom, 26);
        sViewsWithIds.put(R.id.icon_eighth, 27);
        sViewsWithIds.put(R.id.icon_fifth, 28);
        sViewsWithIds.put(R.id.container_frame, 29);
        sViewsWithIds.put(R.id.icon_sixth, 30);
        sViewsWithIds.put(R.id.icon_fourth, 31);
        sViewsWithIds.put(R.id.icon_seventh, 32);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // sIncludes is null because the layout has no included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so adding a
        // view means matching both its slot and its parameter position. A cast that does not fit
        // the layout's view type throws ClassCastException. Slots 4, 7, 9, 17, 19, 22 and 24 are
        // not passed.
        super(bindingComponent, root, (TextView) bindings[6], (ImageCycleView) bindings[11], (TextView) bindings[3],
                (ImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[10], (ImageView) bindings[31],
                (ImageView) bindings[28], (ImageView) bindings[30], (ImageView) bindings[32],
                (ImageView) bindings[27], (LinearLayout) bindings[25], (FrameLayout) bindings[29],
                (LinearLayout) bindings[14], (LinearLayout) bindings[13], (LinearLayout) bindings[12],
                (LinearLayout) bindings[15], (FrameLayout) bindings[26], (LinearLayout) bindings[1],
                (MultiImages) bindings[21], (MarqueeView) bindings[18], (LinearLayout) bindings[16],
                (TextView) bindings[20], (RecyclerView) bindings[23], (SuperSwipeRefreshLayout) bindings[8]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later. Repeated calls made before that run
        // collapse into a single pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report is ignored, and false tells the
        // caller that nothing needs rebinding.
        return false;
    }
}
