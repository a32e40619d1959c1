/*
 * Holds references to an image, two linear layouts and a styled title text shared by header
 * bindings. It also offers an inflate helper that builds a binding from a layout resource. The 0
 * passed to ViewDataBinding means no fields are observed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;
import com.meltavex.owner.widget.TypeFaceTextView;

public abstract class HeaderBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView imageView;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final TypeFaceTextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public HeaderBaseBinding(Object _bindingComponent, View _root, ImageView imageView,
            LinearLayout leftLayout, LinearLayout rightLayout, TypeFaceTextView titleView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleView = titleView;
    }

    /** Inflates dialog_buy (the pay sheet) and binds it. */
    public static HeaderBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching the view, and returns the binding the
        // library maps to that layout. The result is typed as this class, so if the layout's
        // binding is another class, the caller gets a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_buy, null, false, null);
    }
}
