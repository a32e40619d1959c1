package releasepass;

import app.base.BaseViewModel;
import data.fetch.ApiHolder;

/**
 * The release pass's view model: the screen shows the time it was opened and loads nothing.
 */
public final class ReleasePassViewModel extends BaseViewModel<ApiHolder> {
}
