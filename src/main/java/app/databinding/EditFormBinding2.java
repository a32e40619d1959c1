/*
 * Abstract binding base for a form with two text inputs, five row containers, six labels and an
 * included toolbar binding. It only holds final references that subclasses supply and has no
 * binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding2 extends ViewDataBinding {

    public final EditText nameInput;
    public final EditText phoneInput;
    public final LinearLayout rowName;
    public final LinearLayout rowPhone;
    public final LinearLayout rowAddress;
    public final LinearLayout rowEmail;
    public final LinearLayout rowRemark;
    /**
     * Holds the binding of the included toolbar layout, not a view; the toolbar's own views are
     * reached through it.
     */
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView labelName;
    public final TextView labelPhone;
    public final TextView labelAddress;
    public final TextView labelEmail;
    public final TextView labelRemark;
    public final TextView labelExtra;


    public EditFormBinding2(Object bindingComponent, View root, EditText nameInput, EditText phoneInput, LinearLayout rowName, LinearLayout rowPhone, LinearLayout rowAddress, LinearLayout rowEmail, LinearLayout rowRemark, ToolbarLayoutCommonBinding toolbar, TextView labelName, TextView labelPhone, TextView labelAddress, TextView labelEmail, TextView labelRemark, TextView labelExtra) {
        // Declares one observed local field to ViewDataBinding, which gives the framework one
        // listener slot. Every view argument is stored unchanged in the matching final field.
        super(bindingComponent, root, 1);
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.rowName = rowName;
        this.rowPhone = rowPhone;
        this.rowAddress = rowAddress;
        this.rowEmail = rowEmail;
        this.rowRemark = rowRemark;
        this.toolbar = toolbar;
        this.labelName = labelName;
        this.labelPhone = labelPhone;
        this.labelAddress = labelAddress;
        this.labelEmail = labelEmail;
        this.labelRemark = labelRemark;
        this.labelExtra = labelExtra;
    }
}
