/*
 * Abstract binding base that keeps three TextViews and an EditText as public final fields set by
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextEditBaseBinding extends ViewDataBinding
{

    public final EditText inputEdit;

    public final TextView subtitleView;

    public final TextView titleView;

    public final TextView hintView;

    public TextEditBaseBinding(final Object o, final View view, final TextView title, final TextView subtitle, final EditText input, final TextView hint) {
        // Passing 0 local fields means this binding observes nothing.
        super(o, view, 0);
        this.titleView = title;
        this.subtitleView = subtitle;
        this.inputEdit = input;
        this.hintView = hint;
    }

    /**
     * Fixed at 0 by the static block.
     */
    public static final int rootIndex;

    static {
        rootIndex = 0;
    }
}
