/*
 * A member-free view model that PresenterFactory case 0 builds.
 */
package app.report.evaluate;

import app.base.BaseViewModel;
import app.request.ListLoaderBase;

public final class ReportEventPresenter extends BaseViewModel<ListLoaderBase> {
}
