/*
 * Abstract holder for a form layout made of a text input, an icon, four radio buttons, seven
 * labels, a container and the included toolbar binding. The constructor only copies each argument
 * into its matching final field. A subclass must pass the views in parameter order, which differs
 * from the order in which the fields are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRadioFormBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final EditText inputField;
    public final ImageView iconView;
    public final TextView labelFive;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelSeven;
    public final TextView labelSix;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final RadioButton radioFour;
    public final RadioButton radioOne;
    public final RadioButton radioThree;
    public final RadioButton radioTwo;
    public final ToolbarLayoutCommonBinding toolbarLayout;

    /**
     * The radio buttons come before the toolbar and the labels come last. Since many parameters
     * share a type, swapping two of them still compiles but binds the wrong view to a field.
     */
    public BaseRadioFormBinding(Object _bindingComponent, View _root, EditText inputField, ImageView iconView, LinearLayout containerView, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, RadioButton radioFour, ToolbarLayoutCommonBinding toolbarLayout, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven) {
        // The third argument reserves one local observable field slot in ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.inputField = inputField;
        this.iconView = iconView;
        this.container = containerView;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.toolbarLayout = toolbarLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }
}
