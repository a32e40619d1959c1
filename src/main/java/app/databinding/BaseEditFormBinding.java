/*
 * Abstract holder for a form screen's views: a title, an input field, a frame, five images, four
 * rows, two lists, the included toolbar binding and four value labels. A subclass maps its layout
 * and passes each view, already cast, through the constructor. The constructor stores them in
 * final fields that are set once and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseEditFormBinding extends ViewDataBinding {

    public static final int DEFAULT_VIEW_INDEX = 0;

    public final TextView titleView;
    public final EditText inputEdit;
    public final FrameLayout containerLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final RecyclerView listOne;
    public final RecyclerView listTwo;
    /**
     * Holds the included layout's binding rather than a view, so the toolbar keeps its own pending
     * binding work.
     */
    public final ToolbarLayoutCommonBinding toolbarBinding;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;

    /**
     * Many parameters share a type, so callers must keep this exact order. Swapping two TextView
     * or ImageView arguments would still compile but would put the wrong widget behind a field.
     */
    public BaseEditFormBinding(Object BC, View v, TextView titleView, EditText inputEdit, FrameLayout containerLayout, ImageView leftIcon, ImageView rightIcon, ImageView iconThree, ImageView iconFour, ImageView iconFive, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, RecyclerView listOne, RecyclerView listTwo, ToolbarLayoutCommonBinding toolbarBinding, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour) {
        // Passes a local field count of 1, which gives ViewDataBinding one observable slot for
        // change tracking.
        super(BC, v, 1);
        this.titleView = titleView;
        this.inputEdit = inputEdit;
        this.containerLayout = containerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.toolbarBinding = toolbarBinding;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
    }

}
