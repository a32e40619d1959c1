/*
 * Builds a notice screen whose body text carries one clickable, colored range. Tapping that range
 * starts the protocol activity with a url extra and a title read from the string resources. The
 * toolbar's back button is hidden, and the name and action views get click actions 0 and 1 bound
 * to this activity.
 */
package com.meltavex.owner.ui.splash;

import com.meltavex.owner.R;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.databinding.ToolbarTextsBindingBase;
import launch.ClickAction;
import app.base.BaseViewModel;
import app.statusbar.StatusBarUtil;

import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.ui.register.ProtocolActivity;

/**
 * Privacy policy notice. Back is disabled and the highlighted text opens the protocol page.
 */
public class PrivacyPolicyActivity extends BaseActivity<BaseViewModel, ToolbarTextsBindingBase> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public final void observeData() {
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);

        binding.toolbar.backButton.setVisibility(View.INVISIBLE);
        binding.toolbar.titleText.setText(R.string.warm_prompt);

        // Clickable highlighted text that opens the protocol page
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The span offsets below index into this appended text, so the string resource must have
        // at least 16 characters or setSpan throws IndexOutOfBoundsException.
        spannableString.append(getText(R.string.privacy_policy_tip));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public final void onClick(View widget) {
                Intent intent = new Intent(PrivacyPolicyActivity.this, ProtocolActivity.class);
                intent.putExtra("url", "/xy.html");
                intent.putExtra("title", getResources().getString(R.string.mine_law_and_privacy));
                startActivity(intent);
            }

            @Override
            public final void updateDrawState(TextPaint ds) {
                // Only the default link drawing runs, which applies the link color and underlines
                // the range.
                super.updateDrawState(ds);
            }
        };

        // Both spans cover characters 12 through 15, because end index 16 is exclusive.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableString.setSpan(
                clickableSpan,
                12,
                16,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#0000FF")),
                12,
                16,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the text view does not pass touches to the ClickableSpan, and
        // the link would not respond.
        binding.valueView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.valueView.setText(spannableString);

        binding.nameView.setOnClickListener(new ClickAction(this, 0));
        binding.actionView.setOnClickListener(new ClickAction(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // Back is disabled on this screen
    }
}
