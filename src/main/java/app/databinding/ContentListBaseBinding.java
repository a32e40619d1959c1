/*
 * Exposes a layout with an avatar, an action image, a top bar, a community row, a user info block,
 * a tool list and address and user name texts. The concrete subclass passes these views to the
 * constructor, which stores each in a final field. Unlike most layouts in this package, it
 * includes no other binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a data-binding layout, as its concrete binding maps them.
 */
public abstract class ContentListBaseBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final ImageView actionButton;
    /**
     * topBar is a plain LinearLayout; this layout has no toolbar binding field like its siblings
     * do.
     */
    public final LinearLayout topBar;
    public final LinearLayout communityLayout;
    public final RelativeLayout userInfoLayout;
    public final RecyclerView toolList;
    public final TextView addressText;
    public final TextView userNameText;

    public ContentListBaseBinding(Object bindingComponent, View root, ImageView avatarImage, ImageView actionButton, LinearLayout topBar, LinearLayout communityLayout, RelativeLayout userInfoLayout, RecyclerView toolList, TextView addressText, TextView userNameText) {
        // Passes 0 local fields, as do the other layouts here that hold no included binding.
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.topBar = topBar;
        this.communityLayout = communityLayout;
        this.userInfoLayout = userInfoLayout;
        this.toolList = toolList;
        this.addressText = addressText;
        this.userNameText = userNameText;
    }
}
