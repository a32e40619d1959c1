/*
 * Sets up the property evaluation screen once BaseActivity supplies binding and viewModel.
 * initView styles the status bar and toolbar, attaches click, text and rating listeners that each
 * receive this activity, and reads the stored user info. observeData then routes
 * viewModel.evaluateResult to a DispatchingObserver built with code 20.
 */
package com.meltavex.owner.ui.property_evaluation;

import app.databinding.BaseRatingFormBinding;
import app.base.DispatchingObserver;
import app.location2.LocationUtils;
import app.statusbar.StatusBarUtil;

import evaluation.PropertyEvaluationClickListener;
import evaluation.PropertyEvaluationTextWatcher;
import evaluation.PropertyEvaluationViewModel;
import evaluation.RatingChangeListener;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.widget.XLHRatingBar;

public class PropertyEvaluationActivity extends BaseActivity<PropertyEvaluationViewModel, BaseRatingFormBinding> {

  public static final int defaultCode = 0;

  public int maxStars = 5;

  public XLHRatingBar ratingBar;
  public UserInfoBean userInfo;

  @Override public final int getLayoutId() {
    return R.layout.activity_property_evaluation;
  }

  @Override public final void initView() {
    StatusBarUtil.setTranslucentStatus(this, binding.toolbarBinding.statusBarView);
    StatusBarUtil.setDarkStatusIcon(this);
    binding.toolbarBinding.titleText.setText("物业评价");
    binding.toolbarBinding.backButton.setOnClickListener(new PropertyEvaluationClickListener(this, 0));
    binding.scoreLabel.setOnClickListener(new PropertyEvaluationClickListener(this, 1));
    // Initialize RatingBar
    ratingBar = binding.ratingBar;
    binding.commentInput.addTextChangedListener(new PropertyEvaluationTextWatcher(this));
    userInfo = LocationUtils.getUserInfo();

    // Reads the bar's getCountNum and passes it straight back to setCountSelected, so the bar
    // starts with that many stars selected. This selection is made before the RatingChangeListener
    // is registered on the next line.
    int tempdefa = ratingBar.getCountNum();
    ratingBar.setCountSelected(tempdefa);
    ratingBar.setOnRatingChangeListener(new RatingChangeListener(this));
  }

  @Override
  public final void observeData() {
    viewModel.evaluateResult.observe(this, new DispatchingObserver(this, 20));
  }
}
