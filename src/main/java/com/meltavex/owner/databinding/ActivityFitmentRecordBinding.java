/*
 * Types activity_fitment_record's binding as a subclass of RefreshRecyclerBinding. It only
 * forwards its views and the included toolbar binding, and inflates the layout.
 */
package com.meltavex.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltavex.owner.R;

import app.databinding.RefreshRecyclerBinding;
import app.databinding.ToolbarLayoutCommonBinding;

/**
 * The binding of activity_fitment_record under the name the Kotlin screen uses; its views are those of RefreshRecyclerBinding.
 */
public abstract class ActivityFitmentRecordBinding extends RefreshRecyclerBinding {

    /**
     * Each view parameter has a distinct type, so a swapped argument fails to compile. The values
     * pass unchanged to the superclass constructor.
     */
    public ActivityFitmentRecordBinding(Object bindingComponent, View paramView, LinearLayout paramLinearLayout, RecyclerView paramRecyclerView, SwipeRefreshLayout paramSwipeRefreshLayout, ToolbarLayoutCommonBinding paramToolbarLayoutCommonBinding) {
        super(bindingComponent, paramView, paramLinearLayout, paramRecyclerView, paramSwipeRefreshLayout, paramToolbarLayoutCommonBinding);
    }

    /** Inflates activity_fitment_record and binds it. */
    public static ActivityFitmentRecordBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root stays detached. The generic result
        // is cast to this type, so the layout must generate a matching subclass.
        return DataBindingUtil.inflate(inflater, R.layout.activity_fitment_record, null, false, null);
    }
}
