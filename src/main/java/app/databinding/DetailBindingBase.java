/*
 * Exposes a detail layout with two LinearLayout groups, share, cancel and copy TextViews, and
 * texts for date, space, status, phone, visitor name, a hint and vsNumText, along with an included
 * toolbar binding. The concrete subclass finds every view and hands them over in one constructor
 * call, so all fields are assigned by the time the binding is used.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class DetailBindingBase extends ViewDataBinding {

    /**
     * pendingGroup and statusGroup are separate containers. This class only holds the references,
     * so showing one and hiding the other is up to the calling code.
     */
    public final LinearLayout pendingGroup;
    public final LinearLayout statusGroup;
    public final ToolbarLayoutCommonBinding toolbar;
    /**
     * The share, cancel and copy actions are TextViews, not Buttons, so click listeners are set on
     * these views directly.
     */
    public final TextView shareButton;
    public final TextView dateText;
    public final TextView spaceText;
    public final TextView statusText;
    public final TextView cancelButton;
    public final TextView copyButton;
    public final TextView dateLabel;
    public final TextView hintText;
    public final TextView phoneText;
    public final TextView visitorNameText;
    public final TextView vsNumText;

    /**
     * Eleven TextViews follow the toolbar in the parameter list, and position alone decides which
     * field each one lands in.
     */
    public DetailBindingBase(Object bindingComponent, View root, LinearLayout pendingGroup, LinearLayout statusGroup, ToolbarLayoutCommonBinding toolbar, TextView shareButton, TextView dateText, TextView spaceText, TextView statusText, TextView cancelButton, TextView copyButton, TextView dateLabel, TextView hintText, TextView phoneText, TextView visitorNameText, TextView vsNumText) {
        // One local field, for the included toolbar.
        super(bindingComponent, root, 1);
        this.pendingGroup = pendingGroup;
        this.statusGroup = statusGroup;
        this.toolbar = toolbar;
        this.shareButton = shareButton;
        this.dateText = dateText;
        this.spaceText = spaceText;
        this.statusText = statusText;
        this.cancelButton = cancelButton;
        this.copyButton = copyButton;
        this.dateLabel = dateLabel;
        this.hintText = hintText;
        this.phoneText = phoneText;
        this.visitorNameText = visitorNameText;
        this.vsNumText = vsNumText;
    }
}
