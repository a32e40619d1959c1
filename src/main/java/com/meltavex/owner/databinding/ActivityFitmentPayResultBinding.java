/*
 * Gives activity_fitment_pay_result a binding type over ItemBaseBinding that adds no views, only a
 * forwarding constructor and an inflate shortcut.
 */
package com.meltavex.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.meltavex.owner.R;

import app.databinding.ItemBaseBinding;
import app.databinding.ToolbarLayoutCommonBinding;

/**
 * The binding of activity_fitment_pay_result under the name the Kotlin screen uses; its views are those of ItemBaseBinding.
 */
public abstract class ActivityFitmentPayResultBinding extends ItemBaseBinding {

    /**
     * The four labels are all TextViews and go to the parent in this exact order. Reordering them
     * would bind each label to another view.
     */
    public ActivityFitmentPayResultBinding(Object _bindingComponent, View _root, ImageView iconView, LinearLayout containerLayout, ToolbarLayoutCommonBinding toolbarBinding, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        super(_bindingComponent, _root, iconView, containerLayout, toolbarBinding, labelOne, labelTwo, labelThree, labelFour);
    }

    /** Inflates activity_fitment_pay_result and binds it. */
    public static ActivityFitmentPayResultBinding inflate(LayoutInflater inflater) {
        // Returns a detached root because the parent is null, so the caller must attach it. A
        // layout mapped to another binding class throws ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.activity_fitment_pay_result, null, false, null);
    }
}
