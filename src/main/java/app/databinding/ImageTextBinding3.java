/*
 * Abstract data binding base holding an image view and two text views, which the constructor
 * stores for subclasses that look them up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;

    public ImageTextBinding3(Object bindingComponent, View view
            , ImageView iconView
            , TextView titleText
            , TextView subtitleText
    ) {
        // A local field count of zero means this base observes nothing.
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static final int DEFAULT_ID = 0;
}
