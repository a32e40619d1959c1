/*
 * Holds the views of a commodity screen layout: one ImageView, six LinearLayouts, fourteen
 * numbered TextViews, a buy button, a WebView and the nested binding of the toolbar include. A
 * concrete binding maps the inflated views and passes them to the constructor. The constructor
 * stores each one as a final field and tells ViewDataBinding that one local field is observed. No
 * inflate helper is declared here, so instances come from the concrete binding or from
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class ActivityCommodityBinding extends ViewDataBinding {

    public final ImageView imageOne;
    public final LinearLayout contentLayout;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout toolbarContainer;
    public final LinearLayout layoutFour;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    /**
     * This is the include's own ViewDataBinding, not a View, and its views are reached through it.
     * toolbarContainer is a separate LinearLayout.
     */
    public final ToolbarLayoutCommonBinding toolbarBinding;
    public final TextView buyButton;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;
    public final TextView textTen;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final TextView textThirteen;
    public final TextView textFourteen;
    /**
     * The layout's only WebView. This binding loads no content into it.
     */
    public final WebView detailsWebView;

    /**
     * Arguments follow field order and are passed by position. Many of them share the type
     * TextView or LinearLayout, so swapping two arguments in the concrete binding would still
     * compile.
     */
    public ActivityCommodityBinding(Object bindingComponent, View root, ImageView imageOne, LinearLayout contentLayout, LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree, LinearLayout toolbarContainer, LinearLayout layoutFour, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, ToolbarLayoutCommonBinding toolbarBinding, TextView buyButton, TextView textSeven, TextView textEight, TextView textNine, TextView textTen, TextView textEleven, TextView textTwelve, TextView textThirteen, TextView textFourteen, WebView detailsWebView) {
        super(bindingComponent, root, 1);
        this.imageOne = imageOne;
        this.contentLayout = contentLayout;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.toolbarContainer = toolbarContainer;
        this.layoutFour = layoutFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.toolbarBinding = toolbarBinding;
        this.buyButton = buyButton;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.detailsWebView = detailsWebView;
    }
}
