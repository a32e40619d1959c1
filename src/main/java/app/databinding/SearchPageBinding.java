/*
 * Abstract binding that exposes the views of a search page as public final fields: two edit texts,
 * three image icons, four linear layouts, a RelativeLayout field rootLayout, a swipe-refresh
 * layout, two recycler views, six text views and an included toolbar binding. The constructor
 * stores each argument under the field of the same name and does nothing else, so the subclass
 * decides which inflated view fills each field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SearchPageBinding extends ViewDataBinding {
    public final EditText codeInput;
    public final EditText searchInput;
    public final ImageView backIcon;
    public final ImageView clearIcon;
    public final ImageView searchIcon;
    public final LinearLayout contentLayout;
    public final LinearLayout emptyLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final app.databinding.ToolbarLayoutCommonBinding toolbar;
    public final TextView actionText;
    public final TextView countText;
    public final TextView hintText;
    public final TextView messageText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final RelativeLayout rootLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView listView;
    public final RecyclerView resultList;

    /**
     * Parameters follow a different order from the fields, with the toolbar between footerLayout
     * and headerLayout, so a subclass must pass views in exactly this sequence.
     */
    public SearchPageBinding(Object _bindingComponent, View _root
        , EditText codeInput
        , EditText searchInput
        , ImageView backIcon
        , ImageView clearIcon
        , ImageView searchIcon
        , LinearLayout contentLayout
        , LinearLayout emptyLayout
        , LinearLayout footerLayout
        , app.databinding.ToolbarLayoutCommonBinding toolbar
        , LinearLayout headerLayout
        , SwipeRefreshLayout refreshLayout
        , RelativeLayout rootLayout
        , RecyclerView listView
        , RecyclerView resultList
        , TextView actionText
        , TextView countText
        , TextView hintText
        , TextView messageText
        , TextView subtitleText
        , TextView titleText
        ) {
        // Reserves one observable local field slot, which SearchPageBindingImpl handles as field
        // id 0 for the toolbar.
        super(_bindingComponent, _root, 1);
        this.codeInput = codeInput;
        this.searchInput = searchInput;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.footerLayout = footerLayout;
        // The toolbar is a nested binding rather than a View, so callers reach its views through
        // it.
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.resultList = resultList;
        this.actionText = actionText;
        this.countText = countText;
        this.hintText = hintText;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
