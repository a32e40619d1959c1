/*
 * Holds the edit field and two text views of a number-input layout for subclasses, and offers an
 * inflate helper that builds the binding through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

public abstract class EditTextBaseBinding extends ViewDataBinding {
    public static final int defaultFlag;
    public final EditText nameInput;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        defaultFlag = 0;
    }

    public EditTextBaseBinding(Object _bindingComponent, View _root, EditText nameInput, TextView titleView, TextView subtitleView) {
        // The 0 tells ViewDataBinding that this layout has no observed fields to track.
        super(_bindingComponent, _root, 0);
        this.nameInput = nameInput;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** Inflates view_num_input into parent and binds it. */
    public static EditTextBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params, and the caller must add
        // the returned root to a view itself.
        return DataBindingUtil.inflate(inflater, R.layout.view_num_input, parent, attachToParent, null);
    }
}
