/*
 * Abstract data binding base that keeps five text views and offers a static inflate that builds
 * the binding for one dialog layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.meltavex.owner.R;

public abstract class FiveTextBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    /**
     * Parameters arrive from fifth to first, the reverse of the field order, so a subclass must
     * pass the views that way. The zero passed on is the local field count, so nothing is
     * observed.
     */
    public FiveTextBinding(Object bindingComponent, View view,
                           TextView fifthText, TextView fourthText, TextView thirdText, TextView secondText, TextView firstText) {
        super(bindingComponent, view, DEFAULT_ID);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    /** Inflates dialog_common_bottom_confirm into parent and binds it. */
    public static FiveTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate is generic, so its result is cast to FiveTextBinding on return,
        // and a layout mapped to another binding class would throw ClassCastException. The
        // trailing null passes no binding component.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_common_bottom_confirm, parent, attachToParent, null);
    }
}
