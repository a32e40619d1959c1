/*
 * Applies a response to a ServiceViewModel according to its action number. It writes to the view
 * model's LiveData with postValue, so accept may run off the main thread. ServiceFragment uses
 * action 0 for the fitment config response and action 1 for butler info.
 */
package com.meltavex.owner.ui.main;

import android.text.TextUtils;

import com.meltavex.owner.bean.CurrentBulterInfo;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.ToastUtil;
import io.reactivex.functions.Consumer;

/**
 * action selects how a response is applied to the ServiceViewModel.
 */
public final class ServiceDataConsumer implements Consumer {
    public final int action;
    public final ServiceViewModel viewModel;

    @Override
    public final void accept(Object result) {
        switch (action) {
            case 0: {
                BaseResponse response = (BaseResponse) result;
                // Both checks are needed: code 200 with null data still counts as a failure and
                // shows a toast, which uses the server message or, when that is empty, a fixed
                // failure text.
                if (response.getCode() == 200 && response.getData() != null) {
                    viewModel.configResult.postValue(true);
                } else {
                    ToastUtil.showMessageAsync(TextUtils.isEmpty(response.getMessage())
                            ? "获取装修配置失败" : response.getMessage());
                }
                return;
            }
            case 1: {
                BaseResponse response = (BaseResponse) result;
                if (response.getData() != null) {
                    viewModel.butlerInfoData.postValue((CurrentBulterInfo) response.getData());
                }
                // Assigned even when the data is null, which keeps ServiceFragment retrying the load.
                viewModel.butlerInfo = (CurrentBulterInfo) response.getData();
                return;
            }
            // Action 2 ignores the result and only signals completion; the default signals an
            // error.
            case 2:
                viewModel.operationDone.postValue(true);
                return;
            default:
                viewModel.errorFlag.postValue(true);
                return;
        }
    }

    public ServiceDataConsumer(ServiceViewModel model, int type) {
        action = type;
        viewModel = model;
    }
}
