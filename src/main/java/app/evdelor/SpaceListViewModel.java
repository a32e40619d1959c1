package app.evdelor;

import app.api.ApiHolder;
import app.base.BaseViewModel;

/**
 * Adds no members; all behaviour comes from BaseViewModel with ApiHolder.
 */
public final class SpaceListViewModel extends BaseViewModel<ApiHolder> {
}
