/*
 * Routes results of the profile edit request into the LiveData fields of EditUserInfoViewModel,
 * and the action number picks the route.
 */
package app.account;

import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import io.reactivex.functions.Consumer;

public final class EditUserInfoResponseConsumer implements Consumer {
    public final int action;
    public final EditUserInfoViewModel viewModel;

    public EditUserInfoResponseConsumer(EditUserInfoViewModel editUserInfoViewModel, int action) {
        this.action = action;
        this.viewModel = editUserInfoViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Case 1 is the success path and posts TRUE to editSuccess without looking at the response
        // code. Case 0 and the default case take a Throwable and let AppUtils.postErrorMessage
        // turn it into text for errorMessage or failureMessage.
        switch (this.action) {
            case 0:
                AppUtils.postErrorMessage((Throwable) obj, this.viewModel.errorMessage);
                return;
            case 1:
                EditUserInfoViewModel editUserInfoViewModel = this.viewModel;
                BaseResponse response = (BaseResponse) obj;
                editUserInfoViewModel.editSuccess.postValue(Boolean.TRUE);
                return;
            default:
                AppUtils.postErrorMessage((Throwable) obj, this.viewModel.failureMessage);
                return;
        }
    }
}
