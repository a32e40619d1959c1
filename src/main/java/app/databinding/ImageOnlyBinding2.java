/*
 * Holds a single ImageView reference for layouts whose subclasses supply it. The 0 passed to
 * ViewDataBinding means no observed local fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;

    public ImageOnlyBinding2(Object bindingComponent, View root
        , android.widget.ImageView imageView
        ) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }
}
