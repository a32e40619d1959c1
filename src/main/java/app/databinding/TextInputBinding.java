package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class TextInputBinding extends ViewDataBinding {
    public static final int bindingFlag;
    static {
        // Zero observed local fields is passed to the base class.
        bindingFlag = 0;
    }

    public final AppCompatEditText input;
    public final TextView label;
    public final TextView counter;

    /**
     * Argument order is label, input, counter, not the field order above.
     */
    public TextInputBinding(Object bindingComponent, View root, TextView label, AppCompatEditText input, TextView counter) {
        super(bindingComponent, root, bindingFlag);
        this.label = label;
        this.input = input;
        this.counter = counter;
    }
}
