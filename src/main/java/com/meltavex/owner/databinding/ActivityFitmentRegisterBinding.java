/*
 * Names the activity_fitment_register binding as its own subclass of FitmentFormBinding. All its
 * views live in the parent, and this class forwards them and inflates the layout.
 */
package com.meltavex.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;
import com.meltavex.owner.kt.widget.CellView;
import com.meltavex.owner.kt.widget.FitmentStepView;

import app.databinding.FitmentFormBinding;
import app.databinding.ToolbarLayoutCommonBinding;

/**
 * The binding of activity_fitment_register under the name the Kotlin screen uses; its views are those of FitmentFormBinding.
 */
public abstract class ActivityFitmentRegisterBinding extends FitmentFormBinding {

    /**
     * The eighteen arguments follow the superclass order exactly. Four CellViews, three
     * RecyclerViews, two LinearLayouts and four TextViews repeat types, so a swap within one of
     * those groups compiles but binds the wrong view.
     */
    public ActivityFitmentRegisterBinding(Object bindingComponent, View root, TextView titleText, CheckBox agreeCheckBox, CellView cellOne, CellView cellTwo, CellView cellThree, CellView cellFour, LinearLayout containerOne, LinearLayout containerTwo, RecyclerView listOne, RecyclerView listTwo, RecyclerView listThree, FitmentStepView stepView, ToolbarLayoutCommonBinding toolbar, TextView textOne, TextView textTwo, TextView textThree) {
        super(bindingComponent, root, titleText, agreeCheckBox, cellOne, cellTwo, cellThree, cellFour, containerOne, containerTwo, listOne, listTwo, listThree, stepView, toolbar, textOne, textTwo, textThree);
    }

    /** Inflates activity_fitment_register and binds it. */
    public static ActivityFitmentRegisterBinding inflate(LayoutInflater inflater) {
        // The root comes back detached since no parent is given. A null binding component selects
        // DataBindingUtil's default, and the cast throws ClassCastException for a mismatched
        // layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_fitment_register, null, false, null);
    }
}
