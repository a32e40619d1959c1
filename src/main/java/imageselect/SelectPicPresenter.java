package imageselect;

import app.base.BaseViewModel;
import data.fetch.ApiHolder;

/**
 * View model of the photo picker, which reads the device's pictures itself (LoadImagesTask) and
 * asks no server: it adds nothing to BaseViewModel.
 */
public final class SelectPicPresenter extends BaseViewModel<ApiHolder> {
}
