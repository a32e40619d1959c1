package com.meltavex.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;

import app.databinding.FrameRecyclerBinding;
import app.databinding.ToolbarLayoutCommonBinding;

/**
 * The binding of activity_signing_list under the name the Kotlin screen uses; its views are those of FrameRecyclerBinding.
 */
public abstract class ActivitySigningListBinding extends FrameRecyclerBinding {

    public ActivitySigningListBinding(Object bindingComponent, View root, FrameLayout toolbarContainer, RecyclerView detailList, ToolbarLayoutCommonBinding toolbarInclude) {
        super(bindingComponent, root, toolbarContainer, detailList, toolbarInclude);
    }

    /** The included toolbar, under the name SigningListActivity reads. */
    public ToolbarLayoutCommonBinding getToolbar() {
        return toolbarInclude;
    }

    /** The signings' list, under the name SigningListActivity reads. */
    public RecyclerView getListOne() {
        return detailList;
    }

    /** Inflates activity_signing_list and binds it. */
    public static ActivitySigningListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_signing_list, null, false, null);
    }
}
