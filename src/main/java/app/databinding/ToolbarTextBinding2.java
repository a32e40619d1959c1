/*
 * Abstract data binding base holding the included common toolbar binding and one text view, both
 * stored once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTextBinding2 extends ViewDataBinding {

    public final ToolbarLayoutCommonBinding toolbarInclude;
    public final TextView titleText;

    public ToolbarTextBinding2(Object bindingComponent, View view
            , ToolbarLayoutCommonBinding toolbarInclude
            , TextView titleText
    ) {
        // Reserves one local field slot for observation.
        super(bindingComponent, view, 1);
        this.toolbarInclude = toolbarInclude;
        this.titleText = titleText;
    }
}
