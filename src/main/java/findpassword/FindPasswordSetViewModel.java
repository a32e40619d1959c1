/*
 * Holds the set-password screen's LiveData: passwordChanged and loginSucceeded receive TRUE on
 * success, and errorMessage receives errors from both requests.
 */
package findpassword;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.request2.UserRequests;

public final class FindPasswordSetViewModel extends BaseViewModel<UserRequests> {
    public MutableLiveData passwordChanged = new MutableLiveData();
    public MutableLiveData errorMessage = new MutableLiveData();
    public MutableLiveData<Boolean> loginSucceeded = new MutableLiveData<>();
}
