/*
 * Exposes the views of a profile-style form through typed, final fields that the concrete subclass
 * fills in its single constructor call. Each row container except gender is paired by name with
 * the view that shows its value: avatarLayout with avatarImage, birthDateLayout with
 * birthDateText, and so on. genderText has no container field. The included toolbar is held as its
 * own binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class BaseFormBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final LinearLayout avatarLayout;
    public final LinearLayout birthDateLayout;
    public final LinearLayout contactPhoneLayout;
    public final LinearLayout nameLayout;
    public final LinearLayout phoneLayout;
    public final ToolbarLayoutCommonBinding toolbarBinding;
    /**
     * This is the only RelativeLayout among the row containers, so code that treats the rows alike
     * as LinearLayouts must handle it separately.
     */
    public final RelativeLayout userNameLayout;
    public final TextView birthDateText;
    public final TextView contactPhoneText;
    public final TextView genderText;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView userNameText;

    /**
     * Fields are assigned by parameter position. Misplacing two of the five LinearLayouts or six
     * TextViews still compiles and silently puts a view in the wrong field.
     */
    public BaseFormBinding(Object bindingComponent, View root, ImageView avatarImage, LinearLayout avatarLayout, LinearLayout birthDateLayout, LinearLayout contactPhoneLayout, LinearLayout nameLayout, LinearLayout phoneLayout, ToolbarLayoutCommonBinding toolbarBinding, RelativeLayout userNameLayout, TextView birthDateText, TextView contactPhoneText, TextView genderText, TextView nameText, TextView phoneText, TextView userNameText) {
        // A local-field count of 1 goes with the one included toolbar binding, as in the other
        // layouts here that include one.
        super(bindingComponent, root, 1);
        this.avatarImage = avatarImage;
        this.avatarLayout = avatarLayout;
        this.birthDateLayout = birthDateLayout;
        this.contactPhoneLayout = contactPhoneLayout;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.toolbarBinding = toolbarBinding;
        this.userNameLayout = userNameLayout;
        this.birthDateText = birthDateText;
        this.contactPhoneText = contactPhoneText;
        this.genderText = genderText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.userNameText = userNameText;
    }
}
