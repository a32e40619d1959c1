/*
 * Abstract binding base holding a label, a score text, a text input, an XLHRatingBar and the
 * included toolbar's binding. All of them are set once from subclass arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.widget.XLHRatingBar;

public abstract class RatingEditBinding extends ViewDataBinding {

    public final TextView label;
    public final TextView scoreText;
    public final EditText input;
    public final ToolbarLayoutCommonBinding toolbar;
    public final XLHRatingBar ratingBar;
    public RatingEditBinding(Object bindingComponent, View root, TextView label, EditText input, XLHRatingBar ratingBar, ToolbarLayoutCommonBinding toolbar, TextView scoreText) {
        // Declares one observed local field; the fields are assigned by name, not in parameter
        // order.
        super(bindingComponent, root, 1);
        this.label = label;
        this.input = input;
        this.ratingBar = ratingBar;
        this.toolbar = toolbar;
        this.scoreText = scoreText;
    }
}
