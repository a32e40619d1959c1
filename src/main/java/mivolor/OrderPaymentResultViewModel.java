package mivolor;

import app.base.BaseViewModel;
import data.fetch.ApiHolder;

/**
 * The order payment result's view model: the screen shows the outcome it is started with and loads
 * nothing.
 */
public final class OrderPaymentResultViewModel extends BaseViewModel<ApiHolder> {
}
