/*
 * Holds the views of a home screen layout for subclasses to fill. These are a title, an
 * ImageCycleView, eight icons, several row containers, a MultiImages strip, a MarqueeView, a list
 * and a SuperSwipeRefreshLayout. The constructor only stores each view in its final field and
 * declares no observed fields, so any binding logic belongs in a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.widget.ImageCycleView;
import com.meltavex.owner.widget.MarqueeView;
import com.meltavex.owner.widget.MultiImages;
import com.meltavex.owner.widget.SuperSwipeRefreshLayout;

public abstract class HomeBaseBinding extends ViewDataBinding {
    public final ImageCycleView bannerView;
    public final LinearLayout containerBottom;
    public final LinearLayout containerFifth;
    /**
     * This container and frameBottom are FrameLayouts while the other containers are
     * LinearLayouts, so code must not cast them as LinearLayouts.
     */
    public final FrameLayout containerFrame;
    public final LinearLayout containerFourth;
    public final LinearLayout containerSecond;
    public final LinearLayout containerSixth;
    public final LinearLayout containerThird;
    public final LinearLayout containerTop;
    public final FrameLayout frameBottom;
    /**
     * The icon fields are declared out of order, but the constructor takes them first through
     * eighth.
     */
    public final ImageView iconEighth;
    public final ImageView iconFifth;
    public final ImageView iconFirst;
    public final ImageView iconFourth;
    public final ImageView iconSecond;
    public final ImageView iconSeventh;
    public final ImageView iconSixth;
    public final ImageView iconThird;
    public final MultiImages imagesView;
    public final RecyclerView listView;
    public final MarqueeView marqueeView;
    public final SuperSwipeRefreshLayout refreshLayout;
    public final TextView subtitleView;
    public final TextView titleSecondView;

    public final TextView titleView;

    /**
     * Parameters come in layout order rather than field order. A subclass must pass titleView
     * first, then bannerView, subtitleView, the eight icons and the containers, with refreshLayout
     * last. Two views of the same type swapped here would compile and bind to the wrong field.
     */
    public HomeBaseBinding(Object _bindingComponent, View _root, TextView titleView, ImageCycleView bannerView, TextView subtitleView, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageView iconFifth, ImageView iconSixth, ImageView iconSeventh, ImageView iconEighth, LinearLayout containerTop, FrameLayout containerFrame, LinearLayout containerSecond, LinearLayout containerThird, LinearLayout containerFourth, LinearLayout containerFifth, FrameLayout frameBottom, LinearLayout containerSixth, MultiImages imagesView, MarqueeView marqueeView, LinearLayout containerBottom, TextView titleSecondView, RecyclerView listView, SuperSwipeRefreshLayout refreshLayout) {
        // The 0 is the count of observed fields, so no change listener is set up for this layout.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.bannerView = bannerView;
        this.subtitleView = subtitleView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.iconEighth = iconEighth;
        this.containerTop = containerTop;
        this.containerFrame = containerFrame;
        this.containerSecond = containerSecond;
        this.containerThird = containerThird;
        this.containerFourth = containerFourth;
        this.containerFifth = containerFifth;
        this.frameBottom = frameBottom;
        this.containerSixth = containerSixth;
        this.imagesView = imagesView;
        this.marqueeView = marqueeView;
        this.containerBottom = containerBottom;
        this.titleSecondView = titleSecondView;
        this.listView = listView;
        // Every field is final and assigned only here, so no view can be replaced after
        // construction.
        this.refreshLayout = refreshLayout;
    }
}
