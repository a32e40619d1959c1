/*
 * A RelativeLayout that inflates the vehicle input layout into itself and collects an icon and
 * eight digit TextViews in display order. During construction it gives the first digit box the
 * selected background.
 */
package com.meltavex.owner.widget.vehicle_input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavex.owner.R;

public class VehicleInputView extends RelativeLayout {
    /**
     * Digit view IDs in display order; the constructor indexes this array from 0 to 7, so it must
     * keep at least eight entries.
     */
    public static final int[] digitViewIds = new int[]{
            R.id.vehicle_input_digit_1,
            R.id.vehicle_input_digit_2,
            R.id.vehicle_input_digit_3,
            R.id.vehicle_input_digit_4,
            R.id.vehicle_input_digit_5,
            R.id.vehicle_input_digit_6,
            R.id.vehicle_input_digit_7,
            R.id.vehicle_input_digit_8,
    };

    public ImageView iconView;
    public TextView[] digitViews;


    public VehicleEditText editText;


    public int digitCount = 0;


    public StringBuffer inputBuffer = new StringBuffer();
    public int cursorPosition = 0;

    public VehicleInputView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with this view as root attaches the layout's children here, which lets the
        // findViewById calls below find them.
        View.inflate(context, R.layout.vehicle_input_view, this);
        iconView = findViewById(R.id.vehicle_input_icon);
        digitViews = new TextView[8];
        for (int i = 0; i < 8; i++) {
            digitViews[i] = findViewById(digitViewIds[i]);
        }

        digitViews[0].setBackgroundResource(R.drawable.vehicle_input_text_bg_selected);
    }

}
