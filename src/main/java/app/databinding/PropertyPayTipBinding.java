/*
 * Keeps typed, final references to a layout's state image, state and tip texts, two buttons and
 * toolbar binding, set once in the constructor for screen code to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class PropertyPayTipBinding extends ViewDataBinding {

    public final ImageView stateImage;
    /**
     * A nested binding rather than a view; its toolbar, title and back button are fields of
     * ToolbarLayoutCommonBinding.
     */
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView primaryButton;
    public final TextView secondaryButton;
    public final TextView stateText;
    public final TextView tipText;

    public PropertyPayTipBinding(Object bindingComponent, View root, ImageView stateImage, ToolbarLayoutCommonBinding toolbar, TextView primaryButton, TextView secondaryButton, TextView stateText, TextView tipText) {
        // The count of 1 reserves one local observable field slot in ViewDataBinding.
        super(bindingComponent, root, 1);
        this.stateImage = stateImage;
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.stateText = stateText;
        this.tipText = tipText;
    }
}
