package com.meltavex.owner.ui.main;

import app.databinding.EmptyBindingBase;
import app.base.BaseBindingFragment;

/**
 * Community tab: a fixed layout with no views wired and no data observed.
 */
public class CommunityFragment extends BaseBindingFragment<CommunityViewModel, EmptyBindingBase> {

    @Override
    public final int getLayoutId() {
        return 2131493037;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
    }
}
