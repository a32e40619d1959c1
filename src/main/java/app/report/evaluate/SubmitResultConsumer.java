/*
 * Receives the outcome of the evaluate submit chain. Type 0 toasts success and posts
 * submitSuccessLiveData. Any other type treats the value as a Throwable and toasts a failure
 * message. An ApiException with code 12 additionally posts alreadySubmittedLiveData.
 */
package app.report.evaluate;

import android.app.Activity;

import com.meltavex.owner.api.ApiException;
import com.meltavex.owner.utils.ToastUtil;
import io.reactivex.functions.Consumer;

/**
 * 提交评价结果处理器
 * type 为 0 时处理成功回调，其他值时处理失败回调
 */
public class SubmitResultConsumer implements Consumer {
    public final int type;
    public final EvaluateViewModel viewModel;
    public final Activity activity;

    public SubmitResultConsumer(EvaluateViewModel viewModel, Activity activity, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 0:
                // 成功回调
                ToastUtil.showMessageAsync("提交评价成功");
                viewModel.submitSuccessLiveData.postValue(Boolean.TRUE);
                return;
            default:
                // 失败回调
                Throwable throwable = (Throwable) o;
                // 12是已评价的错误码
                if (throwable instanceof ApiException && ((ApiException) throwable).getCode() == 12) {
                    ToastUtil.showMessageAsync("已评价，请勿重复提交评价");
                    viewModel.alreadySubmittedLiveData.postValue(Boolean.TRUE);
                } else {
                    // Any other error only shows a toast and posts nothing.
                    ToastUtil.showMessageAsync("提交评价失败");
                }
                return;
        }
    }
}
