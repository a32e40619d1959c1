/*
 * Holds a back ImageButton, a LinearLayout container and a title TextView for a bar layout's
 * binding subclass. The 0 passed to ViewDataBinding means this binding observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBarBindingBase extends ViewDataBinding {
    public final ImageButton backButton;
    public final LinearLayout container;
    public final TextView titleView;

    public ImageButtonBarBindingBase(Object bindingComponent, View root, ImageButton backButton, LinearLayout container, TextView titleView) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.container = container;
        this.titleView = titleView;
    }
}
