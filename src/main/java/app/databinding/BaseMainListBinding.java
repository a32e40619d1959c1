/*
 * Exposes a list layout with two RecyclerViews, for cars and spaces by their names, together with
 * records, add-car and pay controls, a text, an image and an included toolbar binding. The
 * constructor only stores what the concrete subclass passes.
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
public abstract class BaseMainListBinding extends ViewDataBinding {

    public final ImageView imageOne;
    public final LinearLayout recordsButton;
    public final ToolbarLayoutCommonBinding toolbarLayout;
    /**
     * The two RecyclerViews are separate views, and this class links them in no way; each needs
     * its own adapter and layout manager set by the caller.
     */
    public final RecyclerView carRecyclerView;
    public final RecyclerView spaceRecyclerView;
    public final TextView addCarButton;
    public final TextView payButton;
    public final TextView textOne;

    public BaseMainListBinding(Object bindingComponent, View root, ImageView imageOne, LinearLayout recordsButton, ToolbarLayoutCommonBinding toolbarLayout, RecyclerView carRecyclerView, RecyclerView spaceRecyclerView, TextView addCarButton, TextView payButton, TextView textOne) {
        // Passes 1 as the observed local-field count for the included toolbar.
        super(bindingComponent, root, 1);
        this.imageOne = imageOne;
        this.recordsButton = recordsButton;
        this.toolbarLayout = toolbarLayout;
        this.carRecyclerView = carRecyclerView;
        this.spaceRecyclerView = spaceRecyclerView;
        this.addCarButton = addCarButton;
        this.payButton = payButton;
        this.textOne = textOne;
    }
}
