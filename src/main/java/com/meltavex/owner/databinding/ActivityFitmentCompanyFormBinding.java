/*
 * Types the activity_fitment_company_form binding as its own subclass of BaseUploadFormBinding.
 * All views belong to the parent, and this class only forwards them and inflates the layout.
 */
package com.meltavex.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;
import com.meltavex.owner.kt.widget.CellInputView;
import com.meltavex.owner.kt.widget.RoundTextView;
import com.meltavex.owner.kt.widget.UploadFilePanelView;

import app.databinding.BaseUploadFormBinding;
import app.databinding.ToolbarLayoutCommonBinding;

/**
 * The binding of activity_fitment_company_form under the name the Kotlin screen uses; its views are those of BaseUploadFormBinding.
 */
public abstract class ActivityFitmentCompanyFormBinding extends BaseUploadFormBinding {

    /**
     * Arguments go straight to the superclass in order. Five CellInputViews, two ImageViews, two
     * LinearLayouts and two UploadFilePanelViews share types, so any swap within a group still
     * compiles but misbinds those views.
     */
    public ActivityFitmentCompanyFormBinding(Object BC, View v, RoundTextView submitButton, CellInputView nameInput, CellInputView phoneInput, CellInputView addressInput, CellInputView emailInput, CellInputView idInput, ImageView photoOne, ImageView photoTwo, LinearLayout rowOne, LinearLayout rowTwo, RecyclerView fileList, ToolbarLayoutCommonBinding toolbarBinding, UploadFilePanelView uploadPanelOne, UploadFilePanelView uploadPanelTwo) {
        super(BC, v, submitButton, nameInput, phoneInput, addressInput, emailInput, idInput, photoOne, photoTwo, rowOne, rowTwo, fileList, toolbarBinding, uploadPanelOne, uploadPanelTwo);
    }

    /** Inflates activity_fitment_company_form and binds it. */
    public static ActivityFitmentCompanyFormBinding inflate(LayoutInflater inflater) {
        // A null binding component makes DataBindingUtil fall back to its default component. The
        // result is cast to this type and throws ClassCastException on a mismatch.
        return DataBindingUtil.inflate(inflater, R.layout.activity_fitment_company_form, null, false, null);
    }
}
