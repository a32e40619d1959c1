/*
 * Exposes a layout built around a Material Components AppBarLayout. It holds three FrameLayout
 * action containers, three images, two row containers, a RecyclerView, nine numbered TextViews and
 * an included toolbar binding. The concrete subclass passes all twenty views in one constructor
 * call, and each is kept in a public final field, so the set of views never changes after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class BaseToolbarBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    /**
     * likeButton, publishButton and stepButton are FrameLayouts, not Buttons, so any click
     * listener goes on the container itself.
     */
    public final FrameLayout likeButton;
    public final FrameLayout publishButton;
    public final FrameLayout stepButton;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final RecyclerView recyclerView;
    public final ToolbarLayoutCommonBinding toolbarLayout;
    /**
     * The nine numbered TextViews carry no hint of what they show. Which is which follows only
     * from the order in which the concrete subclass passes them, starting with textOne.
     */
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;

    /**
     * The constructor takes twenty-two parameters: the component, the root and twenty views. Nine
     * of them are TextViews in a row, so swapping two still compiles and silently moves a view to
     * the wrong field.
     */
    public BaseToolbarBinding(Object bindingComponent, View root, AppBarLayout appBarLayout, FrameLayout likeButton, FrameLayout publishButton, FrameLayout stepButton, ImageView imageOne, ImageView imageTwo, ImageView imageThree, LinearLayout layoutOne, LinearLayout layoutTwo, RecyclerView recyclerView, ToolbarLayoutCommonBinding toolbarLayout, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven, TextView textEight, TextView textNine) {
        // The count is 1 because the layout holds one included binding.
        super(bindingComponent, root, 1);
        this.appBarLayout = appBarLayout;
        this.likeButton = likeButton;
        this.publishButton = publishButton;
        this.stepButton = stepButton;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
    }
}
