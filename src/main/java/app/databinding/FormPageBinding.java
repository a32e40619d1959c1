/*
 * Abstract binding that holds the views of a form page as public final fields: a checkbox, an edit
 * text, two image views, four linear layouts, two recycler views, a run of plain and
 * TypeFaceTextView text views, and an included toolbar binding. The constructor only stores what a
 * subclass passes in, so each view stays fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.widget.TypeFaceTextView;

public abstract class FormPageBinding extends ViewDataBinding {
    public final CheckBox agreeCheck;
    public final EditText inputText;
    public final ImageView avatarImage;
    public final ImageView closeIcon;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final app.databinding.ToolbarLayoutCommonBinding toolbar;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final TextView detailFive;
    public final TextView detailFour;
    public final TextView detailSix;
    public final TextView detailSeven;
    public final TextView detailEight;
    public final TextView detailNine;
    public final TypeFaceTextView valueOne;
    public final TypeFaceTextView valueTwo;
    public final RecyclerView gridView;
    public final RecyclerView listView;

    /**
     * Arguments are positional and their order differs from the field declarations (labelThree
     * comes before labelTwo, detailFive before detailFour), so a caller must follow this list, not
     * the field order.
     */
    public FormPageBinding(Object _bindingComponent, View _root
        , CheckBox agreeCheck
        , EditText inputText
        , ImageView avatarImage
        , ImageView closeIcon
        , LinearLayout firstLayout
        , LinearLayout secondLayout
        , LinearLayout thirdLayout
        , LinearLayout fourthLayout
        , app.databinding.ToolbarLayoutCommonBinding toolbar
        , RecyclerView gridView
        , RecyclerView listView
        , TextView labelOne
        , TextView labelThree
        , TextView labelTwo
        , TypeFaceTextView valueOne
        , TypeFaceTextView valueTwo
        , TextView detailFive
        , TextView detailFour
        , TextView detailSix
        , TextView detailSeven
        , TextView detailEight
        , TextView detailNine
        ) {
        // The count of 1 reserves one local field slot that ViewDataBinding watches for changes.
        super(_bindingComponent, _root, 1);
        // Each assignment pairs an argument with the field of the same name, so reordering
        // parameters needs no change in this block.
        this.agreeCheck = agreeCheck;
        this.inputText = inputText;
        this.avatarImage = avatarImage;
        this.closeIcon = closeIcon;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.toolbar = toolbar;
        this.gridView = gridView;
        this.listView = listView;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.detailFive = detailFive;
        this.detailFour = detailFour;
        this.detailSix = detailSix;
        this.detailSeven = detailSeven;
        this.detailEight = detailEight;
        this.detailNine = detailNine;
    }
}
