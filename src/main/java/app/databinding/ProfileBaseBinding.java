/*
 * Holds typed, final references to one layout's image, text views and toolbar binding, each filled
 * once by the subclass constructor so callers read fields instead of searching the view tree by
 * id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {

    public final ImageView resultIcon;
    /**
     * Unlike the other fields this one is a binding object, so code that changes the toolbar goes
     * through ToolbarLayoutCommonBinding's fields.
     */
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView hintView;
    public final TextView primaryButton;
    public final TextView resultTitle;
    public final TextView secondaryButton;

    public ProfileBaseBinding(Object bindingComponent, View root, ImageView resultIcon, ToolbarLayoutCommonBinding toolbar, TextView hintView, TextView primaryButton, TextView resultTitle, TextView secondaryButton) {
        // One local observable field slot is reserved here; the toolbar binding's own constructor
        // reserves none.
        super(bindingComponent, root, 1);
        this.resultIcon = resultIcon;
        this.toolbar = toolbar;
        this.hintView = hintView;
        this.primaryButton = primaryButton;
        this.resultTitle = resultTitle;
        this.secondaryButton = secondaryButton;
    }
}
