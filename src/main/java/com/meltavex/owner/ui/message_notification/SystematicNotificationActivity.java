/*
 * Shows one system notice whose text and time come in as the "content" and "time" extras of the
 * starting intent; the page only fills two text views and observes nothing.
 */
package com.meltavex.owner.ui.message_notification;

import com.meltavex.owner.R;
import android.content.Intent;
import android.text.TextUtils;

import com.meltavex.owner.base.BaseActivity;

import app.base.ClickDispatcher;
import app.databinding.TwoTextBinding;
import app.location2.LocationUtils;
import notification.SystematicNotificationViewModel;
import app.statusbar.StatusBarUtil;

public class SystematicNotificationActivity extends BaseActivity<SystematicNotificationViewModel, TwoTextBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_systematic_notification;
    }

    @Override
    public final void observeData() {

    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initView() {

        StatusBarUtil.setTranslucentStatus(this, binding.toolbarBinding.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbarBinding.titleText.setText("系统通知");
        // The back button is routed through ClickDispatcher with selector 6.
        binding.toolbarBinding.backButton.setOnClickListener(new ClickDispatcher(this, 6));

        LocationUtils.getUserInfo();

        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        String time = intent.getStringExtra("time");

        // TextUtils.isEmpty treats null as empty, so a missing extra shows a blank field; content
        // goes to valueView and time goes to labelView.
        binding.valueView.setText(TextUtils.isEmpty(content) ? "" : content);
        binding.labelView.setText(TextUtils.isEmpty(time) ? "" : time);

    }
}
