/*
 * Turns RxJava results of the set-password flow into LiveData posts on FindPasswordSetViewModel.
 * The role of each instance is picked by actionId: ids 0 and 1 handle the change-password request,
 * and ids 2 and 3 handle the follow-up login.
 */
package findpassword;

import com.meltavex.owner.utils.AppUtils;

import io.reactivex.functions.Consumer;

public final class FindPasswordSetResponseConsumer implements Consumer {
    /**
     * Ids 0 and 2 receive a success value, which is ignored and replaced by TRUE. Id 1 and the
     * default receive a Throwable.
     */
    public final int actionId;
    public final FindPasswordSetViewModel viewModel;

    public FindPasswordSetResponseConsumer(FindPasswordSetViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override // Consumer
    public final void accept(Object value) {
        switch (this.actionId) {
            case 0:
                // Uses postValue rather than setValue, so the post works from whatever thread the
                // subscriber runs on.
                viewModel.passwordChanged.postValue(Boolean.TRUE);
                return;
            case 1:
                AppUtils.postErrorMessage((Throwable) value, this.viewModel.errorMessage);
                return;
            case 2:
                viewModel.loginSucceeded.postValue(Boolean.TRUE);
                return;
            default:
                AppUtils.postErrorMessage((Throwable) value, this.viewModel.errorMessage);
                return;
        }
    }
}
