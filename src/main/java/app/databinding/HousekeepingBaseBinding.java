/*
 * Exposes a layout with an ImageCycleView banner, an image, a header block, a RecyclerView, a
 * community name text and an included toolbar binding. The concrete subclass passes all of them to
 * the constructor, which keeps each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.widget.ImageCycleView;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class HousekeepingBaseBinding extends ViewDataBinding {

    public final ImageCycleView bannerView;
    public final ImageView imageView;
    public final ToolbarLayoutCommonBinding toolbar;
    /**
     * headerLayout is a RelativeLayout, while the other containers in this package are mostly
     * LinearLayouts.
     */
    public final RelativeLayout headerLayout;
    public final RecyclerView listView;
    public final TextView communityNameText;

    public HousekeepingBaseBinding(Object bindingComponent, View root, ImageCycleView bannerView, ImageView imageView, ToolbarLayoutCommonBinding toolbar, RelativeLayout headerLayout, RecyclerView listView, TextView communityNameText) {
        // The count is 1 for the included toolbar.
        super(bindingComponent, root, 1);
        this.bannerView = bannerView;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.communityNameText = communityNameText;
    }
}
