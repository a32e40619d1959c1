/*
 * Keeps the evaluate screen's character counter and submit button in step with the content input;
 * only afterTextChanged does any work.
 */
package app.report.evaluate;

import android.text.Editable;
import android.text.TextWatcher;

import com.meltavex.owner.ui.mine_report.EvaluateActivity;

/**
 * 文本字数统计监听器
 */
public class WordCountWatcher implements TextWatcher {
    public final EvaluateActivity activity;

    public WordCountWatcher(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 更新字数统计显示
        activity.binding.textOne.setText(String.format("%s/280", activity.binding.contentInput.getText().toString().length()));

        // 更新提交按钮状态
        activity.updateSubmitButton();
    }
}
