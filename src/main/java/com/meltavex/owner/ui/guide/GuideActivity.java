/*
 * Guide screen that only supplies the activity_guide layout, with no view setup and no observed
 * data.
 */
package com.meltavex.owner.ui.guide;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;

import app.databinding.ContainerBaseBinding;

import guide.GuideViewModel;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity<GuideViewModel, ContainerBaseBinding> {


    @Override
    public final int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void observeData() {

    }
}
