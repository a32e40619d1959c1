/*
 * Holds the state shared by the evaluate screen's request handlers and observers. This covers the
 * loaded info, the API service used for the picture upload, and four LiveData flags that
 * EvaluateInfoConsumer and SubmitResultConsumer post to.
 */
package app.report.evaluate;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.api.LoganSmartService;
import com.meltavex.owner.bean.WxEvaluateInfoModel;

import app.base.BaseViewModel;
import data.fetch.ApiHolder;

public class EvaluateViewModel extends BaseViewModel<ApiHolder> {
    // 评价详情对象
    public WxEvaluateInfoModel evaluateInfo;

    // API服务实例
    public LoganSmartService apiService;

    // LiveData用于通知UI层数据变更
    public MutableLiveData loadEmptyLiveData = new MutableLiveData<Boolean>();
    public MutableLiveData loadSuccessLiveData = new MutableLiveData<Boolean>();
    public MutableLiveData submitSuccessLiveData = new MutableLiveData<Boolean>();
    public MutableLiveData alreadySubmittedLiveData = new MutableLiveData<Boolean>();

}
