/*
 * Declares an empty view model over ApiHolder; all its behaviour comes from BaseViewModel.
 */
package app.visitor;

import app.base.BaseViewModel;
import data.fetch.ApiHolder;

public final class VisitorsInvitedPresenterBase extends BaseViewModel<ApiHolder> {
}
