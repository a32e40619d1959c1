/*
 * Adds nothing to BaseViewModel; its repository is typed as UserRequests.
 */
package app.ui.auth;

import app.base.BaseViewModel;
import app.request2.UserRequests;

public final class LoginViewModel extends BaseViewModel<UserRequests> {
}
