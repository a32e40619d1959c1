/*
 * Exposes the views of a form layout with an agreement check box, three text inputs, an image, a
 * protocol link, register and send-code TextViews, and the binding of an included header layout.
 * All of these are handed in by the concrete subclass and fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class BaseLoginFormBinding extends ViewDataBinding {

    public final CheckBox agreeCheckbox;
    public final EditText editOne;
    public final EditText passwordInput;
    public final EditText editTwo;
    public final ImageView imageOne;
    /**
     * Typed ImageOnlyBinding2, unlike the ToolbarLayoutCommonBinding that the other layouts here
     * include, so code written against the toolbar binding type cannot take this field.
     */
    public final ImageOnlyBinding2 header;
    public final TextView protocolLink;
    public final TextView registerButton;
    public final TextView sendCodeButton;

    public BaseLoginFormBinding(Object bindingComponent, View root, CheckBox agreeCheckbox, EditText editOne, EditText passwordInput, EditText editTwo, ImageView imageOne, ImageOnlyBinding2 header, TextView protocolLink, TextView registerButton, TextView sendCodeButton) {
        // One local field is tracked, matching the single included header binding.
        super(bindingComponent, root, 1);
        this.agreeCheckbox = agreeCheckbox;
        this.editOne = editOne;
        this.passwordInput = passwordInput;
        this.editTwo = editTwo;
        this.imageOne = imageOne;
        this.header = header;
        this.protocolLink = protocolLink;
        this.registerButton = registerButton;
        this.sendCodeButton = sendCodeButton;
    }
}
