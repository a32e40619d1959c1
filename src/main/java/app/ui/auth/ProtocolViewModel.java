/*
 * Adds nothing to BaseViewModel; its repository is typed as ApiHolder.
 */
package app.ui.auth;

import data.fetch.ApiHolder;
import app.base.BaseViewModel;

public final class ProtocolViewModel extends BaseViewModel<ApiHolder> {
}
