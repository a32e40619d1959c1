/*
 * Shows the order evaluation form, made of a titled toolbar, a comment input with a text watcher,
 * and a star rating bar that starts at five stars with score set to match. The toolbar's back
 * button and the label each get a listener built with this activity and an index, and the view
 * model's messages go to a DispatchingObserver with index 8.
 */
package com.meltavex.owner.ui.housekeeping_order;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.widget.XLHRatingBar;

import app.databinding.RatingEditBinding;
import app.housekeeping.order.CommentTextWatcher;
import app.housekeeping.order.EvaluateSubmitClickListener;
import app.housekeeping.order.EvaluateViewModel;
import app.housekeeping.order.RatingChangeListener;
import app.location2.LocationUtils;
import app.base.DispatchingObserver;
import app.statusbar.StatusBarUtil;

/*
    评价
 */
public class EvaluateOrdersActivity extends BaseActivity<EvaluateViewModel, RatingEditBinding> {
    public static final int DEFAULT_INDEX6;
    public String orderId;
    public UserInfoBean userInfo;
    public XLHRatingBar ratingBar;
    /**
     * Mirrors the rating bar; it is set to 5 together with setCountSelected(5) so both agree
     * before any rating change.
     */
    public int score;

    static {
        DEFAULT_INDEX6 = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_evaluate_orders;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.titleText.setText("\u586b\u5199\u8bc4\u4ef7");//设置标题栏标题
        //返回
        binding.toolbar.backButton.setOnClickListener(new EvaluateSubmitClickListener(this, 0));
        binding.label.setOnClickListener(new EvaluateSubmitClickListener(this, 1));

        ratingBar = binding.ratingBar;
        binding.input.addTextChangedListener(new CommentTextWatcher(this));

        // User info and the order id are read once here; the id is null if the "id" extra is
        // absent.
        userInfo = LocationUtils.getUserInfo();
        orderId = getIntent().getStringExtra("id");
        //默认设定5星
        score = 5;
        ratingBar.setCountSelected(5);
        // The change listener is given this activity, and it is attached after the initial five
        // stars are set.
        ratingBar.setOnRatingChangeListener(new RatingChangeListener(this));

    }

    @Override
    public final void observeData() {
        viewModel.messages.observe(this, new DispatchingObserver(this, 8));
    }

}
