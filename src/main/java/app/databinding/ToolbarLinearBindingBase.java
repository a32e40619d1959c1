/*
 * Holds an included toolbar binding and a LinearLayout container for ToolbarLinearBinding. The 1
 * passed to ViewDataBinding counts one observed local field, which the subclass uses as field 0
 * for the toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLinearBindingBase extends ViewDataBinding {
    public final LinearLayout container;
    public final ToolbarLayoutCommonBinding toolbar;

    public ToolbarLinearBindingBase(Object bindingComponent, View root, LinearLayout container, ToolbarLayoutCommonBinding toolbar) {
        super(bindingComponent, root, 1);
        this.container = container;
        this.toolbar = toolbar;
    }
}
