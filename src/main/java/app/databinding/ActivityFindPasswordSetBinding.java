/*
 * Holds the views of a new-password layout: a password input and a confirmation input, an
 * ImageView toggle named for each, a submit button, and the binding of an included top logo layout
 * typed ImageOnlyBinding2.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class ActivityFindPasswordSetBinding extends ViewDataBinding {

    public final EditText confirmInput;
    public final EditText passwordInput;
    public final ImageView confirmToggle;
    public final ImageView passwordToggle;
    /**
     * This is an included layout's binding rather than a view. Its views are fields of that
     * binding.
     */
    public final ImageOnlyBinding2 topLogoLayout;
    public final TextView submitButton;

    public ActivityFindPasswordSetBinding(Object bindingComponent, View root, EditText confirmInput, EditText passwordInput, ImageView confirmToggle, ImageView passwordToggle, ImageOnlyBinding2 topLogoLayout, TextView submitButton) {
        super(bindingComponent, root, 1);
        this.confirmInput = confirmInput;
        this.passwordInput = passwordInput;
        this.confirmToggle = confirmToggle;
        this.passwordToggle = passwordToggle;
        this.topLogoLayout = topLogoLayout;
        this.submitButton = submitButton;
    }
}
