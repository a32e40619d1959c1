/*
 * Binding base holding no view fields and reserving no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {

    public EmptyBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0  
        );
    }

}
