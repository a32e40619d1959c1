package com.meltavex.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.meltavex.owner.R;
import com.meltavex.owner.kt.widget.CellView;

import app.databinding.AbstractCellGridBinding;
import app.databinding.ToolbarLayoutCommonBinding;

/**
 * The binding of activity_service_evaluate under the name the Kotlin screen uses; its views are those of AbstractCellGridBinding.
 */
public abstract class ActivityServiceEvaluateBinding extends AbstractCellGridBinding {

    public ActivityServiceEvaluateBinding(Object object, View view, CellView view1, CellView view2, CellView view3, CellView view4, FrameLayout frameContainer, ToolbarLayoutCommonBinding toolbar) {
        super(object, view, view1, view2, view3, view4, frameContainer, toolbar);
    }

    /** Inflates activity_service_evaluate and binds it. */
    public static ActivityServiceEvaluateBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_service_evaluate, null, false, null);
    }
}
