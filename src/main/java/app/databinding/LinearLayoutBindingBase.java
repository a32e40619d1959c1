/*
 * Base binding that keeps the layout's root LinearLayout in a final field and observes no local
 * fields, since it passes a count of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBindingBase extends ViewDataBinding {
    public final LinearLayout root;

    public LinearLayoutBindingBase(Object bindingComponent, View root, LinearLayout root2) {
        super(bindingComponent, root, 0);
        this.root = root2;
    }
}
