/*
 * Abstract holder for a title, four icons and eight row layouts. It reserves no observable slots,
 * and the constructor only copies each argument into its final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MenuGridBinding extends ViewDataBinding {
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconThree;
    public final ImageView iconTwo;

    public final LinearLayout rowEight;
    public final LinearLayout rowFive;
    public final LinearLayout rowFour;
    public final LinearLayout rowOne;
    public final LinearLayout rowSeven;
    public final LinearLayout rowSix;
    public final LinearLayout rowThree;
    public final LinearLayout rowTwo;
    public final TextView titleView;

    /**
     * The title comes first, then the icons and rows in numeric order. A subclass must keep this
     * order, because same-typed arguments can be swapped without a compile error.
     */
    public MenuGridBinding(Object _bindingComponent, View _root, TextView titleView, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4, LinearLayout row5, LinearLayout row6, LinearLayout row7, LinearLayout row8) {
        // The 0 reserves no local observable field slots.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.iconOne = icon1;
        this.iconTwo = icon2;
        this.iconThree = icon3;
        this.iconFour = icon4;
        this.rowOne = row1;
        this.rowTwo = row2;
        this.rowThree = row3;
        this.rowFour = row4;
        this.rowFive = row5;
        this.rowSix = row6;
        this.rowSeven = row7;
        this.rowEight = row8;
    }
}
