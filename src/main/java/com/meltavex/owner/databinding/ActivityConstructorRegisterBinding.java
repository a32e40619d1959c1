/*
 * Names the binding of activity_constructor_register as its own type over FitmentBinding. It adds
 * no fields, and only forwards views to the parent and inflates the layout.
 */
package com.meltavex.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.meltavex.owner.R;

import app.databinding.FitmentBinding;

/**
 * The binding of activity_constructor_register under the name the Kotlin screen uses; its views are those of FitmentBinding.
 */
public abstract class ActivityConstructorRegisterBinding extends FitmentBinding {

    /**
     * Views pass through in the parent's order. leftPanel and rightPanel are both LinearLayouts,
     * so swapping them would compile unnoticed.
     */
    public ActivityConstructorRegisterBinding(Object bindingComponent, View root, com.meltavex.owner.kt.widget.RoundTextView actionButton, android.widget.FrameLayout container, android.widget.LinearLayout leftPanel, android.widget.LinearLayout rightPanel, androidx.recyclerview.widget.RecyclerView listView, com.meltavex.owner.kt.widget.FitmentStepView stepView, app.databinding.ToolbarLayoutCommonBinding toolbarLayout, android.widget.TextView hintView) {
        super(bindingComponent, root, actionButton, container, leftPanel, rightPanel, listView, stepView, toolbarLayout, hintView);
    }

    /** Inflates activity_constructor_register and binds it. */
    public static ActivityConstructorRegisterBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the root view to a
        // window or container, for example through setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.activity_constructor_register, null, false, null);
    }
}
