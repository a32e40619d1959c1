/*
 * Holds the views of an address editing layout: two EditTexts, three LinearLayouts, five TextViews
 * including a save button, and the toolbar include's binding. The concrete binding maps these
 * views and passes them in field order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class ActivityEditAddressBinding extends ViewDataBinding {

    public final EditText editOne;
    public final EditText editTwo;
    public final LinearLayout buildingLayout;
    public final LinearLayout houseLayout;
    public final LinearLayout contentContainer;
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView communityText;
    public final TextView saveButton;
    /**
     * Typed as a TextView, so callers get only TextView methods on it, not LinearLayout ones.
     */
    public final TextView provinceLayout;
    public final TextView textOne;
    public final TextView textTwo;

    public ActivityEditAddressBinding(Object bindingComponent, View root, EditText editOne, EditText editTwo, LinearLayout buildingLayout, LinearLayout houseLayout, LinearLayout contentContainer, ToolbarLayoutCommonBinding toolbar, TextView communityText, TextView saveButton, TextView provinceLayout, TextView textOne, TextView textTwo) {
        // Tells ViewDataBinding that it tracks one observed local field.
        super(bindingComponent, root, 1);
        this.editOne = editOne;
        this.editTwo = editTwo;
        this.buildingLayout = buildingLayout;
        this.houseLayout = houseLayout;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
        this.communityText = communityText;
        this.saveButton = saveButton;
        this.provinceLayout = provinceLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }
}
