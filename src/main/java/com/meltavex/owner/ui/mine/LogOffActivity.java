/*
 * Builds the account deregistration page: a list of five title and tip pairs read from string
 * resources, a select-all checkbox, and an agreement line with two tappable links. Clicks go to
 * LogOffClickListener instances told apart by their second argument. The deregistration result
 * arrives through logOffResult. openWebPage launches WebViewActivity with a title and a url.
 */
package com.meltavex.owner.ui.mine;

import com.meltavex.owner.R;
import android.content.Intent;
import android.text.method.LinkMovementMethod;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltavex.owner.adapter.MultiTypeAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.KeyValueBean;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.utils.SpanBuilder;

import app.account.LogOffClickListener;
import app.account.MineSettingViewModel;
import app.account.SwitchChangeListener;
import app.base.DispatchingObserver;
import app.databinding.BaseCheckListBinding;

import java.util.ArrayList;

public class LogOffActivity extends BaseActivity<MineSettingViewModel, BaseCheckListBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_log_off;
    }

    @Override
    public final void observeData() {
        viewModel.logOffResult.observe(this, new DispatchingObserver(this, 14));
    }

    public static final int DEFAULT_VALUE = 0;
    public MultiTypeAdapter logOffAdapter;

    @Override
    public final void initView() {

        binding.toolbarBinding.backButton.setOnClickListener(new LogOffClickListener(this, 0));
        binding.toolbarBinding.titleText.setText("申请注销星河汇账号");

        binding.itemList.setLayoutManager(new LinearLayoutManager(this));

        logOffAdapter = new MultiTypeAdapter(11);
        binding.itemList.setAdapter(logOffAdapter);

        binding.emptyText.setOnClickListener(new LogOffClickListener(this, 1));

        binding.selectAllBox.setOnCheckedChangeListener(new SwitchChangeListener(this, 0));

        // Rows are added in display order, and each KeyValueBean pairs a title resource with its
        // tip resource.
        ArrayList messages = new ArrayList<KeyValueBean>();
        messages.add(new KeyValueBean(getString(R.string.title_user_info), getString(R.string.tips_user_info)));
        messages.add(new KeyValueBean(getString(R.string.title_bluetooth), getString(R.string.tips_bluetooth)));
        messages.add(new KeyValueBean(getString(R.string.title_card), getString(R.string.tips_card)));
        messages.add(new KeyValueBean(getString(R.string.title_order), getString(R.string.tips_order)));
        messages.add(new KeyValueBean(getString(R.string.title_community), getString(R.string.tips_community)));

        logOffAdapter.setNewData(messages);

        // The appends yield 《用户注销协议》和《隐私协议》: gray brackets and a gray joiner around two clickable
        // labels, which are handled by listener selectors 3 and 4.
        SpanBuilder builder = new SpanBuilder();
        builder.appendColored("《", getResources().getColor(R.color.text_gray));
        builder.appendClickable("用户注销协议", new LogOffClickListener(this, 3));

        // setForegroundColor returns the builder that the later appends go to, so each following
        // append must use the returned reference.
        SpanBuilder privacyBuilder = builder.setForegroundColor(getResources().getColor(R.color.agreement_link));
        privacyBuilder.appendColored("》和《", getResources().getColor(R.color.text_gray));
        privacyBuilder.appendClickable("隐私协议", new LogOffClickListener(this, 4));

        SpanBuilder endBuilder = privacyBuilder.setForegroundColor(getResources().getColor(R.color.agreement_link));
        endBuilder.appendColored("》", getResources().getColor(R.color.text_gray));
        binding.countText.setText(endBuilder.builder);
        // LinkMovementMethod lets the clickable spans receive taps; without it the labels still
        // render but do nothing.
        binding.countText.setMovementMethod(LinkMovementMethod.getInstance());

        // release is called only after the built text has been handed to countText.
        endBuilder.release();
    }

    /**
     * Starts WebViewActivity with the given title and url as extras named "title" and "url".
     */
    public final void openWebPage(String title, String url) {
        Intent i = new Intent(this, WebViewActivity.class);
        i.putExtra("title", title);
        i.putExtra("url", url);
        startActivity(i);
    }

}
