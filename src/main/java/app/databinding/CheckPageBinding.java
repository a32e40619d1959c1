/*
 * Abstract binding that exposes the views of a check page as public final fields: a checkbox,
 * three linear layouts, a swipe-refresh layout, a recycler view, several plain and
 * TypeFaceTextView text views, and an included toolbar binding. A subclass finds the views in the
 * inflated hierarchy and passes them to the constructor, which only stores them. Callers then
 * reach each view directly through its field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltavex.owner.widget.TypeFaceTextView;

public abstract class CheckPageBinding extends ViewDataBinding {
    public final CheckBox agreeCheck;
    public final LinearLayout bottomLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout topLayout;
    public final app.databinding.ToolbarLayoutCommonBinding toolbar;
    public final TextView actionText;
    public final TextView noteText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TypeFaceTextView summaryText;
    public final TypeFaceTextView nameText;
    public final TypeFaceTextView valueText;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView listView;

    /**
     * Parameter order differs from field order, so views must be passed by position as listed
     * here. Each argument is stored in the field of the same name.
     */
    public CheckPageBinding(Object _bindingComponent, View _root
        , CheckBox agreeCheck
        , LinearLayout bottomLayout
        , LinearLayout middleLayout
        , LinearLayout topLayout
        , app.databinding.ToolbarLayoutCommonBinding toolbar
        , RecyclerView listView
        , SwipeRefreshLayout refreshLayout
        , TextView actionText
        , TextView noteText
        , TextView subtitleText
        , TypeFaceTextView summaryText
        , TextView titleText
        , TypeFaceTextView nameText
        , TypeFaceTextView valueText
        ) {
        // Reserves one observable local field, which CheckPageBindingImpl handles as field id 0
        // for the toolbar.
        super(_bindingComponent, _root, 1);
        this.agreeCheck = agreeCheck;
        this.bottomLayout = bottomLayout;
        this.middleLayout = middleLayout;
        this.topLayout = topLayout;
        this.toolbar = toolbar;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.actionText = actionText;
        this.noteText = noteText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.nameText = nameText;
        this.valueText = valueText;
    }
}
