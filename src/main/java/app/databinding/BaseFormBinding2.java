/*
 * Exposes a menu-like layout through typed, final fields: ten LinearLayout rows, a logout
 * TextView, a version TextView and the binding of an included toolbar. The concrete subclass
 * passes every view to the constructor, which assigns each one once. The class itself adds no
 * behaviour, so click handling on the rows belongs to whatever code holds this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class BaseFormBinding2 extends ViewDataBinding {

    public final LinearLayout aboutLayout;
    public final LinearLayout advisorLayout;
    public final LinearLayout agreementLayout;
    public final LinearLayout authManageLayout;
    public final LinearLayout changePasswordLayout;
    public final LinearLayout closeAccountLayout;
    public final LinearLayout permissionLayout;
    public final LinearLayout shareInfoLayout;
    public final LinearLayout upgradeLayout;
    /**
     * The toolbar binding sits between upgradeLayout and watermarkLayout in the parameter list, so
     * a subclass passing views by position must keep watermarkLayout after it.
     */
    public final ToolbarLayoutCommonBinding toolbar;
    public final LinearLayout watermarkLayout;
    public final TextView logoutButton;
    public final TextView versionText;

    /**
     * Ten LinearLayout parameters in a row mean a misordered argument still compiles, and which
     * row a field refers to depends only on position.
     */
    public BaseFormBinding2(Object bindingComponent, View root, LinearLayout aboutLayout, LinearLayout advisorLayout, LinearLayout agreementLayout, LinearLayout authManageLayout, LinearLayout changePasswordLayout, LinearLayout closeAccountLayout, LinearLayout permissionLayout, LinearLayout shareInfoLayout, LinearLayout upgradeLayout, ToolbarLayoutCommonBinding toolbar, LinearLayout watermarkLayout, TextView logoutButton, TextView versionText) {
        // Uses a count of 1 for the one included binding this layout carries.
        super(bindingComponent, root, 1);
        this.aboutLayout = aboutLayout;
        this.advisorLayout = advisorLayout;
        this.agreementLayout = agreementLayout;
        this.authManageLayout = authManageLayout;
        this.changePasswordLayout = changePasswordLayout;
        this.closeAccountLayout = closeAccountLayout;
        this.permissionLayout = permissionLayout;
        this.shareInfoLayout = shareInfoLayout;
        this.upgradeLayout = upgradeLayout;
        this.toolbar = toolbar;
        this.watermarkLayout = watermarkLayout;
        this.logoutButton = logoutButton;
        this.versionText = versionText;
    }
}
