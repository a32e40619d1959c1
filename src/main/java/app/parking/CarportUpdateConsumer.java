/*
 * Stamps the carport it was built with onto an incoming ParkingInfoBean and hands the bean to the
 * presenter. Action 0 posts it to parkingInfoDetail, and any other action sets parkingInfo
 * directly.
 */
package app.parking;

import com.meltavex.owner.bean.vehicle.ParkingInfoBean;

import io.reactivex.functions.Consumer;

/**
 * Attaches the carport to a parking info result and publishes it.
 */
public final class CarportUpdateConsumer implements Consumer<Object> {
    private final int action;
    private final ParkingCarPresenter viewModel;
    private final String carport;

    public CarportUpdateConsumer(ParkingCarPresenter viewModel, String carport, int action) {
        this.action = action;
        this.viewModel = viewModel;
        this.carport = carport;
    }

    @Override
    public void accept(Object o) {
        ParkingInfoBean bean = (ParkingInfoBean) o;
        // The carport is set before publishing, so observers receive the bean with it already
        // filled in.
        bean.setCarport(carport);
        switch (action) {
            case 0:
                viewModel.parkingInfoDetail.postValue(bean);
                return;
            default:
                // LiveData's setValue, unlike postValue, must run on the main thread; the action 1
                // subscription in MineCarObserver observes on the main thread.
                viewModel.parkingInfo.setValue(bean);
                return;
        }
    }
}
