/*
 * Abstract binding around a single image view. It passes 0 as the local field count, so it tracks
 * no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {

    public final ImageView imageView;
    public BaseImageBinding(Object BC, View v,ImageView imageView) {
        super(BC, v, 0);
        this.imageView = imageView;
    }

}
