/*
 * Serves two roles for the month-card car screen. As an Rx consumer, any emitted value makes it
 * reload the month standard fees for the user's small area; the action code is not read there. As
 * an adapter child-click listener, it makes the tapped car the single selected one and shows that
 * car's parking spaces. It can also send a lock toggle for the tapped car, and the reply goes
 * through CarportUpdateConsumer with action 0 into the presenter's parkingInfoDetail.
 */
package app.parking;

import app.adapter.BaseQuickAdapter;
import android.view.View;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.vehicle.UserCarMonthStandardFeeBean;
import com.meltavex.owner.ui.main.HomeErrorHandler;
import com.meltavex.owner.ui.parking_payment.MineCarActivity;

import door.ble.FragmentViewUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;
import rx.SchedulerProvider;

import java.util.HashMap;

/**
 * Handle asynchronous events (Subject's emit action) from {@link MineCarActivity}.
 */
public final class MineCarEventHandler implements Consumer<Object>, BaseQuickAdapter.OnItemChildClickListener {
    private final int action;
    private final MineCarActivity activity;

    public MineCarEventHandler(MineCarActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Reloads the month card fees of the user's small area.
     *
     * @param o emitted value
     */
    @Override
    public void accept(Object o) {
        // Without user info or its space, nothing is requested and the screen keeps its current
        // fees.
        if (activity.userInfo != null && activity.userInfo.getUserSpace() != null) {
            activity.viewModel.loadMonthStandardFee(activity.userInfo.getUserSpace().getPksmallarea());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cb_lock:
                // 选中车辆
                for (int i = 0; i < activity.carFeeList.size(); i++) {
                    UserCarMonthStandardFeeBean car = activity.carFeeList.get(i);
                    if (position == i) {
                        car.setSelected(true);

                        // The space list is cleared first, so a car without parking spaces shows
                        // an empty list rather than the previous car's spaces.
                        activity.spaceList.clear();
                        if (car.getParking_space_list() != null && car.getParking_space_list().size() > 0) {
                            activity.spaceList.addAll(car.getParking_space_list());
                        }
                        activity.spaceAdapter.setNewData(activity.spaceList);

                    } else {
                        car.setSelected(false);
                    }
                    activity.carFeeList.set(i, car);
                }
                // The whole list is resubmitted so every row redraws its selection state.
                activity.carAdapter.setNewData(activity.carFeeList);
                // update UI to enable payment button
                activity.updatePayButtonState();
                break;
            case R.id.iv_lock:
                UserCarMonthStandardFeeBean car = activity.carFeeList.get(position);
                // The toggle comes from the tapped car's own lock state: 1 becomes 2 and 2 becomes
                // 1; with nothing pending or any other value, 0 is sent.
                int futureLockStatus = 0;
                // Requires pendingList to be non-null. An empty pendingList leaves the requested
                // status at 0.
                if (activity.pendingList.size() > 0) {
                    // 1:锁车,2:解锁
                    switch (car.getLockStatus()) {
                        case 1:
                            futureLockStatus = 2;
                            break;
                        case 2:
                            futureLockStatus = 1;
                            break;
                    }
                }
                ParkingCarPresenter viewModel = activity.viewModel;
                // The carport is captured now and passed to the reply consumer, which stamps it
                // onto the returned bean.
                String carport = car.getCarport();
                HashMap<String, Object> request = new HashMap<>();
                request.put("method", "post");
                // The actual endpoint is parkingLotUrl plus the operation name; it is nested
                // inside the body with the small area code, plate and new status, and the whole
                // body goes through getParkingInfo.
                request.put("request_url", activity.parkingLotUrl + "SetCarLockStatus");
                request.put("format", "json");
                HashMap<String, Object> params = new HashMap<>();
                params.put("smallarea_number", car.getSmallareacode());
                params.put("plate_number", car.getCar_num());
                params.put("lock_status", String.valueOf(futureLockStatus));
                request.put("request_params", params);
                HashMap<String, Object> body = new HashMap<>();
                FragmentViewUtils.putJsonParams(body, "A", "get_request_info", request, "P");
                // Added to the presenter's compositeDisposable, so disposing that container
                // cancels the call. Errors go to ignoreErrorSix, and RequestMax requests every
                // item.
                viewModel.compositeDisposable.add(viewModel.apiService.getParkingInfo(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(SchedulerProvider.create(viewModel.showLoading))
                        .subscribe(new CarportUpdateConsumer(viewModel, carport, 0),
                                HomeErrorHandler.ignoreErrorSix, Functions.EMPTY_ACTION,
                                FlowableInternalHelper.RequestMax.INSTANCE));
                break;
        }
    }

}
