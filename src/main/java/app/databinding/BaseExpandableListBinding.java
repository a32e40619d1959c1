/*
 * Gives typed, final access to the views of a list layout: a search input, an expandable list,
 * refresh and image views, a location row, city and community name texts, and an included toolbar
 * binding. The concrete subclass resolves every view and hands them all to the constructor in one
 * call, so each field is assigned before any caller can read it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class BaseExpandableListBinding extends ViewDataBinding {

    public final EditText searchInput;
    public final ExpandableListView expandableListOne;
    public final ImageView refreshView;
    public final ImageView imageOne;
    public final LinearLayout locationView;
    /**
     * Despite the toolbar-like name, this is a LinearLayout; the toolbar binding is the separate
     * toolbarLayout field.
     */
    public final LinearLayout mToolbar;
    public final ToolbarLayoutCommonBinding toolbarLayout;
    public final TextView cityView;
    public final TextView communityNameView;

    public BaseExpandableListBinding(Object bindingComponent, View root, EditText searchInput, ExpandableListView expandableListOne, ImageView refreshView, ImageView imageOne, LinearLayout locationView, LinearLayout mToolbar, ToolbarLayoutCommonBinding toolbarLayout, TextView cityView, TextView communityNameView) {
        // Passes a local-field count of 1, as every layout here with an included binding does.
        super(bindingComponent, root, 1);
        this.searchInput = searchInput;
        this.expandableListOne = expandableListOne;
        this.refreshView = refreshView;
        this.imageOne = imageOne;
        this.locationView = locationView;
        this.mToolbar = mToolbar;
        this.toolbarLayout = toolbarLayout;
        this.cityView = cityView;
        this.communityNameView = communityNameView;
    }
}
