/*
 * Abstract binding for a cell layout with two images and three text views. The constructor stores
 * the views, and the static inflate builds the bound layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.meltavex.owner.R;

public abstract class ImageInfoBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageInfoBaseBinding(Object _bindingComponent, View _root, ImageView imageLeft, ImageView imageRight, TextView subtitleText, TextView timeText, TextView titleText) {
        // No local fields are tracked for change listeners.
        super(_bindingComponent, _root, 0);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    /** Inflates layout_cell_view into parent and binds it. */
    public static ImageInfoBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate infers its return type, so a layout whose binding is not an
        // ImageInfoBaseBinding fails with a ClassCastException at this return.
        return DataBindingUtil.inflate(inflater, R.layout.layout_cell_view, parent, attachToParent, null);
    }
}
