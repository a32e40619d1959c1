/*
 * Holds an included toolbar binding and a title TextView, and passes 1 to ViewDataBinding to count
 * one observed local field, as the other toolbar bases here do.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTitleBindingBase extends ViewDataBinding {
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView titleView;

    public ToolbarTitleBindingBase(Object bindingComponent, View root, ToolbarLayoutCommonBinding toolbar, TextView titleView) {
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
