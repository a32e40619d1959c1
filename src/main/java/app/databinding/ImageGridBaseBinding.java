/*
 * Base for bindings that expose four ImageViews, supplied by subclasses. It gives the superclass 0
 * local field slots, so it observes nothing itself. The static inflate helper inflates
 * layout_fitment_step_view and returns the binding the library builds for that layout.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.meltavex.owner.R;

public abstract class ImageGridBaseBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.ImageView imageOne;
    @NonNull
    public final android.widget.ImageView imageTwo;
    @NonNull
    public final android.widget.ImageView imageThree;
    @NonNull
    public final android.widget.ImageView imageFour;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageGridBaseBinding(Object _bindingComponent, View _root
        , android.widget.ImageView imageOne
        , android.widget.ImageView imageTwo
        , android.widget.ImageView imageThree
        , android.widget.ImageView imageFour
    ) {
        super(_bindingComponent, _root, 0);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
    }

    /** Inflates layout_fitment_step_view into parent and binds it. */
    public static ImageGridBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic return type is inferred as ImageGridBaseBinding, so if the layout's binding
        // is of another type, this call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.layout_fitment_step_view, parent, attachToParent, null);
    }
}
