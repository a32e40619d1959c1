/*
 * Abstract binding that holds references to the views of a screen with a banner carousel, a
 * swipe-refresh list inside a frame, an included toolbar binding and two text views. A subclass
 * supplies the inflated views, and this constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.kt.widget.BannerCarouselView;
import com.meltavex.owner.widget.SuperSwipeRefreshLayout;

public abstract class BannerListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final BannerCarouselView bannerView;
    public final FrameLayout frameContainer;
    public final RecyclerView recyclerView;
    public final SuperSwipeRefreshLayout swipeRefreshLayout;
    public final ToolbarLayoutCommonBinding toolbarLayout;
    public final TextView emptyText;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public BannerListBinding(Object _bindingComponent, View _root, BannerCarouselView bannerView, FrameLayout frameContainer, RecyclerView recyclerView, SuperSwipeRefreshLayout swipeRefreshLayout, ToolbarLayoutCommonBinding toolbarLayout, TextView emptyText, TextView titleText) {
        // The third argument, 1, is the number of local fields that ViewDataBinding will track for
        // change listeners.
        super(_bindingComponent, _root, 1);
        this.bannerView = bannerView;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarLayout = toolbarLayout;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }

}
