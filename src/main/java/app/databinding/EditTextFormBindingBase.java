/*
 * Holds the views of a form layout for a subclass to fill: an included toolbar binding, an input
 * field and two text views. The 1 passed to ViewDataBinding counts one observed local field, which
 * EditTextToolbarBinding uses as field 0 for the toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextFormBindingBase extends ViewDataBinding {
    public final EditText input;
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView titleView;
    public final TextView valueView;

    public EditTextFormBindingBase(Object bindingComponent, View root, EditText input, ToolbarLayoutCommonBinding toolbar, TextView titleView, TextView valueView) {
        super(bindingComponent, root, 1);
        this.input = input;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
