/*
 * Declares a view model over ApiHolder that adds nothing to BaseViewModel.
 */
package app.mivolor;

import data.fetch.ApiHolder;
import app.base.BaseViewModel;

public final class PlaceholderViewModel extends BaseViewModel<ApiHolder> {
}
