/*
 * Shows the result screen after an order payment. initView sets up the toolbar, then reads the
 * boolean pay-state extra and, only while App.lastStatus is 21, fills the icon, title and both
 * buttons for success or failure. Every button hands its action to an OrderPaymentClickListener
 * built with this activity and a type number. No LiveData is observed.
 */
package com.meltavex.owner.ui.life_services;

import com.meltavex.owner.R;
import android.view.View;

import com.meltavex.owner.App;
import com.meltavex.owner.base.BaseActivity;

import app.databinding.ProfileBaseBinding;
import app.mivolor.OrderPaymentClickListener;
import mivolor.OrderPaymentResultViewModel;
import app.statusbar.StatusBarUtil;

public class OrderPaymentResultActivity extends BaseActivity<OrderPaymentResultViewModel, ProfileBaseBinding> {
    public static final int RESULT_NONE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_payment_result;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.titleText.setText("支付结果");
        binding.toolbar.backButton.setOnClickListener(new OrderPaymentClickListener(this, RESULT_NONE));
        // A missing extra reads as false, so the failure layout is shown.
        boolean isSuccess = getIntent().getBooleanExtra("data_pay_state", false);
        // With any other status none of the result views or buttons is touched, so the layout's
        // defaults stay and only the back button gets a listener here.
        if (App.lastStatus == 21) {
            if (isSuccess) {
                binding.resultIcon.setImageResource(R.drawable.icon_tip_success);
                binding.resultTitle.setText("支付成功");
                binding.primaryButton.setText("查看订单");
                binding.secondaryButton.setText("返回首页");
                binding.primaryButton.setOnClickListener(new OrderPaymentClickListener(this, 1));
            } else {
                binding.resultIcon.setImageResource(R.drawable.icon_tip_info_error);
                binding.resultTitle.setText("支付失败");
                binding.primaryButton.setText("重新支付");
                binding.secondaryButton.setText("返回首页");
                binding.primaryButton.setOnClickListener(new OrderPaymentClickListener(this, 2));
            }
            binding.hintView.setVisibility(View.INVISIBLE);
            // The home button gets type 3 in both outcomes, while the primary button gets 1 after
            // success and 2 after failure.
            binding.secondaryButton.setOnClickListener(new OrderPaymentClickListener(this, 3));
        }
    }

    @Override
    public final void observeData() {
    }
}
