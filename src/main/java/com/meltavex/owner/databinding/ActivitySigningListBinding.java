package com.meltavex.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;

import app.databinding.RecyclerToolbarBaseBinding;
import app.databinding.ToolbarLayoutCommonBinding;

/**
 * The binding of activity_signing_list under the name the Kotlin screen uses; its views are those of RecyclerToolbarBaseBinding.
 */
public abstract class ActivitySigningListBinding extends RecyclerToolbarBaseBinding {

    public ActivitySigningListBinding(Object bindingComponent, View root, ImageView imageOne, LinearLayout toolbarContainer, ToolbarLayoutCommonBinding toolbar, RecyclerView listOne, TextView textOne, TextView textTwo, TextView textThree, TextView textFour) {
        super(bindingComponent, root, imageOne, toolbarContainer, toolbar, listOne, textOne, textTwo, textThree, textFour);
    }

    /** Inflates activity_signing_list and binds it. */
    public static ActivitySigningListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_signing_list, null, false, null);
    }
}
