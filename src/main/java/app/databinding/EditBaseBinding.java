/*
 * Exposes a form layout with phone and password inputs, code, register and login TextViews, and a
 * close image, all held in final fields set by the concrete subclass. There is no included
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a data-binding layout, as its concrete binding maps them.
 */
public abstract class EditBaseBinding extends ViewDataBinding {

    public final TextView codeButton;
    public final TextView registerButton;
    /**
     * Both inputs are plain EditTexts, so reading or checking their text is done by the caller
     * through these references.
     */
    public final EditText passwordInput;
    public final EditText phoneInput;
    public final ImageView closeButton;
    public final TextView loginButton;

    public EditBaseBinding(Object bindingComponent, View root, TextView codeButton, TextView registerButton, EditText passwordInput, EditText phoneInput, ImageView closeButton, TextView loginButton) {
        // Passes 0 because this layout includes no other binding.
        super(bindingComponent, root, 0);
        this.codeButton = codeButton;
        this.registerButton = registerButton;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.closeButton = closeButton;
        this.loginButton = loginButton;
    }
}
