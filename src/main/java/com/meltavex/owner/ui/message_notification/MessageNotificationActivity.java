/*
 * Shows the signed-in user's messages in a refreshable list that pages with load-more. initView
 * reads the stored user, asks the view model for the current page and binds a NestedSectionAdapter
 * over the messages field. observeData attaches MessageObserver instances to the message stream
 * and the error stream. Refresh, load-more, adapter actions and RxBus event 20 each get their own
 * MessageActionHandler built on this activity, so all of them share its page, messages and adapter
 * fields.
 */
package com.meltavex.owner.ui.message_notification;

import com.meltavex.owner.R;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltavex.owner.adapter.NestedSectionAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.utils.RxBus;

import app.base.ClickDispatcher;
import app.databinding.ContainerRefreshBaseBinding;
import app.location2.LocationUtils;
import notification.MessageActionHandler;
import notification.MessageNotificationViewModel;
import notification.MessageObserver;
import app.statusbar.StatusBarUtil;

import java.util.ArrayList;

public class MessageNotificationActivity extends BaseActivity<MessageNotificationViewModel, ContainerRefreshBaseBinding> {
    public NestedSectionAdapter adapter;
    public ArrayList messages = new ArrayList<>();
    public UserInfoBean userInfo;
    /**
     * Page counter sent with each list request as text, so page 1 goes out as "1".
     */
    public int page = 1;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_message_notification;
    }

    @Override
    public final void observeData() {
        // Both streams use MessageObserver and are told apart only by the second argument: 0 for
        // message data and 1 for errors.
        viewModel.messageData.observe(this, new MessageObserver(this, 0));

        viewModel.errorData.observe(this, new MessageObserver(this, 1));

    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initView() {

        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.titleText.setText("我的消息");
        binding.toolbar.backButton.setOnClickListener(new ClickDispatcher(this, 5));

        userInfo = LocationUtils.getUserInfo();

        // With no stored user, no request is made and the list stays empty.
        if (userInfo != null) {
            viewModel.getMessageList(userInfo.getUser_id(), String.valueOf(page));
        }

        adapter = new NestedSectionAdapter(messages, this, new MessageActionHandler(this));

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.refreshLayout.setOnRefreshListener(new MessageActionHandler(this));
        adapter.setOnLoadMoreListener(new MessageActionHandler(this), binding.recyclerView);

        RxBus.subscribe(20, this, new MessageActionHandler(this));
    }
}
