/*
 * Adds no members to BaseViewModel; it only fixes its repository type as ApiHolder.
 */
package app.parking;

import app.base.BaseViewModel;
import data.fetch.ApiHolder;

public final class ParkingEmptyPresenter extends BaseViewModel<ApiHolder> {
}
