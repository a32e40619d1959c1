/*
 * Shows one tab of the event list. initView subscribes four ReportTabObserver instances to the
 * view model's LiveData. initData reads the tab type, wires the pull-to-refresh list and its
 * adapters, and starts the first refresh. Refresh and both retry paths call loadEvents with append
 * false, and load-more calls it with true. The observers then copy the view model's list into
 * displayList for the adapter.
 */
package app.report.evaluate;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.meltavex.owner.R;

import com.meltavex.owner.adapter.EventListAdapter;
import com.meltavex.owner.adapter.HeaderFooterAdapter;
import com.meltavex.owner.utils.AdapterDividerDecoration;
import com.meltavex.owner.utils.EnumUtil;
import com.meltavex.owner.utils.MarkerInterface;
import com.meltavex.owner.utils.StateLayout;
import com.meltavex.owner.utils.TagInterface;
import com.meltavex.owner.widget.LRecyclerView;

import java.util.ArrayList;

import app.base.BaseBindingFragment;
import app.databinding.NetworkListBase;

/**
 * 报事列表页面
 */
public class ReportListFragment extends BaseBindingFragment<ReportEventViewModel, NetworkListBase> implements TagInterface, MarkerInterface {

    // Fragment参数：标签类型
    public int tabType;
    // 适配器
    public EventListAdapter adapter; // 事件列表适配器
    public HeaderFooterAdapter wrapperAdapter; // 带页眉页脚的适配器
    // 数据相关
    public ArrayList eventList; // 原始事件列表
    /**
     * displayList is the adapter's backing list. It is handed to the adapter in initData, and the
     * observers clear it, refill it and hand it back on every update.
     */
    public ArrayList displayList = new ArrayList<>(); // 用于显示的列表

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_report_list;
    }

    @Override
    public void initView() {
        // 观察ReportEventViewModel的LiveData
        viewModel.refreshLiveData.observe(this, new ReportTabObserver(this, 0));
        viewModel.emptyLiveData.observe(this, new ReportTabObserver(this, 1));
        viewModel.noDataLiveData.observe(this, new ReportTabObserver(this, 2));
        viewModel.hasDataLiveData.observe(this, new ReportTabObserver(this, 3));
    }

    @Override
    public void initData() {
        Bundle args = getArguments();

        // Falls back to the ALL tab when no type was passed; getArguments must not return null
        // here.
        tabType = args.getInt("param_type", EnumUtil.ReportTabEnum.ALL.type);

        // 设置重试按钮点击事件
        binding.networkErrorLayout.setOnRefreshListener(new ReportRetryListener(this));

        // 设置列表
        adapter = new EventListAdapter(getActivity());
        adapter.replaceItems(displayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerViewLayout.recyclerView.setLayoutManager(layoutManager);

        AdapterDividerDecoration.DividerBuilder dividerBuilder = new AdapterDividerDecoration.DividerBuilder(getActivity());
        // The divider height comes from a dimension resource in pixels and is stored in the
        // builder before the decoration is built from it.
        dividerBuilder.onePx = (dividerBuilder.resources.getDimensionPixelSize(R.dimen.report_divider_height));
        int color = ContextCompat.getColor(dividerBuilder.context, R.color.report_divider);
        AdapterDividerDecoration divider = new AdapterDividerDecoration(dividerBuilder.onePx, color);
        // 去除item刷新时的动画
        binding.recyclerViewLayout.recyclerView.setItemAnimator(null);
        binding.recyclerViewLayout.recyclerView.addItemDecoration(divider);
        // The list adapter is wrapped for headers and footers, and only the wrapper is set on the
        // view. The wrapper also gets the retry listener further down.
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        binding.recyclerViewLayout.recyclerView.setAdapter(wrapperAdapter);
        // 设置刷新和加载更多样式
        binding.recyclerViewLayout.recyclerView.setRefreshProgressStyle(23);
        binding.recyclerViewLayout.recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        binding.recyclerViewLayout.recyclerView.setLoadingMoreProgressStyle(22);
        binding.recyclerViewLayout.recyclerView.setLoadMoreEnabled(true);
        //设置刷新和上拉加载事件
        binding.recyclerViewLayout.recyclerView.setOnRefreshListener(this);
        binding.recyclerViewLayout.recyclerView.setOnLoadMoreListener(this);
        //监听滑动事件
        binding.recyclerViewLayout.recyclerView.setLScrollListener(new ReportScrollListener());
        //适配器网络重试回调
        wrapperAdapter.retryListener = new ReportRetryListener(this);
        // 主动触发下拉刷新加载数据
        LRecyclerView recyclerView = binding.recyclerViewLayout.recyclerView;
        // Starts a refresh by hand under five conditions: nothing is loading, the header is
        // collapsed, no refresh is running, pull refresh is on, and a listener is set. It puts the
        // header in state 2, expands it to its measured height, marks refreshing, and calls
        // loadEvents with append false through the listener. setOnRefreshListener(this) ran above,
        // so the cast to this fragment holds.
        if (!recyclerView.loadingData && ((StateLayout) recyclerView.refreshHeader).getVisibleHeight() <= 0
                && !recyclerView.refreshing && recyclerView.pullRefreshEnabled && recyclerView.refreshListener != null) {
            ((StateLayout) recyclerView.refreshHeader).setState(2);
            int measuredHeight = ((StateLayout) recyclerView.refreshHeader).getHeaderView().getMeasuredHeight();
            ((StateLayout) recyclerView.refreshHeader).moveTo(measuredHeight);
            recyclerView.refreshing = true;
            // Hides the load-more footer during the refresh.
            recyclerView.footView.setVisibility(View.GONE);
            ReportListFragment listener = (ReportListFragment) recyclerView.refreshListener;
            listener.viewModel.loadEvents(listener.tabType, false);
        }
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        viewModel.loadEvents(tabType, false);
    }

    /**
     * Each load-more first advances pageIndex in the view model, and a failure rolls it back.
     */
    @Override
    public void onLoadMore() {
        // 上拉加载更多
        viewModel.loadEvents(tabType, true);
    }
}
