/*
 * Handles successful responses of the visitor invitation requests and hands their results to
 * VisitorInvitedPresenter through its LiveData fields. The int type chooses which request a
 * consumer serves. Type 0 publishes the key string from an InvitedHistoryKeyBean, and type 1
 * signals that the key authorization save returned. The default case stores the created invitation
 * and signals success, or shows an error toast. postValue is used throughout, so these callbacks
 * may run off the main thread.
 */
package app.visitor;

import android.text.TextUtils;

import com.meltavex.owner.bean.InvitedHistoryKeyBean;
import com.meltavex.owner.bean.VisitorInvitationBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public final class InvitationResponseConsumer implements Consumer {
    /**
     * Type 1 is used for the key authorization save and type 2 for the invite, both subscribed
     * from the click listener and the presenter.
     */
    public final int type;
    /**
     * The presenter whose public fields this consumer writes directly.
     */
    public final VisitorInvitedPresenter presenter;


    public InvitationResponseConsumer(VisitorInvitedPresenter visitorInvitedPresenter, int type) {
        this.type = type;
        this.presenter = visitorInvitedPresenter;
    }


    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                {
                    BaseResponse response = (BaseResponse) obj;
                    // A non-null payload and code 200 are both required; any other response is
                    // dropped without feedback.
                    if (response.getData() != null && response.getCode() == 200) {
                        this.presenter.keyListResult.postValue(((InvitedHistoryKeyBean) response.getData()).getIkeys());
                    }
                    return;
                }
            case 1:
                {
                    // Any emitted response counts as success here, with no code check; failures go
                    // to the separate error callback instead.
                    this.presenter.saveResult.postValue(Boolean.TRUE);
                    return;
                }
            default:
                {
                    BaseResponse response = (BaseResponse) obj;
                    if (response.getCode() == 200) {
                        // invitation is assigned before invitedResult is posted, so an observer of
                        // invitedResult that reads presenter.invitation, as
                        // VisitorsInvitedObserver type 0 does, sees the new bean.
                        this.presenter.invitation = (VisitorInvitationBean) response.getData();
                        this.presenter.invitedResult.postValue(Boolean.TRUE);
                    } else {
                        // When the server message is null or empty, a fixed message is shown
                        // instead.
                        ToastUtil.showMessageAsync(TextUtils.isEmpty(response.getMessage()) ? "\u9080\u8bf7\u5931\u8d25"
                                : response.getMessage());
                    }
                    return;
                }
        }
    }
}
