/*
 * Exposes an editing layout with a description input, a counter text, a space row and text, two
 * RecyclerViews, a submit TextView and an included toolbar binding. The constructor stores each
 * view the concrete subclass passes and does no other work.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class EditableBaseBinding extends ViewDataBinding {

    /**
     * This class sets no listener between descriptionEdit and counterText, so any count shown here
     * must be updated by the caller.
     */
    public final TextView counterText;
    public final EditText descriptionEdit;
    public final LinearLayout spaceLayout;
    public final ToolbarLayoutCommonBinding toolbarLayout;
    /**
     * imageRecyclerView and itemRecyclerView are separate views, each needing its own adapter.
     */
    public final RecyclerView imageRecyclerView;
    public final RecyclerView itemRecyclerView;
    public final TextView spaceText;
    public final TextView submitButton;

    public EditableBaseBinding(Object bindingComponent, View root, TextView counterText, EditText descriptionEdit, LinearLayout spaceLayout, ToolbarLayoutCommonBinding toolbarLayout, RecyclerView imageRecyclerView, RecyclerView itemRecyclerView, TextView spaceText, TextView submitButton) {
        // The count is 1 for the included toolbar binding.
        super(bindingComponent, root, 1);
        this.counterText = counterText;
        this.descriptionEdit = descriptionEdit;
        this.spaceLayout = spaceLayout;
        this.toolbarLayout = toolbarLayout;
        this.imageRecyclerView = imageRecyclerView;
        this.itemRecyclerView = itemRecyclerView;
        this.spaceText = spaceText;
        this.submitButton = submitButton;
    }
}
