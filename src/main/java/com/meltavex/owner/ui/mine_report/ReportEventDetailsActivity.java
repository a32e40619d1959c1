/*
 * Shows the details of one reported event as a list of items. initView reads event_id and
 * event_status from the intent and asks the presenter to load them. observeData routes failure and
 * data to EventDetailsObserver with codes 0 and 1. It also subscribes an EventActionListener to
 * RxBus key 18, the key EvaluateActivity publishes "success" on after an evaluation is submitted.
 * addDisposeResult and addEventDescription append optional items to detailItems from eventDetails.
 */
package com.meltavex.owner.ui.mine_report;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.EventDetailAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.DisposeResultBean;
import com.meltavex.owner.bean.EventDesBean;
import com.meltavex.owner.bean.EventDetailsModel;
import com.meltavex.owner.utils.ListDividerDecoration;
import com.meltavex.owner.utils.RxBus;

import app.databinding.BaseListBinding2;
import app.location.system.DeviceHelper;
import app.report.evaluate.EventActionListener;
import app.report.evaluate.EventDetailsObserver;
import app.report.evaluate.EventDetailsPresenter;
import app.report.evaluate.ReportEventClickListener;
import app.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ReportEventDetailsActivity extends BaseActivity<EventDetailsPresenter, BaseListBinding2> {

    // 15分钟
    public long refreshIntervalMs = TimeUnit.MINUTES.toMillis(15);
    // 报事id
    public int eventId;
    // 报事状态
    public int eventStatus;
    // 事项视图
    public View footerView;
    /**
     * Must be set before addDisposeResult or addEventDescription runs, since both dereference it
     * without a check.
     */
    public EventDetailsModel eventDetails;
    /**
     * The list the detail adapter renders, which the add methods append to.
     */
    public ArrayList detailItems = new ArrayList();
    public EventDetailAdapter detailAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_report_event_details;
    }

    @SuppressLint("InflateParams")
    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarBinding.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);

        // Both values default to 0 when the extras are missing.
        eventId = getIntent().getIntExtra("event_id", 0);
        eventStatus = getIntent().getIntExtra("event_status", 0);
        getIntent().getBooleanExtra("from_take_shot", false);

        binding.toolbarBinding.titleText.setText("报事详情");
        binding.toolbarBinding.backButton.setOnClickListener(new ReportEventClickListener(this, 0));
        // Inflated without a parent and kept in footerView. This method does not attach it to the
        // list.
        footerView = LayoutInflater.from(ReportEventDetailsActivity.this).inflate(R.layout.footer_report_details, null);
        LayoutInflater.from(ReportEventDetailsActivity.this)
                .inflate(R.layout.item_event_progress_details, null)
                .findViewById(R.id.deleteButton)
                .setOnClickListener(new ReportEventClickListener(this, 1));
        detailAdapter = new EventDetailAdapter(detailItems);
        // The same listener class also receives RxBus key 18 events in observeData.
        detailAdapter.setOnItemChildClickListener(new EventActionListener(this));
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        // The divider uses colour G and a height of 7.3 dp converted to pixels.
        binding.itemList.addItemDecoration(new ListDividerDecoration(ContextCompat.getColor(this, R.color.G), DeviceHelper.dpToPx(this, 7.3F)));
        binding.itemList.setAdapter(detailAdapter);
        viewModel.loadEventDetails(eventId, eventStatus);
        binding.emptyText.setOnClickListener(new ReportEventClickListener(this, 2));
    }

    /**
     * Appends a dispose-result item only when the response has one. Each call appends again, so
     * calling it twice adds it twice.
     */
    public final void addDisposeResult() {
        if (eventDetails.getWxEventDisposeResultResp() != null) {
            detailItems.add(new DisposeResultBean(eventDetails.getWxEventDisposeResultResp()));
        }
    }

    public final void addEventDescription() {
        // Text or pictures alone is enough. Example: an empty description with pictures still adds
        // the item.
        if (!TextUtils.isEmpty(eventDetails.getDescription())
                || !TextUtils.isEmpty(eventDetails.getPictures())) {
            detailItems.add(new EventDesBean(eventDetails));
        }
    }

    
    @Override
    public final void observeData() {
        viewModel.failLiveData.observe(this, new EventDetailsObserver(this, 0));
        viewModel.dataLiveData.observe(this, new EventDetailsObserver(this, 1));
        // Listens on key 18, the key EvaluateActivity publishes "success" on when going back after
        // a submit.
        RxBus.subscribe(18, this, new EventActionListener(this));
    }
}
