/*
 * Turns RxJava results of the verification flow into LiveData posts on
 * FindPasswordVerificationViewModel, with actionId picking the role. Ids 0 and 1 are the success
 * and error of the SMS send request, and 2 and any other value are the success and error of the
 * code check.
 */
package findpassword;

import com.meltavex.owner.utils.AppUtils;

import io.reactivex.functions.Consumer;

public final class FindPasswordVerificationResponseConsumer implements Consumer {
    public final int actionId;
    public final FindPasswordVerificationViewModel viewModel;

    public FindPasswordVerificationResponseConsumer(FindPasswordVerificationViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override // Consumer
    public final void accept(Object value) {
        // Success values are ignored and replaced by TRUE, and error values must be Throwables for
        // the cast.
        switch (this.actionId) {
            case 0:
                viewModel.authCodeSent.postValue(Boolean.TRUE);
                return;
            case 1:
                AppUtils.postErrorMessage((Throwable) value, this.viewModel.errorMessage);
                return;
            case 2:
                viewModel.authCodeVerified.postValue(Boolean.TRUE);
                return;
            default:
                // Verification errors go to sendCodeError, kept apart from the send errors in
                // errorMessage.
                AppUtils.postErrorMessage((Throwable) value, this.viewModel.sendCodeError);
                return;
        }
    }
}
