/*
 * Types the activity_garbage binding as a subclass of CellFormBaseBinding that adds no views of
 * its own. It only forwards constructor arguments and inflates the layout.
 */
package com.meltavex.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;

import com.meltavex.owner.R;
import com.meltavex.owner.kt.widget.CellView;
import com.meltavex.owner.kt.widget.FitmentStepView;
import com.meltavex.owner.kt.widget.RoundTextView;

import app.databinding.CellFormBaseBinding;
import app.databinding.ToolbarLayoutCommonBinding;

/**
 * The binding of activity_garbage under the name the Kotlin screen uses; its views are those of CellFormBaseBinding.
 */
public abstract class ActivityGarbageBinding extends CellFormBaseBinding {

    /**
     * Arguments reach the superclass in the same order. Three RoundTextViews, four LinearLayouts
     * and five TextViews repeat types, so any swap among them compiles but misbinds views.
     */
    public ActivityGarbageBinding(Object l, View rootView, RoundTextView buttonOne, RoundTextView buttonTwo, RoundTextView buttonThree, CheckBox checkBox, CellView cellView, TextView titleView, AppCompatEditText inputView, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, FitmentStepView stepView, ToolbarLayoutCommonBinding toolbar, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        super(l, rootView, buttonOne, buttonTwo, buttonThree, checkBox, cellView, titleView, inputView, rowOne, rowTwo, rowThree, rowFour, stepView, toolbar, labelOne, labelTwo, labelThree, labelFour);
    }

    /** Inflates activity_garbage and binds it. */
    public static ActivityGarbageBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root is unattached and its layout_ attributes are not
        // applied until the caller adds it to a container. The result is cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_garbage, null, false, null);
    }
}
