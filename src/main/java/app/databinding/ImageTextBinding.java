/*
 * Abstract binding base holding an image, an included toolbar binding and four text views. All of
 * them are assigned once in the constructor from arguments the subclass maps.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public static final int bindingFlag;
    static {
        bindingFlag = 0;
    }

    public final ImageView icon;
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView statusText;

    public ImageTextBinding(Object bindingComponent, View root, ImageView icon, ToolbarLayoutCommonBinding toolbar, TextView titleText, TextView subtitleText, TextView timeText, TextView statusText) {
        // Declares one observed local field to ViewDataBinding, and the views are stored unchanged
        // in the final fields.
        super(bindingComponent, root, 1);
        this.icon = icon;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
    }
}
