/*
 * Exposes a form layout with six numbered text inputs, three RecyclerViews named for addresses,
 * tax numbers and titles, a submit TextView and an included toolbar binding. The concrete subclass
 * supplies every view, and the fields are final thereafter.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class FormBindingBase extends ViewDataBinding {

    public final EditText editOne;
    public final EditText editTwo;
    public final EditText editThree;
    public final EditText editFour;
    public final EditText editFive;
    public final EditText editSix;
    public final ToolbarLayoutCommonBinding toolbarBinding;
    /**
     * The three lists are independent RecyclerViews, and each needs its own adapter set by the
     * caller.
     */
    public final RecyclerView addressList;
    public final RecyclerView taxNumberList;
    public final RecyclerView titleList;
    public final TextView submitButton;

    /**
     * Six EditText parameters come first, so passing two of them in the wrong order compiles and
     * swaps which input each numbered field refers to.
     */
    public FormBindingBase(Object bindingComponent, View root, EditText editOne, EditText editTwo, EditText editThree, EditText editFour, EditText editFive, EditText editSix, ToolbarLayoutCommonBinding toolbarBinding, RecyclerView addressList, RecyclerView taxNumberList, RecyclerView titleList, TextView submitButton) {
        // Passes 1 for the one included binding.
        super(bindingComponent, root, 1);
        this.editOne = editOne;
        this.editTwo = editTwo;
        this.editThree = editThree;
        this.editFour = editFour;
        this.editFive = editFive;
        this.editSix = editSix;
        this.toolbarBinding = toolbarBinding;
        this.addressList = addressList;
        this.taxNumberList = taxNumberList;
        this.titleList = titleList;
        this.submitButton = submitButton;
    }
}
