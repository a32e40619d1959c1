/*
 * Shows the complaint form: a toolbar with back button and title, a text input with a live
 * character counter, and a submit target. Errors and messages from the view model go to
 * ComplaintObserver with indices 0 and 1.
 */
package com.meltavex.owner.ui.housekeeping_order;

import android.text.Editable;
import android.text.TextWatcher;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;

import app.databinding.EditTextFormBindingBase;
import app.housekeeping.order.ComplaintObserver;
import app.housekeeping.order.ComplaintSubmitClickListener;
import app.housekeeping.order.OrderDetailsViewModel;
import app.statusbar.StatusBarUtil;

/*
    投诉
 */
public class HousekeepingComplaintActivity extends BaseActivity<OrderDetailsViewModel, EditTextFormBindingBase> {
    public static final int DEFAULT_INDEX7;

    static {
        DEFAULT_INDEX7 = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_housekeeping_complaint;
    }


    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this,binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.backButton.setOnClickListener(new ComplaintSubmitClickListener(this,0));
        binding.toolbar.titleText.setText(R.string.housekeeping_complaint_title);//标题栏文字
        binding.input.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 200, so 37 typed characters give
                // 37/200; in this watcher 200 is only label text.
                binding.valueView.setText(s.toString().length()+"/200");
            }
        });
        // The back button and the title view use the same listener class, told apart by indices 0
        // and 1.
        binding.titleView.setOnClickListener(new ComplaintSubmitClickListener(this,1));
    }

    @Override
    public final void observeData() {
        viewModel.errorLiveData.observe(this,new ComplaintObserver(this,0));  //VM观察错误消息
        viewModel.messageLiveData.observe(this,new ComplaintObserver(this,1));  //VM观察消息
    }
}
