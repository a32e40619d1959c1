package app.report.evaluate;

import app.base.BaseViewModel;
import app.repository.ApiHolder;

/**
 * Declares nothing beyond BaseViewModel.
 */
public class EmptyEvaluateViewModel extends BaseViewModel<ApiHolder> {
}
