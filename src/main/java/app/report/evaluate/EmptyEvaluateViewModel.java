/*
 * A view model with no members of its own beyond what it inherits from BaseViewModel over
 * ApiHolder.
 */
package app.report.evaluate;

import app.base.BaseViewModel;
import data.fetch.ApiHolder;

public class EmptyEvaluateViewModel extends BaseViewModel<ApiHolder> {
}
