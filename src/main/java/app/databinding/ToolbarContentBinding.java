/*
 * Declares an abstract binding base that holds final references to a toolbar screen's views. These
 * are three ImageViews, three LinearLayouts, an included ToolbarLayoutCommonBinding, a
 * SwipeRefreshLayout, a root RelativeLayout, a RecyclerView and three TextViews, all set once by
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Subclasses build the concrete binding and pass in views that are already cast; this class only
 * stores them.
 */
public abstract class ToolbarContentBinding extends ViewDataBinding {

    public final android.widget.ImageView imageTopLeft;
    public final android.widget.ImageView imageTopRight;
    public final android.widget.ImageView layoutPayableIcon;
    public final android.widget.LinearLayout layoutOne;
    public final android.widget.LinearLayout layoutTwo;
    public final android.widget.LinearLayout layoutThree;
    public final app.databinding.ToolbarLayoutCommonBinding toolbar;
    public final SwipeRefreshLayout refreshLayout;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    public ToolbarContentBinding(Object _bindingComponent, View _root, android.widget.ImageView imageTopLeft, android.widget.ImageView imageTopRight, android.widget.ImageView layoutPayableIcon, android.widget.LinearLayout layoutOne, android.widget.LinearLayout layoutTwo, android.widget.LinearLayout layoutThree, app.databinding.ToolbarLayoutCommonBinding toolbar, SwipeRefreshLayout refreshLayout, RelativeLayout rootLayout, RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView footerText) {
        // The 1 tells ViewDataBinding to track one observable local field, id 0, which
        // onFieldChange implementations receive as localFieldId.
        super(_bindingComponent, _root, 1);
        // The fields are final, so each reference stays fixed for the binding's lifetime, and a
        // null argument stays null.
        this.imageTopLeft = imageTopLeft;
        this.imageTopRight = imageTopRight;
        this.layoutPayableIcon = layoutPayableIcon;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
