/*
 * Forwards each BaseResponse, together with the view model, to one of ButlerTeamVM's static
 * handlers chosen by kind. Kind 0 goes to the general response handler, 1 to the staff handler, 2
 * to the like handler and 3 to the reply handler.
 */
package com.meltavex.owner.ui.butler_team;

import com.meltavex.owner.model.BaseResponse;

import io.reactivex.functions.Consumer;

public final class ButlerTeamResultConsumer implements Consumer {
    public final int kind;
    public final ButlerTeamVM viewModel;

    public ButlerTeamResultConsumer(ButlerTeamVM butlerTeamVM, int kind) {
        this.kind = kind;
        this.viewModel = butlerTeamVM;
    }

    @Override
    public final void accept(Object baseResponse) {
        switch (kind) {
            case 0:
                ButlerTeamVM.onResponse(this.viewModel, (BaseResponse) baseResponse);
                return;
            case 1:
                ButlerTeamVM.onStaffResponse(this.viewModel, (BaseResponse) baseResponse);
                return;
            case 2:
                ButlerTeamVM.onLikeResponse(this.viewModel, (BaseResponse) baseResponse);
                return;
            case 3:
                ButlerTeamVM.onReplyResponse(this.viewModel, (BaseResponse) baseResponse);
                return;
            // Every kind other than 0 to 3, including negative values, goes to the remove handler.
            default:
                ButlerTeamVM.onRemoveResponse(this.viewModel, (BaseResponse) baseResponse);
                return;
        }
    }
}
