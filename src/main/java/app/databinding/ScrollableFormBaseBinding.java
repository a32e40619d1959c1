/*
 * Holds final references to a long form's views, grouped as three images, four layouts, one list,
 * fifteen numbered text views, two action texts and the toolbar binding. The subclass constructor
 * supplies every one of them in a fixed parameter order, and each field is assigned exactly once
 * there. Screen code reads and updates these fields directly instead of searching the view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class ScrollableFormBaseBinding extends ViewDataBinding {

    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutFour;
    public final RecyclerView listFollowing;
    /**
     * A nested binding rather than a view; the title and back button are reached through its
     * fields.
     */
    public final ToolbarLayoutCommonBinding toolbar;
    /**
     * cancelButton and contactButton are plain TextViews, so any click handling is attached to
     * them as ordinary views.
     */
    public final TextView cancelButton;
    public final TextView contactButton;
    /**
     * textOne through textFifteen are numbered only by their parameter position, so the names say
     * nothing about which label each one holds.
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
    public final TextView textTen;
    public final TextView textEleven;
    public final TextView textTwelve;
    public final TextView textThirteen;
    public final TextView textFourteen;
    public final TextView textFifteen;

    /**
     * Twenty-five views and one binding are passed by position, most of them TextViews, so
     * swapping two TextView arguments still compiles but fills the wrong field.
     */
    public ScrollableFormBaseBinding(Object bindingComponent, View root, ImageView imageOne, ImageView imageTwo, ImageView imageThree, LinearLayout layoutOne, LinearLayout layoutTwo, LinearLayout layoutThree, LinearLayout layoutFour, RecyclerView listFollowing, ToolbarLayoutCommonBinding toolbar, TextView cancelButton, TextView contactButton, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven, TextView textEight, TextView textNine, TextView textTen, TextView textEleven, TextView textTwelve, TextView textThirteen, TextView textFourteen, TextView textFifteen) {
        // Reserves a single local observable field slot in ViewDataBinding.
        super(bindingComponent, root, 1);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.listFollowing = listFollowing;
        this.toolbar = toolbar;
        this.cancelButton = cancelButton;
        this.contactButton = contactButton;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
    }
}
