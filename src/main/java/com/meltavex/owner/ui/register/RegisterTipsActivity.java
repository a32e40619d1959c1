/*
 * Static tips screen: initView only sets a translucent status bar, passing null where the other
 * screens pass a toolbar view, and switches the status icons to dark. Nothing is observed.
 */
package com.meltavex.owner.ui.register;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;

import app.ui.auth.ProtocolViewModel;

import app.statusbar.StatusBarUtil;

import app.databinding.EmptyBindingBase;

public class RegisterTipsActivity extends BaseActivity<ProtocolViewModel, EmptyBindingBase> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_tips;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, null);
        StatusBarUtil.setDarkStatusIcon(this);
    }

    @Override
    public final void observeData() {

    }
}
