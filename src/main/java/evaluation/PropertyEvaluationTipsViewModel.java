package evaluation;

import app.base.BaseViewModel;
import data.fetch.ApiHolder;

/**
 * The thank-you screen after a property rating; it loads nothing.
 */
public final class PropertyEvaluationTipsViewModel extends BaseViewModel<ApiHolder> {
}
