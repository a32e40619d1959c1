/*
 * Holds an included toolbar binding and two TextViews that a subclass resolves and passes in.
 * ViewDataBinding is told to track one observed local field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    /**
     * A nested binding, so the toolbar's own views are reached through it rather than directly.
     */
    @NonNull
    public final app.databinding.ToolbarLayoutCommonBinding toolbarBinding;
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.TextView valueView;

    public TwoTextBinding(Object bindingComponent, View root
        , app.databinding.ToolbarLayoutCommonBinding toolbarBinding
        , android.widget.TextView labelView
        , android.widget.TextView valueView
        ) {
        super(bindingComponent, root, 1);
        this.toolbarBinding = toolbarBinding;
        this.labelView = labelView;
        this.valueView = valueView;
    }
}
