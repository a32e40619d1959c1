/*
 * Abstract holder for a rating form: a score label, a comment input, an XLHRatingBar, the included
 * toolbar binding and a submit text. RatingFormContentBinding fills these in from its mapped
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.widget.XLHRatingBar;

public abstract class BaseRatingFormBinding extends ViewDataBinding {

    public final TextView scoreLabel;
    public final EditText commentInput;
    public final XLHRatingBar ratingBar;
    public final ToolbarLayoutCommonBinding toolbarBinding;
    public final TextView submitText;
    public BaseRatingFormBinding(Object BC, View v,TextView scoreLabel, EditText commentInput, XLHRatingBar ratingBar, ToolbarLayoutCommonBinding toolbarBinding, TextView submitText) {
        // Reserves one observable slot, which RatingFormContentBinding handles as local field id
        // 0, the toolbar.
        super(BC, v, 1);
        this.scoreLabel = scoreLabel;
        this.commentInput = commentInput;
        this.ratingBar = ratingBar;
        this.toolbarBinding = toolbarBinding;
        this.submitText = submitText;
    }

}
