/*
 * Reacts to the month-card LiveData of MineCarActivity by action code. On a fee success (0) it
 * rebuilds the car list from the stored user cars rather than from the emitted value. It then
 * selects the first car, shows its spaces, clears pendingList and, when a parking lot URL is set,
 * queries each car's lock status. Those replies reach the presenter's parkingInfo through
 * CarportUpdateConsumer with action 1. Code 1 empties the list and shows the error text, code 2
 * records lock-status replies that carry an end time, and any other code reports the result of a
 * lock change.
 */
package app.parking;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.meltavex.owner.App;
import com.meltavex.owner.bean.vehicle.ParkingInfoBean;
import com.meltavex.owner.bean.vehicle.UserCarBeanList;
import com.meltavex.owner.bean.vehicle.UserCarMonthStandardFeeBean;
import com.meltavex.owner.ui.main.HomeErrorHandler;
import com.meltavex.owner.ui.parking_payment.MineCarActivity;
import com.meltavex.owner.utils.PrefsUtil;
import com.meltavex.owner.utils.ToastUtil;

import door.ble.FragmentViewUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;
import rx.SchedulerProvider;

import java.util.HashMap;

/**
 * Observe for LiveData in {@link MineCarActivity}.
 */
public final class MineCarObserver implements Observer<Object> {
    /**
     * 0 is fee success, 1 fee failure, 2 a lock status reply, and anything else a lock change
     * reply.
     */
    private final int action;
    private final MineCarActivity activity;

    public MineCarObserver(MineCarActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (action) {
            case 0: {
                // 月卡请求成功回调
                activity.carFeeList.clear();
                PrefsUtil prefs = PrefsUtil.Holder.INSTANCE;
                // The emitted value o is not read in this branch; the cars come from preferences
                // under KEY_USER_CAR.
                UserCarBeanList carBeanList = prefs.getPrefObject("KEY_USER_CAR", App.instance.prefs, UserCarBeanList.class);
                // A null object, missing data or an empty list all lead to the empty state:
                // recycler hidden, textOne shown, and the pay button refreshed against the empty
                // list.
                if (carBeanList == null
                        || carBeanList.getData() == null
                        || carBeanList.getData().size() <= 0) {
                    activity.carAdapter.setNewData(activity.carFeeList);
                    activity.binding.carRecyclerView.setVisibility(View.GONE);
                    activity.binding.textOne.setVisibility(View.VISIBLE);
                    activity.updatePayButtonState();
                } else {
                    activity.binding.carRecyclerView.setVisibility(View.VISIBLE);
                    activity.binding.textOne.setVisibility(View.GONE);

                    activity.carFeeList.addAll(carBeanList.getData());
                    // select the first plate
                    UserCarMonthStandardFeeBean firstCar = activity.carFeeList.get(0);
                    firstCar.setSelected(true);
                    activity.carFeeList.set(0, firstCar);
                    activity.carAdapter.setNewData(activity.carFeeList);

                    activity.spaceList.clear();
                    if (firstCar.getParking_space_list() != null && firstCar.getParking_space_list().size() > 0) {
                        activity.spaceList.addAll(firstCar.getParking_space_list());
                    }
                    activity.spaceAdapter.setNewData(activity.spaceList);


                    // Cleared before the lock queries go out, so replies handled in case 2 start
                    // from an empty list.
                    activity.pendingList.clear();
                    // 根据url地址查询车位的锁车开车状态
                    if (!TextUtils.isEmpty(activity.parkingLotUrl)) {
                        // One request per car, each carrying that car's carport so its reply is
                        // stamped with it.
                        for (UserCarMonthStandardFeeBean car : activity.carFeeList
                        ) {
                            ParkingCarPresenter viewModel = activity.viewModel;
                            String carport = car.getCarport();
                            HashMap<String, Object> request = new HashMap<>();
                            request.put("method", "post");
                            request.put("request_url", activity.parkingLotUrl + "GetCarLockStatus");
                            request.put("format", "json");
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("smallarea_number", car.getSmallareacode());
                            params.put("plate_number", car.getCar_num());
                            params.put("parking_place", carport);
                            params.put("identify_type", car.getIdentify_type());
                            request.put("request_params", params);
                            HashMap<String, Object> body = new HashMap<>();
                            FragmentViewUtils.putJsonParams(body, "A", "get_request_info", request, "P");
                            viewModel.compositeDisposable.add(viewModel.apiService.getParkingInfo(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(SchedulerProvider.create(viewModel.showLoading))
                                    .subscribe(new CarportUpdateConsumer(viewModel, carport, 1),
                                            HomeErrorHandler.ignoreErrorThree, Functions.EMPTY_ACTION,
                                            FlowableInternalHelper.RequestMax.INSTANCE));
                        }
                    }
                    // The requests run asynchronously and their replies are delivered on the main
                    // thread, so this runs before any lock reply has been handled.
                    activity.updatePayButtonState();
                }
                return;
            }
            case 1: {
                // 月卡请求失败回调，o 为错误信息
                activity.carFeeList.clear();
                activity.carAdapter.setNewData(activity.carFeeList);

                activity.binding.carRecyclerView.setVisibility(View.GONE);
                activity.binding.textOne.setVisibility(View.VISIBLE);
                // o must be a String here, or the cast fails.
                String e = (String) o;
                ToastUtil.showMessageAsync(e);
                activity.updatePayButtonState();
                return;
            }
            case 2: {
                // 获取锁车开车状态
                ParkingInfoBean bean = (ParkingInfoBean) o;
                // Only replies with a non-zero end time are kept. contains relies on
                // ParkingInfoBean's equals, so a reply equal to one already recorded is neither
                // added nor applied again.
                if (bean.getEnd_time() != null && bean.getEnd_time() != 0
                        && !activity.pendingList.contains(bean)) {
                    activity.pendingList.add(bean);
                    activity.updateCarLockStatus(bean);
                }
                return;
            }
            default: {
                // 修改锁车开车状态
                ParkingInfoBean body = (ParkingInfoBean) o;
                // The server message is shown either way; the car's lock state is updated only
                // when the reply has a non-zero end time.
                if (body.getEnd_time() == null || body.getEnd_time() == 0) {
                    ToastUtil.showMessageAsync(body.getMsg());
                } else {
                    activity.updateCarLockStatus(body);
                    ToastUtil.showMessageAsync(body.getMsg());
                }
                return;
            }
        }
    }
}
