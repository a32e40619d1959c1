package guide;

import app.base.BaseViewModel;
import data.fetch.ApiHolder;

/**
 * View model of the guide screen, which only shows its layout: it adds nothing to BaseViewModel.
 */
public final class GuideViewModel extends BaseViewModel<ApiHolder> {
}
