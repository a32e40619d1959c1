/*
 * Holds an icon, a container layout, an included toolbar binding and four labels for item layouts;
 * subclasses locate these views and pass them in. The 1 given to ViewDataBinding reserves one
 * observed field slot. FormBinding uses its own such slot for toolbar change notices.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView iconView;
    public final LinearLayout containerLayout;
    public final ToolbarLayoutCommonBinding toolbarBinding;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemBaseBinding(Object _bindingComponent, View _root, ImageView iconView,
            LinearLayout containerLayout, ToolbarLayoutCommonBinding toolbarBinding,
            TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        super(_bindingComponent, _root, 1);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.toolbarBinding = toolbarBinding;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

}
