/*
 * Shows the user's orders under four tabs and asks the view model to load them for the user's
 * small area. tabIndex decides through updateTabs which tab is highlighted: 1 for the second row,
 * 2 for the third, 3 for the fourth and 4 for the first. The row listeners carry the same numbers,
 * and index 0 goes to the back button. Order state from the view model goes to a
 * DispatchingObserver with index 9, and RxBus events 28 and 24 each go to a MyOrderListener.
 */
package com.meltavex.owner.ui.housekeeping_order;

import android.view.View;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.MyOrderBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.adapter.MultiItemAdapter;
import com.meltavex.owner.utils.RxBus;

import app.databinding.RecyclerHeaderBinding;
import app.housekeeping.order.MyOrderListener;
import app.housekeeping.order.MyOrderTabClickListener;
import app.housekeeping.order.MyOrderViewModel;
import app.location2.LocationUtils;
import app.base.DispatchingObserver;
import app.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/*
    我的订单
 */
public class MyOrderActivity extends BaseActivity<MyOrderViewModel, RecyclerHeaderBinding> {
    public static final int DEFAULT_INDEX8;
    public UserInfoBean userInfo;
    public MultiItemAdapter orderAdapter;
    public List<MyOrderBean> orders = new ArrayList<>();
    /**
     * Starts at 1, so the second row is highlighted when the screen opens.
     */
    public int tabIndex = 1;//选项卡标记
    public ArrayList completedOrders = new ArrayList();
    public ArrayList commentOrders = new ArrayList();
    public ArrayList finishedOrders = new ArrayList();

    static {
        DEFAULT_INDEX8 = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarInclude.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbarInclude.backButton.setOnClickListener(new MyOrderTabClickListener(this, 0));
        binding.toolbarInclude.titleText.setText("\u6211\u7684\u8ba2\u5355");
        updateTabs();

        loadCommunity();
        userInfo = LocationUtils.getUserInfo();
        //第二个选项卡点击
        binding.rowSecond.setOnClickListener(new MyOrderTabClickListener(this, 1));
        //第三个选项卡点击
        binding.rowThird.setOnClickListener(new MyOrderTabClickListener(this, 2));
        //第四个选项卡点击
        binding.rowFourth.setOnClickListener(new MyOrderTabClickListener(this, 3));
        //第一个选项卡点击
        binding.rowFirst.setOnClickListener(new MyOrderTabClickListener(this, 4));

        // The load needs both user info and its user space, because the area id comes from the
        // user space; without them no request is made here.
        if (userInfo != null && userInfo.getUserSpace() != null) {
            viewModel.loadOrders(userInfo.getUserSpace().getPksmallarea());
        }
    }

    public final void loadCommunity() {
        // Uses the same guard as initView and passes the user space's pksmallarea as the area id.
        if (userInfo != null && userInfo.getUserSpace() != null) {
            viewModel.loadOrders(userInfo.getUserSpace().getPksmallarea());//小区编号
        }

    }

    /*
    更换相应tab
     */
    public final void updateTabs() {
        //更改第二个tab样式
        binding.titleSecond.setSelected(tabIndex == 1);
        // INVISIBLE rather than GONE keeps each indicator's space, so tabs don't shift as the
        // selection moves; a tabIndex outside 1 to 4 would leave every tab unselected.
        binding.imageSecond.setVisibility(tabIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        //更改第三个tab样式
        binding.titleThird.setSelected(tabIndex == 2);
        binding.imageThird.setVisibility(tabIndex == 2 ? View.VISIBLE : View.INVISIBLE);
        //更改第四个tab样式
        binding.titleFourth.setSelected(tabIndex == 3);
        binding.imageFourth.setVisibility(tabIndex == 3 ? View.VISIBLE : View.INVISIBLE);
        //更改第一个tab样式
        binding.titleFirst.setSelected(tabIndex == 4);
        binding.imageFirst.setVisibility(tabIndex == 4 ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public final void observeData() {
        // Events 28 and 24 go to the same listener class with indices 0 and 1, and each
        // subscription is tied to this activity.
        RxBus.subscribe(28, this, new MyOrderListener(this, 0));
        viewModel.orderState.observe(this, new DispatchingObserver(this, 9));
        RxBus.subscribe(24, this, new MyOrderListener(this, 1));

    }
}
