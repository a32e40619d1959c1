/*
 * Gives activity_collection its own binding type over RecyclerPanelBinding, adding no views. The
 * constructor hands each view to the parent, and inflate builds the instance.
 */
package com.meltavex.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;
import com.meltavex.owner.kt.widget.RoundTextView;

import app.databinding.RecyclerPanelBinding;
import app.databinding.ToolbarLayoutCommonBinding;

/**
 * The binding of activity_collection under the name the Kotlin screen uses; its views are those of RecyclerPanelBinding.
 */
public abstract class ActivityCollectionBinding extends RecyclerPanelBinding {

    /**
     * Order must match the superclass. Both RecyclerViews share a type, as do both TextViews, so a
     * swap compiles but binds the wrong views.
     */
    public ActivityCollectionBinding(Object bindingComponent, View root, RoundTextView roundButton, CheckBox checkBox, FrameLayout toolbarContainer, LinearLayout listContainer, RecyclerView bottomList, RecyclerView topList, ToolbarLayoutCommonBinding headerInclude, TextView footerText, TextView titleText) {
        super(bindingComponent, root, roundButton, checkBox, toolbarContainer, listContainer, bottomList, topList, headerInclude, footerText, titleText);
    }

    /** Inflates activity_collection and binds it. */
    public static ActivityCollectionBinding inflate(LayoutInflater inflater) {
        // The result is cast to this type, so the binding generated for this layout must extend
        // it, or the call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.activity_collection, null, false, null);
    }
}
