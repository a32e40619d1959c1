package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltavex.owner.R;

import com.meltavex.owner.widget.vehicle_input.VehicleEditText;
import com.meltavex.owner.widget.vehicle_input.VehicleInputView;

/**
 * Base for the vehicle input layout. It holds four views and passes 0 as the local field count,
 * which matches subclasses whose onFieldChange() handles no fields.
 */
public abstract class VehicleInputBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView subtitleView;
    public final TextView titleView;
    public final VehicleEditText vehicleEdit;
    public final VehicleInputView vehicleInput;

    static {
        // Assigned in a static block, so Java does not treat it as a compile-time constant.
        DEFAULT_VALUE = 0;
    }

    public VehicleInputBindingBase(Object bindingComponent, View root, TextView titleView, TextView subtitleView, VehicleEditText vehicleEdit, VehicleInputView vehicleInput) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.vehicleEdit = vehicleEdit;
        this.vehicleInput = vehicleInput;
    }

    /** Inflates dialog_car_no into parent and binds it. */
    public static VehicleInputBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_car_no, parent, attachToParent, null);
    }
}
