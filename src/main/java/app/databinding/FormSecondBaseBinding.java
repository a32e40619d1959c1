/*
 * Exposes a form layout with one input, an invoice type row, an amount text, a submit TextView,
 * five numbered texts and an included toolbar binding. All of them are passed in by the concrete
 * subclass and stored in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class FormSecondBaseBinding extends ViewDataBinding {

    public final EditText editOne;
    /**
     * invoiceTypeRow is a container, not a text view, so any value it shows lives in one of the
     * numbered TextViews.
     */
    public final LinearLayout invoiceTypeRow;
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView amountText;
    public final TextView textOne;
    public final TextView submitButton;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;

    /**
     * submitButton sits between textOne and textTwo, so the numbered texts are not consecutive
     * parameters.
     */
    public FormSecondBaseBinding(Object bindingComponent, View root, EditText editOne, LinearLayout invoiceTypeRow, ToolbarLayoutCommonBinding toolbar, TextView amountText, TextView textOne, TextView submitButton, TextView textTwo, TextView textThree, TextView textFour, TextView textFive) {
        // One local field is tracked for the toolbar binding.
        super(bindingComponent, root, 1);
        this.editOne = editOne;
        this.invoiceTypeRow = invoiceTypeRow;
        this.toolbar = toolbar;
        this.amountText = amountText;
        this.textOne = textOne;
        this.submitButton = submitButton;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }
}
