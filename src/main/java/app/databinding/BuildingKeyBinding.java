/*
 * Exposes a list layout with an add-key TextView, a select-all CheckBox, a container, a
 * RecyclerView, a space text and an included toolbar binding, all stored as final fields when the
 * concrete subclass constructs it.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class BuildingKeyBinding extends ViewDataBinding {

    public final TextView addKeyButton;
    /**
     * This is only a CheckBox reference. The class does nothing to keep it in step with the items
     * shown in recyclerView.
     */
    public final CheckBox selectAllCheckBox;
    public final LinearLayout layoutOne;
    public final RecyclerView recyclerView;
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView spaceText;

    public BuildingKeyBinding(Object bindingComponent, View root, TextView addKeyButton, CheckBox selectAllCheckBox, LinearLayout layoutOne, RecyclerView recyclerView, ToolbarLayoutCommonBinding toolbar, TextView spaceText) {
        // One observed local field, for the toolbar binding.
        super(bindingComponent, root, 1);
        this.addKeyButton = addKeyButton;
        this.selectAllCheckBox = selectAllCheckBox;
        this.layoutOne = layoutOne;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.spaceText = spaceText;
    }
}
