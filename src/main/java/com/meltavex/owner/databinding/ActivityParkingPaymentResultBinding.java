package com.meltavex.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.meltavex.owner.R;

import app.databinding.ImageTextBinding;
import app.databinding.ToolbarLayoutCommonBinding;

/**
 * The binding of activity_parking_payment_result under the name the Kotlin screen uses; its views are those of ImageTextBinding.
 */
public abstract class ActivityParkingPaymentResultBinding extends ImageTextBinding {

    public ActivityParkingPaymentResultBinding(Object bindingComponent, View root, ImageView icon, ToolbarLayoutCommonBinding toolbar, TextView titleText, TextView subtitleText, TextView timeText, TextView statusText) {
        super(bindingComponent, root, icon, toolbar, titleText, subtitleText, timeText, statusText);
    }

    /** Inflates activity_parking_payment_result and binds it. */
    public static ActivityParkingPaymentResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_parking_payment_result, null, false, null);
    }
}
