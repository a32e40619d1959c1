package com.meltavex.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.meltavex.owner.R;

import app.databinding.FrameGroupBinding;
import app.databinding.ToolbarLayoutCommonBinding;

/**
 * The binding of activity_fitment under the name the Kotlin screen uses; its views are those of FrameGroupBinding.
 */
public abstract class ActivityFitmentBinding extends FrameGroupBinding {

    public ActivityFitmentBinding(Object o, View view, FrameLayout topFrame, FrameLayout bottomFrame, FrameLayout middleFrame, FrameLayout footerFrame, ToolbarLayoutCommonBinding includedToolbar) {
        super(o, view, topFrame, bottomFrame, middleFrame, footerFrame, includedToolbar);
    }

    /** Inflates activity_fitment and binds it. */
    public static ActivityFitmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_fitment, null, false, null);
    }
}
