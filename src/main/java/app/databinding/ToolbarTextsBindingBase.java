/*
 * Holds an included toolbar binding and three TextViews that a subclass sets through the
 * constructor. Like the other toolbar bases here, it passes 1 to ViewDataBinding as the count of
 * observed local fields. The constructor takes its parameters in a different order from the field
 * declarations.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTextsBindingBase extends ViewDataBinding {
    public final TextView nameView;
    public final TextView actionView;
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView valueView;

    public ToolbarTextsBindingBase(Object bindingComponent, View root, ToolbarLayoutCommonBinding toolbar, TextView nameView, TextView valueView, TextView actionView) {
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
        this.nameView = nameView;
        this.valueView = valueView;
        this.actionView = actionView;
    }
}
