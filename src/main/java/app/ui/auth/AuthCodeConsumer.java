/*
 * Routes the outcome of an RxJava request into AuthCodeViewModel's LiveData, and the kind chosen
 * at construction picks the target. Kinds 0, 2 and 4 post TRUE to the send-code, login and
 * register success fields. Kinds 1 and 3, and any other value, hand the Throwable to
 * AppUtils.postErrorMessage with the matching error field.
 */
package app.ui.auth;

import com.meltavex.owner.utils.AppUtils;

import io.reactivex.functions.Consumer;

public final class AuthCodeConsumer implements Consumer {
    public final AuthCodeViewModel viewModel;
    public final int kind;

    public AuthCodeConsumer(AuthCodeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        // The error kinds cast value to Throwable, so they only work as onError consumers; a
        // success item passed to them would throw ClassCastException.
        switch (kind) {
            case 0:
                viewModel.sendCodeSuccess.postValue(Boolean.TRUE);
                break;
            case 1:
                AppUtils.postErrorMessage((Throwable) value, viewModel.sendCodeError);
                break;
            case 2:
                viewModel.loginSuccess.postValue(Boolean.TRUE);
                break;
            case 3:
                AppUtils.postErrorMessage((Throwable) value, viewModel.loginError);
                break;
            case 4:
                viewModel.registerSuccess.postValue(Boolean.TRUE);
                break;
            default:
                AppUtils.postErrorMessage((Throwable) value, viewModel.registerError);
                break;
        }
    }
}
