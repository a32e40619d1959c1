package notification;

import app.base.BaseViewModel;
import data.fetch.ApiHolder;

/**
 * The system notice screen's view model; the notice comes in the screen's intent, so it holds
 * nothing of its own.
 */
public final class SystematicNotificationViewModel extends BaseViewModel<ApiHolder> {
}
