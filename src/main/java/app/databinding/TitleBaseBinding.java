/*
 * Holds an included toolbar binding and a title text view, stored as a subclass passes them; the 1
 * given to ViewDataBinding reserves one observed field slot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {
    public final ToolbarLayoutCommonBinding toolbarBinding;
    public final TextView titleView;


    public TitleBaseBinding(Object _bindingComponent, View _root,
            ToolbarLayoutCommonBinding toolbarBinding, TextView titleView) {
        super(_bindingComponent, _root, 1);
        this.toolbarBinding = toolbarBinding;
        this.titleView = titleView;
    }

}
