/*
 * Holds the views a form binding shares: two text inputs, an icon, three linear layouts, a number
 * input, three radio buttons, an included toolbar binding and nine text views. The constructor
 * only stores the references it is given. Subclasses locate the views and choose which one goes
 * into each parameter; this class does no lookup or type check of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.widget.NumInputView;

public abstract class FormBaseBinding extends ViewDataBinding {
    public final EditText firstInput;
    public final EditText secondInput;
    public final ImageView iconView;
    public final LinearLayout groupLayout;
    public final LinearLayout rowLayout;
    public final LinearLayout footerLayout;
    public final NumInputView numInput;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;
    /**
     * This is a nested binding, not a view; FormBinding registers it as a contained binding and
     * forwards invalidation to it.
     */
    public final ToolbarLayoutCommonBinding toolbarBinding;
    public final TextView captionView;
    public final TextView descriptionView;
    public final TextView noteView;
    public final TextView statusView;
    public final TextView amountView;
    public final TextView priceView;
    public final TextView unitView;
    public final TextView remarkView;
    public final TextView timeView;


    public FormBaseBinding(Object _bindingComponent, View _root, EditText firstInput,
            EditText secondInput, ImageView iconView, LinearLayout groupLayout,
            LinearLayout rowLayout, LinearLayout footerLayout, NumInputView numInput,
            RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree,
            ToolbarLayoutCommonBinding toolbarBinding, TextView captionView,
            TextView descriptionView, TextView noteView, TextView statusView, TextView amountView,
            TextView priceView, TextView unitView, TextView remarkView, TextView timeView) {
        // The 1 reserves one observed local field, which FormBinding uses as slot 0 for the
        // toolbar in onFieldChange.
        super(_bindingComponent, _root, 1);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.iconView = iconView;
        this.groupLayout = groupLayout;
        this.rowLayout = rowLayout;
        this.footerLayout = footerLayout;
        this.numInput = numInput;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.toolbarBinding = toolbarBinding;
        this.captionView = captionView;
        this.descriptionView = descriptionView;
        this.noteView = noteView;
        this.statusView = statusView;
        this.amountView = amountView;
        this.priceView = priceView;
        this.unitView = unitView;
        this.remarkView = remarkView;
        this.timeView = timeView;
    }

}
