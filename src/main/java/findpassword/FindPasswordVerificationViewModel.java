/*
 * Holds the verification screen's LiveData: authCodeSent and authCodeVerified receive TRUE on
 * success. errorMessage receives SMS send errors, and sendCodeError receives code-check errors.
 */
package findpassword;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.request2.UserRequests;

public final class FindPasswordVerificationViewModel extends BaseViewModel<UserRequests> {
    public MutableLiveData authCodeSent = new MutableLiveData();
    public MutableLiveData errorMessage = new MutableLiveData();
    public MutableLiveData authCodeVerified = new MutableLiveData();
    public MutableLiveData sendCodeError = new MutableLiveData();
}
