/*
 * Shows the property evaluation tips screen. initView only styles the status bar, sets the fixed
 * toolbar title and attaches PropertyEvaluationTipsClickListener to the back button and the title
 * view. observeData is left empty, so no view-model data is observed.
 */
package com.meltavex.owner.ui.property_evaluation;

import app.databinding.TitleBaseBinding;
import app.statusbar.StatusBarUtil;

import evaluation.PropertyEvaluationTipsClickListener;
import evaluation.PropertyEvaluationTipsViewModel;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;

public class PropertyEvaluationTipsActivity extends BaseActivity<PropertyEvaluationTipsViewModel, TitleBaseBinding> {

  public static final int defaultCode = 0;

  @Override public final int getLayoutId() {
    return R.layout.activity_property_evaluation_tips;
  }

  @Override public final void initView() {
    StatusBarUtil.setTranslucentStatus(this, binding.toolbarBinding.statusBarView);
    StatusBarUtil.setDarkStatusIcon(this);
    binding.toolbarBinding.titleText.setText("物业评价");
    binding.toolbarBinding.backButton.setOnClickListener(new PropertyEvaluationTipsClickListener(this, 0));

    // The title view gets the same listener class as the back button, built with 1 instead of 0.
    binding.titleView.setOnClickListener(new PropertyEvaluationTipsClickListener(this, 1));
  }

  @Override public final void observeData() {

  }
}
