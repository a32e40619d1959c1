/*
 * Holds typed references to the views of one inflated form layout, so callers read fields instead
 * of looking views up by id. A concrete subclass finds each view and passes it to the constructor,
 * which assigns it once to a public final field. The one non-View field is the binding of an
 * included toolbar layout.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.widget.ClearEditText;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class BaseClearInputFormBinding extends ViewDataBinding {

    public final CheckBox checkOne;
    public final ClearEditText idCardText;
    public final ClearEditText nameText;
    public final ClearEditText phoneText;
    public final ImageView faceImage;
    /**
     * Holds a binding object, not a View, so the toolbar's own views are reached through this
     * object rather than through this class.
     */
    public final ToolbarLayoutCommonBinding toolbarLayout;
    public final TextView collectButton;
    public final TextView submitButton;

    public BaseClearInputFormBinding(Object bindingComponent, View root, CheckBox checkOne, ClearEditText idCardText, ClearEditText nameText, ClearEditText phoneText, ImageView faceImage, ToolbarLayoutCommonBinding toolbarLayout, TextView collectButton, TextView submitButton) {
        // The 1 tells ViewDataBinding how many local observable fields to track. In this package
        // each layout that holds an included binding passes 1, and each layout without one passes
        // 0.
        super(bindingComponent, root, 1);
        this.checkOne = checkOne;
        this.idCardText = idCardText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.faceImage = faceImage;
        this.toolbarLayout = toolbarLayout;
        this.collectButton = collectButton;
        this.submitButton = submitButton;
    }
}
