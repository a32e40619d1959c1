/*
 * Holds final references to the shared toolbar layout's back button, center image, status bar
 * view, toolbar, title and right-side text; the other bindings here embed it as a nested binding
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

/**
 * Views of a data-binding layout, as its concrete binding maps them.
 */
public abstract class ToolbarLayoutCommonBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final ImageView centerImage;
    /**
     * The status bar area is a LinearLayout, separate from the Toolbar below it.
     */
    public final LinearLayout statusBarView;
    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar.
     */
    public final Toolbar toolbar;
    public final TextView rightText;
    public final TextView titleText;

    public ToolbarLayoutCommonBinding(Object bindingComponent, View root, ImageButton backButton, ImageView centerImage, LinearLayout statusBarView, Toolbar toolbar, TextView rightText, TextView titleText) {
        // Passes 0 local observable fields, unlike the bindings that nest this one, which each
        // pass 1.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.centerImage = centerImage;
        this.statusBarView = statusBarView;
        this.toolbar = toolbar;
        this.rightText = rightText;
        this.titleText = titleText;
    }
}
