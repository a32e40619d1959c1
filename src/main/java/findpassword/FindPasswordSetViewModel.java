package findpassword;

import androidx.lifecycle.n_2;

import app.base.BaseViewModel;
import app.request2.UserRequests;

public final class FindPasswordSetViewModel extends BaseViewModel<UserRequests> {
    public n_2 passwordChanged = new n_2();
    public n_2 errorMessage = new n_2();
    public n_2<Boolean> loginSucceeded = new n_2<>();
}
