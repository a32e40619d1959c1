/*
 * Holds the embedded common toolbar binding for subclasses and sets up one observed field slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public final ToolbarLayoutCommonBinding toolbar;

    public ToolbarBaseBinding(Object _bindingComponent, View _root, ToolbarLayoutCommonBinding toolbar) {
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
    }
}
