/*
 * Abstract binding base for a cell with a label, an AppCompatEditText and a counter TextView, plus
 * a static inflate helper for its layout.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.meltavex.owner.R;

public abstract class TextInputBinding extends ViewDataBinding {
    public static final int bindingFlag;
    static {
        bindingFlag = 0;
    }

    public final AppCompatEditText input;
    public final TextView label;
    public final TextView counter;

    public TextInputBinding(Object bindingComponent, View root, TextView label, AppCompatEditText input, TextView counter) {
        // bindingFlag is 0, so no observed local fields are declared.
        super(bindingComponent, root, bindingFlag);
        this.label = label;
        this.input = input;
        this.counter = counter;
    }

    /** Inflates layout_cell_input_view into parent and binds it. */
    public static TextInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null component selects the default DataBindingComponent. If the layout maps to a
        // binding that is not a TextInputBinding, the implicit cast throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.layout_cell_input_view, parent, attachToParent, null);
    }
}
