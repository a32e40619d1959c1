/*
 * Gives activity_new_butler_detail its own binding type over BaseEditFormBinding. No views are
 * declared here; the class only forwards them and inflates the layout.
 */
package com.meltavex.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;

import app.databinding.BaseEditFormBinding;
import app.databinding.ToolbarLayoutCommonBinding;

/**
 * The binding of activity_new_butler_detail under the name the Kotlin screen uses; its views are those of BaseEditFormBinding.
 */
public abstract class ActivityNewButlerDetailBinding extends BaseEditFormBinding {

    /**
     * Twenty-one arguments go to the superclass in order. Five TextViews, five ImageViews, four
     * LinearLayouts and two RecyclerViews repeat types, so swapping within a group compiles but
     * wires the wrong view.
     */
    public ActivityNewButlerDetailBinding(Object BC, View v, TextView titleView, EditText inputEdit, FrameLayout containerLayout, ImageView leftIcon, ImageView rightIcon, ImageView iconThree, ImageView iconFour, ImageView iconFive, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, RecyclerView listOne, RecyclerView listTwo, ToolbarLayoutCommonBinding toolbarBinding, TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour) {
        super(BC, v, titleView, inputEdit, containerLayout, leftIcon, rightIcon, iconThree, iconFour, iconFive, rowOne, rowTwo, rowThree, rowFour, listOne, listTwo, toolbarBinding, valueOne, valueTwo, valueThree, valueFour);
    }

    /** Inflates activity_new_butler_detail and binds it. */
    public static ActivityNewButlerDetailBinding inflate(LayoutInflater inflater) {
        // Passing null makes DataBindingUtil use its default binding component and leaves the root
        // detached. The result is cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_new_butler_detail, null, false, null);
    }
}
