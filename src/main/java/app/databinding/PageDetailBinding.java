/*
 * Binds a detail page layout into 29 slots and passes 24 of them, among them a WebView and the
 * included toolbar binding, to its parent. The constructor clears marker tags, attaches the
 * toolbar and calls invalidateAll. From then on, dirtyFlags and the toolbar's own state decide
 * hasPendingBindings, and executeBindings clears the flags and runs the toolbar's pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

public final class PageDetailBinding extends ActivityCommodityBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 0 is the RelativeLayout root, and slots 1 to 3 are tagged views without ids. Slot 1
        // contains toolbar_layout_common, whose binding is stored in slot 4, and the id map fills
        // slots 5 to 28.
        INCLUDES = new ViewDataBinding.IncludedLayouts(29);
        INCLUDES.setIncludes(1, new String[]{"toolbar_layout_common"}, new int[]{4}, new int[]{R.layout.toolbar_layout_common});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.activity_commodity_details_5, 5);
        VIEWS_WITH_IDS.put(R.id.image_one_3, 6);
        VIEWS_WITH_IDS.put(R.id.tv_title, 7);
        VIEWS_WITH_IDS.put(R.id.text_seven_2, 8);
        VIEWS_WITH_IDS.put(R.id.text_four, 9);
        VIEWS_WITH_IDS.put(R.id.text_six, 10);
        VIEWS_WITH_IDS.put(R.id.text_five, 11);
        VIEWS_WITH_IDS.put(R.id.text_three, 12);
        VIEWS_WITH_IDS.put(R.id.text_two, 13);
        VIEWS_WITH_IDS.put(R.id.text_eight_2, 14);
        VIEWS_WITH_IDS.put(R.id.layout_three_2, 15);
        VIEWS_WITH_IDS.put(R.id.text_nine_3, 16);
        VIEWS_WITH_IDS.put(R.id.layout_two_4, 17);
        VIEWS_WITH_IDS.put(R.id.text_one, 18);
        VIEWS_WITH_IDS.put(R.id.layout_one_7, 19);
        VIEWS_WITH_IDS.put(R.id.text_eleven_2, 20);
        VIEWS_WITH_IDS.put(R.id.text_twelve_2, 21);
        VIEWS_WITH_IDS.put(R.id.layout_four, 22);
        VIEWS_WITH_IDS.put(R.id.text_thirteen, 23);
        VIEWS_WITH_IDS.put(R.id.text_fourteen_2, 24);
        VIEWS_WITH_IDS.put(R.id.details_web_view, 25);
        VIEWS_WITH_IDS.put(R.id.activity_commodity_details_26, 26);
        VIEWS_WITH_IDS.put(R.id.activity_commodity_details_27, 27);
        VIEWS_WITH_IDS.put(R.id.buy_button, 28);
    }
    /**
     * Bit 0x1 marks a toolbar change and bit 0x2 a full invalidation.
     */
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

    public PageDetailBinding(DataBindingComponent BC, View v) {
        this(BC, v, mapBindings(BC, v, 29, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once from the layout and hands them to the base class.
    private PageDetailBinding(DataBindingComponent BC, View v, Object[] bindings) {
        // Arguments follow the parent's order. Slot 6 is the ImageView, slots 3, 19, 17, 15, 1 and
        // 22 are the LinearLayouts, slot 4 is the toolbar binding and slot 25 is the WebView.
        // Every other argument is a TextView.
        super(BC, v, (ImageView) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[19], (LinearLayout) bindings[17], (LinearLayout) bindings[15], (LinearLayout) bindings[1], (LinearLayout) bindings[22], (TextView) bindings[18], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[10], (ToolbarLayoutCommonBinding) bindings[4], (TextView) bindings[28], (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[7], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[23], (TextView) bindings[24], (WebView) bindings[25]);
        this.dirtyFlags = -1L;
        // These four views were located by marker tags, which are cleared once mapping is done.
        // Slot 2 is used only here and is not passed to the parent.
        this.contentLayout.setTag(null);
        this.toolbarContainer.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        ViewDataBinding binding = toolbarBinding;
        if (binding != null) {
            // the included toolbar reports its changes to this binding
            setContainedBinding(binding);
        }
        // Here R is the app's own resource class. Its dataBinding id tags the root so the binding
        // can be fetched from that view.
        v.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean retVal = false;
        switch (localFieldId) {
            case 0:
                retVal = onChangeToolbarBinding((ToolbarLayoutCommonBinding) object, fieldId);
                break;
        }
        return retVal;
    }
    private boolean onChangeToolbarBinding(ToolbarLayoutCommonBinding object, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so ViewDataBinding requests a rebind. Other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an or: 0x2 replaces any earlier bit, including the
            // constructor's -1.
            this.dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // For example, with its own flags at 0 but the toolbar invalidated on its own, this still
        // returns true.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
