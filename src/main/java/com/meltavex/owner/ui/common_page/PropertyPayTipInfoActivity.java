/*
 * Shows the result screen after a payment or a recharge. It reads a title and a success flag from
 * the launching Intent and picks the payment or recharge texts from App.lastStatus. It then sets
 * the icon, the status text, the button labels and visibility, and the click handlers. Each
 * handler is a PropertyPayTipClickListener built with an integer tag that selects its action, so
 * these tags must stay in step with that listener.
 */
package com.meltavex.owner.ui.common_page;

import android.view.View;

import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;

import app.base.BaseViewModel;

import app.databinding.PropertyPayTipBinding;

import app.statusbar.StatusBarUtil;

import app.webview.PropertyPayTipClickListener;

/**
 * 支付结果提示 Activity
 */
public class PropertyPayTipInfoActivity extends BaseActivity<BaseViewModel, PropertyPayTipBinding> {

   public static final int defaultValue = 0;

   @Override
   public int getLayoutId() {
      return R.layout.activity_tip_info;
   }

   @Override
   public void initView() {
      StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);

      StatusBarUtil.setDarkStatusIcon(this);

      binding.toolbar.backButton.setOnClickListener(new PropertyPayTipClickListener(this, 0));

      binding.toolbar.titleText.setText(getIntent().getStringExtra("data_title"));

      // A missing extra reads as false, so a caller that omits the flag gets the failure layout.
      boolean isPaySuccess = getIntent().getBooleanExtra("data_pay_state", false);
      // Going by the texts, 100 selects payment wording and 101 selects recharge wording. Any
      // other value leaves the inflated layout untouched, and only the back button gets a
      // listener.
      if (App.lastStatus == 100) {
         if (isPaySuccess) {
            binding.stateImage.setImageResource(R.drawable.ic_order_success);
            binding.stateText.setText("支付成功");

            binding.primaryButton.setText("查看缴费记录");
            binding.secondaryButton.setText("返回首页");

            binding.primaryButton.setOnClickListener(new PropertyPayTipClickListener(this, 1));
         } else {
            binding.stateImage.setImageResource(R.drawable.ic_order_fail);
            binding.stateText.setText("支付失败");

            binding.primaryButton.setVisibility(View.GONE);

            binding.secondaryButton.setText("返回首页");
         }
         // INVISIBLE keeps the tip's layout space, unlike the GONE used for the primary button on
         // failure.
         binding.tipText.setVisibility(View.INVISIBLE);

         binding.secondaryButton.setOnClickListener(new PropertyPayTipClickListener(this, 2));
      } else if (App.lastStatus == 101) {
         if (isPaySuccess) {
            binding.stateImage.setImageResource(R.drawable.ic_order_success);
            binding.stateText.setText("充值成功");

            binding.primaryButton.setText("返回首页");
            binding.secondaryButton.setVisibility(View.GONE);

            binding.primaryButton.setOnClickListener(new PropertyPayTipClickListener(this, 3));

            // When App.ready is true the tip stays visible but empty; otherwise it shows the gift
            // pick-up hint.
            if (App.ready) {
               binding.tipText.setText("");
            } else {
               binding.tipText.setText("业主可前往管理处领取相应礼品哦~");
            }
         } else {
            binding.stateImage.setImageResource(R.drawable.ic_order_fail);
            binding.stateText.setText("充值失败");

            binding.primaryButton.setVisibility(View.GONE);

            binding.secondaryButton.setText("返回首页");
            binding.tipText.setVisibility(View.INVISIBLE);
         }
         // This is set in both recharge branches, even though the success branch has already
         // hidden this button.
         binding.secondaryButton.setOnClickListener(new PropertyPayTipClickListener(this, 4));
      }
   }

   @Override
   public void observeData() {

   }
}
