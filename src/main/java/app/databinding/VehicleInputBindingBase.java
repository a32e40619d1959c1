package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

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
}
