/*
 * Adds no fields or methods to BaseViewModel parameterized with ApiHolder.
 */
package app.evdelor;

import data.fetch.ApiHolder;
import app.base.BaseViewModel;

public final class SpaceListViewModel extends BaseViewModel<ApiHolder> {
}
