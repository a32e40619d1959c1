/*
 * Holds typed references for an edit form: a title, eleven edit fields, an icon, four rows, four
 * radio buttons, two radio groups, three labels, a switch and the included toolbar binding. A
 * concrete subclass locates these views and hands them to the constructor. The constructor
 * parameters follow the same order as the fields they fill. Beyond these fields, only the state
 * that ViewDataBinding manages is kept.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBaseBinding extends ViewDataBinding {

    public final TextView titleView;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    public final EditText fifthInput;
    public final EditText sixthInput;
    public final EditText seventhInput;
    public final EditText eighthInput;
    public final EditText ninthInput;
    public final EditText tenthInput;
    public final EditText eleventhInput;
    public final ImageView iconView;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final RadioButton optionOne;
    public final RadioButton optionTwo;
    public final RadioButton optionThree;
    public final RadioButton optionFour;
    public final RadioGroup groupOne;
    public final RadioGroup groupTwo;
    /**
     * A binding, not a view; its rebinding is driven by whichever subclass extends this base,
     * using the single local field reserved in the constructor.
     */
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final SwitchCompat switchView;

    /**
     * Parameters are positional and eleven of them are EditText, so a subclass that swaps two of
     * them compiles but fills the wrong fields; the argument order must follow the field list.
     */
    public EditFormBaseBinding(final Object l, final View rootView, final TextView titleView, final EditText firstInput, final EditText secondInput, final EditText thirdInput, final EditText fourthInput, final EditText fifthInput, final EditText sixthInput, final EditText seventhInput, final EditText eighthInput, final EditText ninthInput, final EditText tenthInput, final EditText eleventhInput, final ImageView iconView, final LinearLayout rowOne, final LinearLayout rowTwo, final LinearLayout rowThree, final LinearLayout rowFour, final RadioButton optionOne, final RadioButton optionTwo, final RadioButton optionThree, final RadioButton optionFour, final RadioGroup groupOne, final RadioGroup groupTwo, final ToolbarLayoutCommonBinding toolbar, final TextView labelOne, final TextView labelTwo, final TextView labelThree, final SwitchCompat switchView) {
        // The 1 reserves one observable local field, id 0, which a subclass can use to watch the
        // included toolbar binding for changes.
        super(l, rootView, 1);
        this.titleView = titleView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.eighthInput = eighthInput;
        this.ninthInput = ninthInput;
        this.tenthInput = tenthInput;
        this.eleventhInput = eleventhInput;
        this.iconView = iconView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.switchView = switchView;
    }
}
