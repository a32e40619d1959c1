/*
 * Shows the invoice titles available for the current house and reloads them from the backend every
 * time the screen resumes. initView makes the status bar translucent and binds a MultiItemAdapter
 * over the titles list. It also routes the back button, the right-hand toolbar text, the title
 * view and clicks inside rows to listener objects, each picked by an integer code. onResume sends
 * a request through the view model's repository, and observeData forwards each change of
 * viewModel.titles to a DispatchingObserver, so results reach the screen through the view model
 * rather than directly.
 */
package com.meltavex.owner.ui.property_payment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.MultiItemAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.bill.InvoiceTitleBean;
import com.meltavex.owner.utils.ApiHeaders;

import app.invoice.InvoiceResultConsumer;
import app.invoice.InvoiceTitleClickListener;
import app.invoice.InvoiceViewModel;

import app.statusbar.StatusBarUtil;

import io.reactivex.internal.functions.Functions;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.HashMap;

import app.location2.LocationUtils;

import app.databinding.ToolbarRecyclerTextBaseBinding;

import app.evdelor.ResultHandler;

import app.bill.InvoiceTitleRequest;

import app.base.DispatchingObserver;

public class SelectInvoiceTitleActivity extends BaseActivity<InvoiceViewModel, ToolbarRecyclerTextBaseBinding> {
    public MultiItemAdapter adapter;
    /**
     * Starts empty and is the list handed to the adapter in initView.
     */
    public ArrayList<InvoiceTitleBean> titles = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_invoice_title;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.toolbar);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.backButton.setOnClickListener(new InvoiceTitleClickListener(this, 0));
        binding.toolbar.titleText.setText(R.string.invoice_title);
        binding.toolbar.rightText.setText("新增");
        binding.toolbar.rightText.setTextColor(getResources().getColor(R.color.title_text));
        binding.toolbar.rightText.setOnClickListener(new InvoiceTitleClickListener(this, 1));
        adapter = new MultiItemAdapter(R.layout.invoice_title_item_layout, titles, this, 9);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Clicks on child views inside a row go to ResultHandler with code 7, separate from the
        // toolbar listeners.
        adapter.setOnItemChildClickListener(new ResultHandler(this, 7));
        binding.titleView.setOnClickListener(new InvoiceTitleClickListener(this, 2));
    }

    @Override
    public final void observeData() {
        viewModel.titles.observe(this, new DispatchingObserver(this, 21));
    }

    @Override
    public final void onResume() {
        super.onResume();
        String communityId = LocationUtils.getPksmallarea();
        String houseId = LocationUtils.getHouseId();
        // The shared API headers go in first, so the c_id, community and house entries put
        // afterwards replace any header entry that has the same key.
        HashMap map = new HashMap<>();
        map.putAll(ApiHeaders.build());
        map.put("c_id", "60032");
        map.put("c_communityid", communityId);
        map.put("house_id", houseId);
        // Items go to InvoiceResultConsumer code 0 and errors to code 1, and RequestMax asks for
        // an unbounded number of items. The disposable is kept in the view model's
        // compositeDisposable so it can be disposed along with that view model's other
        // subscriptions. Running this in onResume rather than initView means the list is fetched
        // again whenever the user comes back to this screen.
        viewModel.compositeDisposable.add(new InvoiceTitleRequest(viewModel.repository, viewModel.repository.app, map).asFlowable()
                .compose(SchedulerProvider.applySchedulers(viewModel.showLoading))
                .subscribe(new InvoiceResultConsumer(viewModel, 0), new InvoiceResultConsumer(viewModel, 1), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }

}
