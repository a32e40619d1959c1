/*
 * Holds the views of the activity_fitment_voucher layout: a FrameLayout container, an ImageView
 * for the QR code, seven TextViews and the toolbar include's binding. inflate creates the binding
 * from that layout through DataBindingUtil, with no parent and no binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

/**
 * Views of a data-binding layout, as its concrete binding maps them, with the binding of the included layout.
 */
public abstract class ActivityFitmentVoucherBinding extends ViewDataBinding {

    public final FrameLayout container;
    /**
     * Nothing in this binding sets its image.
     */
    public final ImageView ivQrCode;
    public final ToolbarLayoutCommonBinding toolbar;
    public final TextView tvAddress;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView tvPhone;
    public final TextView tvShow;
    public final TextView tvStartDate;
    public final TextView textThree;

    public ActivityFitmentVoucherBinding(Object bindingComponent, View root, FrameLayout container, ImageView ivQrCode, ToolbarLayoutCommonBinding toolbar, TextView tvAddress, TextView textOne, TextView textTwo, TextView tvPhone, TextView tvShow, TextView tvStartDate, TextView textThree) {
        super(bindingComponent, root, 1);
        this.container = container;
        this.ivQrCode = ivQrCode;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.tvPhone = tvPhone;
        this.tvShow = tvShow;
        this.tvStartDate = tvStartDate;
        this.textThree = textThree;
    }

    /** Inflates activity_fitment_voucher and binds it. */
    public static ActivityFitmentVoucherBinding inflate(LayoutInflater inflater) {
        // Returns a detached root. With a null component, DataBindingUtil uses its default
        // component.
        return DataBindingUtil.inflate(inflater, R.layout.activity_fitment_voucher, null, false, null);
    }
}
