package app.visitor;

import app.base.BaseViewModel;
import xa.ApiHolder;

public final class VisitorsInvitedPresenterBase extends BaseViewModel<ApiHolder> {
}
