/*
 * Abstract binding base that stores a single ImageView, thumbImage, and reserves no observable
 * local fields, so it tracks no changes of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {

    public final ImageView thumbImage;
    public ImageBindingBase(Object _bindingComponent, View _root, ImageView thumbImage) {
        super(_bindingComponent, _root, 0  
        );
        this.thumbImage = thumbImage;
    }

}
