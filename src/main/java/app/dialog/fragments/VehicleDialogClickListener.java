/*
 * Handles the cancel and confirm buttons of VehicleInputDialog. Confirm reads the entered plate,
 * requires at least 7 characters and a KtExt.isLicensePlate match, and otherwise shows a toast and
 * keeps the dialog open. For a valid plate with a callback set, it sends an add-car request for
 * the current user's community through EditCarActivity's presenter and marks the activity's
 * isResult. Mode 0, or a valid confirm, closes the dialog.
 */
package app.dialog.fragments;

import android.text.TextUtils;
import android.view.View;

import app.parking.CarRequestConsumer;
import app.parking.EditCarActionListener;
import app.parking.ParkingCarPresenter;
import app.parking.ResultCallback;
import app.location2.LocationUtils;

import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.ui.parking_payment.EditCarActivity;
import com.meltavex.owner.utils.KtExt;
import com.meltavex.owner.utils.ToastUtil;

import door.ble.FragmentViewUtils;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import rx.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;

/**
 * 车牌号输入弹窗 - 键盘弹窗点击确认车牌号码
 */
public final class VehicleDialogClickListener implements View.OnClickListener {

   // 0: cancel, otherwise: confirm the entered plate number
   public final int mode;

   public final VehicleInputDialog dialog;

   public VehicleDialogClickListener(VehicleInputDialog vehicleInputDialog, int n) {
      this.mode = n;
      this.dialog = vehicleInputDialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         default: {
            String carNo = this.dialog.binding.vehicleEdit.getText().toString();
            // Example: "AB12" has 4 characters, so an empty or short entry takes the else branch
            // and shows a fixed toast.
            if (!TextUtils.isEmpty(carNo) && carNo.length() >= 7) {
               // Reaching here with 7 or more characters that fail the plate check shows a
               // different fixed toast, and the dialog stays open.
               if (!KtExt.isLicensePlate(carNo)) {
                  ToastUtil.showMessageAsync("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8f66\u724c\u53f7\u7801");
               } else {
                  VehicleInputDialog.VehicleDialogCallback callback = this.dialog.callback;
                  if (callback != null) {
                     // Assumes the callback is an EditCarActionListener; another type throws
                     // ClassCastException.
                     EditCarActivity editCarActivity = ((EditCarActionListener) callback).activity;
                     ParkingCarPresenter presenter = editCarActivity.viewModel;
                     UserInfoBean bean = LocationUtils.getUserInfo();
                     // Without user info or a user space no request is sent, but isResult is still
                     // set and the dialog still closes.
                     if (bean != null && bean.getUserSpace() != null) {
                        HashMap map = FragmentViewUtils.mapOfTwoPairs("community_id", bean.getUserSpace().getPksmallarea(), "car",
                                carNo);
                        HashMap<String, Object> params = new HashMap<>();
                        // Wraps the community-and-car map together with the fixed keys into the
                        // request parameter map passed to addCarNo.
                        FragmentViewUtils.putJsonParams(params, "A", "user_car_add", map, "P");
                        // The request runs on the IO scheduler and delivers its result on the main
                        // thread, with loading shown through the presenter's showLoading. Adding it to
                        // compositeDisposable lets disposing the presenter's set cancel it.
                        presenter.compositeDisposable.add(presenter.apiService.addCarNo(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(SchedulerProvider.withLoading(presenter.showLoading))
                                .subscribe(new CarRequestConsumer(presenter, 4), ResultCallback.ON_ADD_FAILED, Functions.EMPTY_ACTION,
                                        FlowableInternalHelper.RequestMax.INSTANCE));
                     }
                     // isResult is set whenever a callback exists, before any request result
                     // arrives and even if no request was sent.
                     editCarActivity.isResult = true;
                  }

                  // Closes after any valid plate, whether or not a callback or request existed.
                  this.dialog.dismiss();
               }
            } else {
              ToastUtil.showMessageAsync("\u8bf7\u8f93\u5165\u5b8c\u6574\u7684\u8f66\u724c\u53f7\u7801");
            }
            return;
         }
         case 0:
            break;
      }
      this.dialog.dismiss();
   }
}
