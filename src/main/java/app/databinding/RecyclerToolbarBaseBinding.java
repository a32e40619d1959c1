/*
 * Holds final references to one list, an image, four text views, a container layout and the
 * toolbar binding, all passed in by the subclass constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class RecyclerToolbarBaseBinding extends ViewDataBinding {

    public final ImageView imageOne;
    /**
     * A LinearLayout container, distinct from the toolbar field below, which is a binding object
     * and not a view.
     */
    public final LinearLayout toolbarContainer;
    public final ToolbarLayoutCommonBinding toolbar;
    public final RecyclerView listOne;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;

    public RecyclerToolbarBaseBinding(Object bindingComponent, View root, ImageView imageOne, LinearLayout toolbarContainer, ToolbarLayoutCommonBinding toolbar, RecyclerView listOne, TextView textOne, TextView textTwo, TextView textThree, TextView textFour) {
        // One local observable field slot is reserved in ViewDataBinding, where the nested toolbar
        // binding reserves none.
        super(bindingComponent, root, 1);
        this.imageOne = imageOne;
        this.toolbarContainer = toolbarContainer;
        this.toolbar = toolbar;
        this.listOne = listOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }
}
