/*
 * Holds the views of a data-binding row layout: a root LinearLayout and six TextViews, which a
 * concrete subclass passes in. The first constructor keeps only the root layout, leaves every
 * TextView null and declares no observed fields. The second takes every view, plus the number of
 * local fields the subclass observes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a data-binding layout, as its concrete binding maps them.
 */
public abstract class AbstractItemBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final TextView firstText;
    public final TextView statusText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;

    public AbstractItemBinding(Object bindingComponent, View root, LinearLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        // When an instance comes from this constructor, each text field is null, so callers must
        // check before use.
        this.firstText = null;
        this.statusText = null;
        this.thirdText = null;
        this.fourthText = null;
        this.fifthText = null;
        this.sixthText = null;
    }

    public AbstractItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView firstText, TextView statusText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.statusText = statusText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }
}
