/*
 * Shows a refund request for one order item. Product details arrive as intent extras and are
 * written straight into labels, while a text watcher follows the input field. The user picks a
 * reason through four radio buttons; onClick stores the chosen text in reason, and the view
 * model's result goes to a DispatchingObserver with index 10.
 */
package com.meltavex.owner.ui.housekeeping_order;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.utils.ImageLoader;

import app.databinding.BaseRadioFormBinding;
import app.housekeeping.order.RefundClickListener;
import app.housekeeping.order.RefundTextWatcher;
import app.housekeeping.order.RefundViewModel;
import app.location2.LocationUtils;
import app.base.DispatchingObserver;
import app.statusbar.StatusBarUtil;

/*
    退款
 */
public class RefundActivity extends BaseActivity<RefundViewModel, BaseRadioFormBinding> implements View.OnClickListener {
    public static final int DEFAULT_INDEX10;
    public String refundNote;
    public UserInfoBean userInfo;
    public String orderId;
    /**
     * Read with a default of 0, so a missing extra shows as 0.00.
     */
    public double refundPrice;
    public String imageUrl;
    public String specNum;
    public String price;
    public String specification;
    public String title;
    public String reason;//退款原因

    static {
        DEFAULT_INDEX10 = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarLayout.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbarLayout.titleText.setText("\u9000\u6b3e\u7533\u8bf7");//设置标题栏标题
        //返回
        binding.toolbarLayout.backButton.setOnClickListener(new RefundClickListener(this, 0));
        binding.inputField.addTextChangedListener(new RefundTextWatcher(this));
        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        specification = intent.getStringExtra("specification");
        price = intent.getStringExtra("price");
        specNum = intent.getStringExtra("specNum");
        imageUrl = intent.getStringExtra("img");
        refundPrice = intent.getDoubleExtra("refundPrice", 0);
        //填充数据
        ImageLoader.load(imageUrl, binding.iconView);
        binding.labelTwo.setText(title);
        // StringBuilder.append writes the text null for a null string, so a missing specification,
        // price or specNum extra shows as its prefix followed by null.
        binding.labelSeven.setText(new StringBuilder("\u89c4\u683c\uff1a").append(specification).toString());
        binding.labelThree.setText(new StringBuilder("\u00a5").append(price).toString());
        // Formatted to two decimals in the default locale, so 12.5 shows as 12.50 after the
        // currency sign; price above is shown exactly as received.
        binding.labelFive.setText(new StringBuilder("\u00a5").append(String.format("%.2f", refundPrice)).toString());
        // The quantity gets an X prefix, so 2 becomes X2.
        binding.labelSix.setText(new StringBuilder("X").append(specNum).toString());
        // labelFour and the back button share one listener class, told apart by indices 1 and 0.
        binding.labelFour.setOnClickListener(new RefundClickListener(this, 1));
        userInfo = LocationUtils.getUserInfo();
        binding.radioOne.setOnClickListener(this);//地址填错误
        binding.radioTwo.setOnClickListener(this);//拍错了
        binding.radioThree.setOnClickListener(this);//我不想要了
        binding.radioFour.setOnClickListener(this);//其他
    }

    //选择退款原因
    @Override
    public void onClick(View v) {
        // Ids other than the four radios leave reason unchanged, and reason stays null until a
        // radio is clicked.
        switch (v.getId()) {
            case R.id.radio_one://地址填写错误
                reason = "\u5730\u5740\u586b\u5199\u9519\u8bef";
                break;
            case R.id.radio_two://拍错了
                reason = "\u62cd\u9519\u4e86";
                break;
            case R.id.radio_three://我不想要了
                reason = "\u6211\u4e0d\u60f3\u8981\u4e86";
                break;
            case R.id.radio_four://其他
                reason = "\u5176\u4ed6";
                break;
        }
    }

    @Override
    public final void observeData() {
        viewModel.resultLiveData.observe(this, new DispatchingObserver(this, 10));
    }
}
