/*
 * Routes the outcome of a car-plate request back into ParkingCarPresenter, choosing the handling
 * by the action code fixed at construction. Action 0 raises the presenter's flag, and 1 treats the
 * value as a Throwable from a failed call. Action 2 publishes the fetched plate list. Action 3 and
 * every other code check a delete or add response and, on success, call loadCarList so the plate
 * list is requested again.
 */
package app.parking;

import android.text.TextUtils;

import app.location2.LocationUtils;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Submit new car for parking or delete old car or see the cars already registered.
 */
public final class CarRequestConsumer implements Consumer<Object> {
    /**
     * Selects the branch in accept; any code above 3 falls to the add-plate branch.
     */
    private final int action;
    private final ParkingCarPresenter viewModel;

    public CarRequestConsumer(ParkingCarPresenter viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        switch (action) {
            case 0:
                viewModel.flag.postValue(true);
                return;
            case 1: {
                // 请求失败回调，o 为错误信息
                Throwable e = (Throwable) o;
                LocationUtils.saveUserCars(null);

                // Runs after saveUserCars(null), so both steps happen on every failure, in this
                // order.
                AppUtils.postErrorMessage(e, viewModel.message);
                return;
            }
            case 2:
                // 拉取车牌号
                if (((BaseResponse) o).getCode() != 0) {
                    ToastUtil.showMessageAsync(TextUtils.isEmpty(((BaseResponse) o).getMessage())
                            ? "\u83b7\u53d6\u5931\u8d25" : ((BaseResponse) o).getMessage());
                } else if (((BaseResponse) o).getData() == null) {
                    // A success without data still posts an empty list, so observers of carNoList
                    // get a fresh value instead of keeping the previous plates.
                    viewModel.carNoList.postValue(new ArrayList<>());
                } else {
                    // The data is posted as a raw List, with no check of its element type.
                    viewModel.carNoList.postValue((List) ((BaseResponse) o).getData());
                }
                return;
            case 3:
                // 删除车牌
                if (((BaseResponse) o).getCode() != 0) {
                    ToastUtil.showMessageAsync(TextUtils.isEmpty(((BaseResponse) o).getMessage())
                            ? "删除失败" : ((BaseResponse) o).getMessage());
                } else {
                    ToastUtil.showMessageAsync("删除成功");
                    // 刷新车牌列表
                    viewModel.loadCarList();
                }
                return;
            default:
                // 添加车牌成功回调
                if (((BaseResponse) o).getCode() != 0) {
                    ToastUtil.showMessageAsync(TextUtils.isEmpty(((BaseResponse) o).getMessage())
                            ? "添加失败" : ((BaseResponse) o).getMessage());
                } else {
                    ToastUtil.showMessageAsync("添加成功");
                    // 刷新车牌列表
                    viewModel.loadCarList();
                }
                return;
        }
    }
}
