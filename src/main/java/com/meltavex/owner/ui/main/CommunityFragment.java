package com.meltavex.owner.ui.main;

import com.meltavex.owner.R;
import app.databinding.EmptyBindingBase;
import app.base.BaseBindingFragment;

/**
 * Community tab: a fixed layout with no views wired and no data observed.
 */
public class CommunityFragment extends BaseBindingFragment<CommunityViewModel, EmptyBindingBase> {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_group_purchase_main;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
    }
}
