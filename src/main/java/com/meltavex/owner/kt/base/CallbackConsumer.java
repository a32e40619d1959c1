package com.meltavex.owner.kt.base;

import android.text.TextUtils;

import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.ui.butler_team.ButlerDetailPresenter;
import com.meltavex.owner.utils.ToastUtil;

import repair.RepairReportViewModel;

import ie.e_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One consumer serves several callbacks. Kind picks the branch, and target and flag must fit the
 * types that branch casts them to, or the cast throws on delivery.
 */
public final /* synthetic */ class CallbackConsumer implements e_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ boolean flag;

    public /* synthetic */ CallbackConsumer(Object obj, boolean flag, int kind) {
        this.kind = kind;
        this.target = obj;
        this.flag = flag;
    }

    @Override
    public final void accept(Object obj) {
        // Any kind other than 0 or 1 is read as a repair report page result, so a new branch needs
        // its own case before the default.
        switch (this.kind) {
            case 0:
                BaseVM.handleRequestError((Function1) this.target, this.flag, (Throwable) obj);
                return;
            case 1: {
                ButlerDetailPresenter presenter = (ButlerDetailPresenter) this.target;
                BaseResponse response = (BaseResponse) obj;
                // Success needs both code 200 and a non-null body. Otherwise the server message is
                // shown only if it is non-empty, and nothing is posted.
                if (response.getCode() == 200 && response.getData() != null) {
                    presenter.actionResult.postValue(this.flag);
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtil.show(response.getMessage());
                }
                return;
            }
            default: {
                RepairReportViewModel viewModel = (RepairReportViewModel) this.target;
                BaseResponse response = (BaseResponse) obj;
                // The list is replaced rather than appended, for the next page as well as for a
                // refresh.
                viewModel.dataList = (List) response.getData();
                // the flag tells a refresh from loading the next page
                if (this.flag) {
                    viewModel.refreshDone.postValue(Boolean.TRUE);
                } else {
                    viewModel.loadMoreDone.postValue(Boolean.TRUE);
                }
                return;
            }
        }
    }
}
