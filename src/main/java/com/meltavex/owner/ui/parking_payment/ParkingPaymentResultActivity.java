/*
 * Shows the outcome of a parking payment read from the "data_pay_state" extra. The icon, texts and
 * ResultClickListener actions are filled in only while App.lastStatus is 16, with one set of views
 * for success and another for failure; otherwise the layout stays as inflated, with only the
 * toolbar set. onDestroy publishes RxBus event 27, which MineCarActivity listens for.
 */
package com.meltavex.owner.ui.parking_payment;

import com.meltavex.owner.R;
import android.view.View;

import app.databinding.ImageTextBinding;
import app.parking.ParkingEmptyPresenter;
import app.parking.ResultClickListener;
import app.statusbar.StatusBarUtil;

import com.meltavex.owner.App;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.utils.RxBus;

public class ParkingPaymentResultActivity extends BaseActivity<ParkingEmptyPresenter, ImageTextBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_parking_payment_result;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.toolbar);
        StatusBarUtil.setDarkStatusIcon(this);

        binding.toolbar.titleText.setText("支付结果");
        binding.toolbar.backButton.setOnClickListener(new ResultClickListener(this, 0));
        // A missing extra counts as a failed payment.
        boolean isPaySuccess = this.getIntent().getBooleanExtra("data_pay_state", false);
        if (App.lastStatus == 16) {
            if (isPaySuccess) {
                binding.icon.setImageResource(R.drawable.icon_tip_success);
                binding.statusText.setText("支付成功");
                binding.timeText.setText("查看缴费记录");
                binding.subtitleText.setText("返回首页");
                // On success the first link uses action 1 and the bottom link goes home through
                // action 3.
                binding.timeText.setOnClickListener(new ResultClickListener(this, 1));

            } else {
                binding.icon.setImageResource(R.drawable.icon_tip_info_error);
                binding.statusText.setText("支付失败");
                binding.timeText.setText("重新支付");
                binding.subtitleText.setText("返回首页");

                // On failure the first link uses action 2 for paying again.
                binding.timeText.setOnClickListener(new ResultClickListener(this, 2));
            }
            // INVISIBLE, unlike GONE, keeps the title's space in the layout.
            binding.titleText.setVisibility(View.INVISIBLE);
            binding.subtitleText.setOnClickListener(new ResultClickListener(this, 3));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Publishes Boolean.TRUE on event 27 after teardown, which tells MineCarActivity's handler
        // that the result screen has closed.
        RxBus.publish(27, Boolean.TRUE);
    }

    @Override
    public final void observeData() {

    }
}
