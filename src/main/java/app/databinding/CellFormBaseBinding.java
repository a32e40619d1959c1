/*
 * Holds typed references to the views of a form layout: three round buttons, a check box, a cell
 * view, a title, an edit field, four rows, a step view, four labels and the binding of an included
 * toolbar. A concrete subclass locates these views and passes them to the constructor. The
 * constructor stores them in public final fields, so screens reach them without view lookups. The
 * class keeps no other state of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.kt.widget.CellView;
import com.meltavex.owner.kt.widget.FitmentStepView;
import com.meltavex.owner.kt.widget.RoundTextView;

public abstract class CellFormBaseBinding extends ViewDataBinding {

    public static final int defaultState = 0;
    public final RoundTextView buttonOne;
    public final RoundTextView buttonTwo;
    public final RoundTextView buttonThree;
    public final CheckBox checkBox;
    public final CellView cellView;
    public final TextView titleView;
    public final AppCompatEditText inputView;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final FitmentStepView stepView;
    /**
     * Binding of the included toolbar layout rather than a view, so it carries its own
     * pending-binding state that a subclass has to drive.
     */
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;

    /**
     * Parameters are matched by position and many share a type, so a subclass that swaps two
     * TextView or LinearLayout arguments still compiles but fills the wrong fields.
     */
    public CellFormBaseBinding(final Object l, final View rootView, final RoundTextView buttonOne, final RoundTextView buttonTwo, final RoundTextView buttonThree, final CheckBox checkBox, final CellView cellView, final TextView titleView, final AppCompatEditText inputView, final LinearLayout rowOne, final LinearLayout rowTwo, final LinearLayout rowThree, final LinearLayout rowFour, final FitmentStepView stepView, final ToolbarLayoutCommonBinding toolbar, final TextView labelOne, final TextView labelTwo, final TextView labelThree, final TextView labelFour) {
        // The third argument makes ViewDataBinding reserve one observable local field, id 0; a
        // subclass's onFieldChange must dispatch on that id.
        super(l, rootView, 1);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.checkBox = checkBox;
        this.cellView = cellView;
        this.titleView = titleView;
        this.inputView = inputView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.stepView = stepView;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
}
