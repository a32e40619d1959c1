/*
 * Exposes a layout of six ImageViews, two row containers and a RecyclerView through final fields.
 * Unlike the other bindings here, it also inflates its own layout through a static factory. There
 * is no included binding, so the base class is given a local-field count of 0.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;

/**
 * Views of a data-binding layout, as its concrete binding maps them.
 */
public abstract class GridBaseBinding extends ViewDataBinding {

    /**
     * The six images are separate fields in a fixed order, from firstImage to sixthImage; code
     * that fills them from a list must map each index to its field.
     */
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    public final ImageView sixthImage;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final RecyclerView recyclerView;

    public GridBaseBinding(Object bindingComponent, View root, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, LinearLayout layoutOne, LinearLayout layoutTwo, RecyclerView recyclerView) {
        // Passes 0 local fields, as the layouts here without an included binding do.
        super(bindingComponent, root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.recyclerView = recyclerView;
    }

    /** Inflates view_multi_images into parent and binds it. */
    public static GridBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic return of DataBindingUtil.inflate is cast to GridBaseBinding, so a
        // ClassCastException is thrown if that layout's binding does not extend this class.
        // Passing null skips any default component set with DataBindingUtil.setDefaultComponent.
        // Even with attachToParent false, parent still supplies the layout params; with it true,
        // the view is also added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.view_multi_images, parent, attachToParent, null);
    }
}
