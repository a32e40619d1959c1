/*
 * Shows an order's details and lets the user cancel it or get in contact. initView builds the
 * details request itself, with common API headers plus a fixed c_id and the community id, and the
 * order id as the only parameter. It then subscribes through the view model, so results reach the
 * view model's LiveData. observeData routes detailsLiveData and cancelResultLiveData to
 * OrderDetailsObserver indices 0 and 1, and RxBus event 28 to a CallbackDispatcher.
 */
package com.meltavex.owner.ui.housekeeping_order;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.OrderDetailsBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.RxBus;

import app.databinding.ScrollableFormBaseBinding;
import io.reactivex.internal.functions.Functions;
import app.housekeeping.order.OrderDetailsClickListener;
import app.housekeeping.order.OrderDetailsObserver;
import app.housekeeping.order.OrderDetailsResponseConsumer;
import app.housekeeping.order.OrderDetailsViewModel;
import app.listener.CallbackDispatcher;
import app.location2.LocationUtils;
import app.request3.OrderDetailsRequest;
import app.request3.ServiceHolder;
import rx.SchedulerProvider;
import app.statusbar.StatusBarUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
    订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsViewModel, ScrollableFormBaseBinding> {
    public static final int DEFAULT_INDEX9;

    public String orderId;
    public UserInfoBean userInfo;//用户信息数据实体类
    public OrderDetailsBean orderDetails;
    public List<OrderDetailsBean.ServiceeRealizedDTO> serviceRecords = new ArrayList<>();//服务实现数据列表
    public OrderDetailsBean.GoodServiceDTO goodService;

    static {
        DEFAULT_INDEX9 = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_details;
    }


    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);

        binding.toolbar.titleText.setText("\u8ba2\u5355\u8be6\u60c5");//标题栏
        binding.toolbar.backButton.setOnClickListener(new OrderDetailsClickListener(this, 0));

        binding.cancelButton.setOnClickListener(new OrderDetailsClickListener(this, 1));
        binding.contactButton.setOnClickListener(new OrderDetailsClickListener(this, 2));

        userInfo = LocationUtils.getUserInfo();
        orderId = getIntent().getStringExtra("id");
        // No request is sent unless both user info and its user space exist, since the community
        // id comes from there.
        if (userInfo != null && userInfo.getUserSpace() != null) {
            OrderDetailsViewModel model = viewModel;
            String pksmallarea = userInfo.getUserSpace().getPksmallarea();//小区号
            String id = orderId;//订单号
            HashMap headers = new HashMap<>();
            // Common params go in first, so the c_id and c_communityid puts below replace any
            // common entries with the same names.
            headers.putAll(ApiHeaders.getCommonParams());
            headers.put("c_id", "60106");
            headers.put("c_communityid", pksmallarea);
            HashMap params = new HashMap<>();
            // orderId is sent as it is, and it is null when the intent had no "id" extra.
            params.put("id", id);
            ServiceHolder serviceHolder = model.repository;
            // The chain uses the view model's scheduler setup and loading flag, passes results to
            // OrderDetailsResponseConsumer and failures to a shared error callback, ignores
            // completion and requests an unbounded number of items; its Disposable joins the
            // model's CompositeDisposable.
            model.compositeDisposable.add(new OrderDetailsRequest(serviceHolder, serviceHolder.app, headers, params).asFlowable()
                    .compose(SchedulerProvider.applySchedulers(model.showLoading))
                    .subscribe(new OrderDetailsResponseConsumer(model, 0), ButlerTeamCallbacks.SHOW_ERROR_1,
                            Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
        }
    }

    @Override
    public final void observeData() {
        RxBus.subscribe(28, this, new CallbackDispatcher(this, 16));
        viewModel.detailsLiveData.observe(this, new OrderDetailsObserver(this, 0));
        // Details and cancel results share one observer class, told apart by indices 0 and 1.
        viewModel.cancelResultLiveData.observe(this, new OrderDetailsObserver(this, 1));
    }
}
