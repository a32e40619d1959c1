/*
 * Gives typed, final access to a panel with two lists, a check box, a rounded button, text views
 * and a header binding, each set once when the subclass constructs it.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.kt.widget.RoundTextView;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class RecyclerPanelBinding extends ViewDataBinding {

    /**
     * RoundTextView is the app's own widget from its kt.widget package, not a platform view.
     */
    public final RoundTextView roundButton;
    public final CheckBox checkBox;
    /**
     * toolbarContainer is only a FrameLayout; the toolbar's own views live in headerInclude, a
     * separate binding.
     */
    public final FrameLayout toolbarContainer;
    public final LinearLayout listContainer;
    public final RecyclerView bottomList;
    public final RecyclerView topList;
    public final ToolbarLayoutCommonBinding headerInclude;
    public final TextView footerText;
    public final TextView titleText;

    public RecyclerPanelBinding(Object bindingComponent, View root, RoundTextView roundButton, CheckBox checkBox, FrameLayout toolbarContainer, LinearLayout listContainer, RecyclerView bottomList, RecyclerView topList, ToolbarLayoutCommonBinding headerInclude, TextView footerText, TextView titleText) {
        // The count of 1 reserves one local observable field slot; ToolbarLayoutCommonBinding
        // passes 0.
        super(bindingComponent, root, 1);
        this.roundButton = roundButton;
        this.checkBox = checkBox;
        this.toolbarContainer = toolbarContainer;
        this.listContainer = listContainer;
        this.bottomList = bottomList;
        this.topList = topList;
        this.headerInclude = headerInclude;
        this.footerText = footerText;
        this.titleText = titleText;
    }
}
