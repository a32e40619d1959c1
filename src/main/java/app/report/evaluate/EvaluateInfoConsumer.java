/*
 * Plays two roles. As a Consumer, it stores the evaluate-info response in the view model and posts
 * success or empty, treating every type other than 0 as a failure. As a Function, it turns a list
 * of picture paths into one multi-file upload call, whatever its type.
 */
package app.report.evaluate;

import com.meltavex.owner.bean.WxEvaluateInfoModel;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import java.util.List;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 评价信息请求结果处理器
 * type 为 0 时处理获取评价信息的响应，其他值时处理请求失败
 */
public class EvaluateInfoConsumer implements Consumer, Function {
    public final int type;
    public final EvaluateViewModel viewModel;

    public EvaluateInfoConsumer(EvaluateViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 0:
                BaseResponse response = (BaseResponse) o;
                // A response whose data is null counts as empty, just like a failed request, so
                // observers get the same signal for both cases.
                viewModel.evaluateInfo = (WxEvaluateInfoModel) response.getData();
                if (viewModel.evaluateInfo != null) {
                    viewModel.loadSuccessLiveData.postValue(Boolean.TRUE);
                } else {
                    viewModel.loadEmptyLiveData.postValue(Boolean.TRUE);
                }
                return;
            default:
                // 请求失败
                viewModel.loadEmptyLiveData.postValue(Boolean.TRUE);
                return;
        }
    }

    @Override
    public Object apply(Object o) {
        // 上传图片文件
        List photoList = (List) o;
        return viewModel.apiService.updateMultiFiles(AppUtils.createFileParts(photoList));
    }
}
