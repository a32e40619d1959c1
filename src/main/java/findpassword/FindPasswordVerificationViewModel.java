package findpassword;

import androidx.lifecycle.n_2;

import app.base.BaseViewModel;
import app.request2.UserRequests;

public final class FindPasswordVerificationViewModel extends BaseViewModel<UserRequests> {
    public n_2 authCodeSent = new n_2();
    public n_2 errorMessage = new n_2();
    public n_2 authCodeVerified = new n_2();
    public n_2 sendCodeError = new n_2();
}
