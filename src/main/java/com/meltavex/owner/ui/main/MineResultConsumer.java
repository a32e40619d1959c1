/*
 * Handles MineViewModel results, with the type picking the handling. It writes to the view model's
 * LiveData with postValue, so a result arriving on a background thread still reaches observers on
 * the main thread.
 */
package com.meltavex.owner.ui.main;

import android.text.TextUtils;

import com.meltavex.owner.bean.AppUpgradeInfoBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ToastUtil;

import app.location2.LocationUtils;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * One consumer type for several MineViewModel results, chosen by type. The default case is the
 * error path and expects a Throwable.
 */
public final class MineResultConsumer implements Consumer {
    public final int type;
    public final MineViewModel viewModel;

    public MineResultConsumer(MineViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                BaseResponse response = (BaseResponse) obj;
                // A nonzero code shows the server message, or a fixed fallback when that message
                // is empty. Code 0 shows a fixed success message and reloads the space list when a
                // small-area id is stored.
                if (response.getCode() != 0) {
                    ToastUtil.showMessageAsync(TextUtils.isEmpty(response.getMessage()) ? "\u5220\u9664\u5931\u8d25"
                            : response.getMessage());
                } else {
                    ToastUtil.showMessageAsync("\u5220\u9664\u6210\u529f");
                    if (!TextUtils.isEmpty(LocationUtils.getPksmallarea())) {
                        viewModel.loadUserSpaces(LocationUtils.getPksmallarea());
                    }
                }
                return;
            }
            case 1: {
                BaseResponse response = (BaseResponse) obj;
                // The data is cast and posted even when it is null.
                viewModel.upgradeInfo.postValue((AppUpgradeInfoBean) response.getData());
                return;
            }
            case 2: {
                BaseResponse response = (BaseResponse) obj;
                // Null data posts nothing, so observers keep the previous list.
                if (response.getData() != null) {
                    viewModel.spaceList.postValue((List) response.getData());
                }
                return;
            }
            default:
                // Any other type is the error path, so obj must be a Throwable or the cast fails.
                AppUtils.postErrorMessage((Throwable) obj, viewModel.errorMessage);
                return;
        }
    }
}
