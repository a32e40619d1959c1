/*
 * Abstract binding base for a row made of a RelativeLayout and three TextViews. Each view is
 * stored in a public final field by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RowBaseBinding extends ViewDataBinding
{

    public final TextView nameView;

    public final RelativeLayout rootRow;

    public final TextView timeView;

    public final TextView valueView;

    public RowBaseBinding(final Object o, final View view, final RelativeLayout rootRow, final TextView nameView, final TextView timeView, final TextView valueView) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(o, view, 0);
        this.rootRow = rootRow;
        this.nameView = nameView;
        this.timeView = timeView;
        this.valueView = valueView;
    }
}
