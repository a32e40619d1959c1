/*
 * Turns server responses into values on ButlerDetailPresenter's LiveData, with the branch fixed by
 * kind. Every branch treats a response as successful only when the code is 200 and data is
 * non-null. Kind 0 posts the team type list, or an empty list on failure, so observers are always
 * notified. Kind 1 posts the staff detail only on success and is silent otherwise. Kind 2 posts
 * actionDone on success or toasts the error, and any other kind reloads the staff detail after a
 * delete.
 */
package com.meltavex.owner.ui.butler_team;

import android.text.TextUtils;

import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.model.response.ButlerTeamResp;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class ButlerTeamResponseConsumer implements Consumer {
    public final int kind;
    public final ButlerDetailPresenter presenter;

    public ButlerTeamResponseConsumer(ButlerDetailPresenter butlerDetailPresenter, int kind) {
        this.kind = kind;
        this.presenter = butlerDetailPresenter;
    }

    @Override
    public final void accept(Object it) {
        ButlerDetailPresenter butlerDetailPresenter = this.presenter;
        // Every kind expects a BaseResponse, so the cast is done once before branching.
        BaseResponse baseResponse = (BaseResponse) it;
        switch (kind) {
            case 0:
                if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                    butlerDetailPresenter.teamList.postValue(((ButlerTeamResp) baseResponse.getData()).getTypelist());
                } else {
                    // An empty list rather than no post lets observers clear the team views on
                    // failure.
                    butlerDetailPresenter.teamList.postValue(new ArrayList<>());
                }
                return;
            case 1:
                if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                    butlerDetailPresenter.selectedStaff.postValue((ButlerTeamResp.TypeList.StaffUserList) baseResponse.getData());
                }
                return;
            case 2:
                if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                    butlerDetailPresenter.actionDone.postValue(Boolean.TRUE);
                } else {
                    // The server's message is preferred; "发布失败" is used only when it is empty.
                    ToastUtil.showMessageAsync(TextUtils.isEmpty(baseResponse.getMessage()) ? "发布失败"
                            : baseResponse.getMessage());
                }
                return;
            default:
                if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                    // reload the staff detail after a successful delete
                    if (butlerDetailPresenter.selectedStaff.getValue() != null) {
                        butlerDetailPresenter.loadDetail(butlerDetailPresenter.selectedStaff.getValue().getSource_user_id());
                    }
                } else {
                    ToastUtil.showMessageAsync(TextUtils.isEmpty(baseResponse.getMessage()) ? "删除失败"
                            : baseResponse.getMessage());
                }
                return;
        }
    }
}
