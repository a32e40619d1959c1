/*
 * Exposes a form layout with three text inputs, a RecyclerView, a text and an included toolbar
 * binding. All are assigned once, in the constructor, from what the concrete subclass finds.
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
public abstract class FeedbackFormBinding extends ViewDataBinding {

    /**
     * The three EditTexts differ only by number, so which input each one is follows from the order
     * the subclass passes them.
     */
    public final EditText editOne;
    public final EditText editTwo;
    public final EditText editThree;
    public final ToolbarLayoutCommonBinding toolbarLayout;
    public final RecyclerView listOne;
    public final TextView textOne;

    public FeedbackFormBinding(Object bindingComponent, View root, EditText editOne, EditText editTwo, EditText editThree, ToolbarLayoutCommonBinding toolbarLayout, RecyclerView listOne, TextView textOne) {
        // One local field, for the toolbar binding.
        super(bindingComponent, root, 1);
        this.editOne = editOne;
        this.editTwo = editTwo;
        this.editThree = editThree;
        this.toolbarLayout = toolbarLayout;
        this.listOne = listOne;
        this.textOne = textOne;
    }
}
