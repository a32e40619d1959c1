package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Fields are final and are fixed once the constructor returns.
 */
public abstract class EditTextBaseBinding extends ViewDataBinding {
    public static final int defaultFlag;
    public final EditText nameInput;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        // Always 0, and it cannot change because it is static final.
        defaultFlag = 0;
    }

    public EditTextBaseBinding(Object _bindingComponent, View _root, EditText nameInput, TextView titleView, TextView subtitleView) {
        // Passes 0: this base holds only plain views and no nested binding.
        super(_bindingComponent, _root, 0);
        this.nameInput = nameInput;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
