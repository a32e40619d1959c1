/*
 * Holds RxJava callbacks for the home and mine screens in one class, with the branch picked by the
 * int type passed at construction. The shared static instances are handed straight to subscribe
 * calls. accept serves as an error or success consumer that mostly drops its value and sometimes
 * shows a toast or posts a bus event. apply maps a BaseResponse to its filtered data, and format
 * turns a space bean into a display name. The method an instance is used through must match its
 * type, since every branch casts without checking.
 */
package com.meltavex.owner.ui.main;

import android.text.TextUtils;

import com.meltavex.owner.bean.space.Building;
import com.meltavex.owner.bean.space.City;
import com.meltavex.owner.bean.space.House;
import com.meltavex.owner.bean.space.SmallArea;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.Formatter;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class HomeErrorHandler implements Consumer, Formatter, Function {
   
   /**
    * Types 0 to 29 each have one shared instance. Reusing a constant across many subscribe calls
    * is fine because an instance holds no state besides type.
    */
   public static final HomeErrorHandler ignoreErrorOne = new HomeErrorHandler(0);
   
   public static final HomeErrorHandler ignoreErrorTwo = new HomeErrorHandler(1);
   
   public static final HomeErrorHandler ignoreResponseOne = new HomeErrorHandler(2);
   
   public static final HomeErrorHandler ignoreErrorThree = new HomeErrorHandler(3);
   
   public static final HomeErrorHandler ignoreErrorFour = new HomeErrorHandler(4);
   
   public static final HomeErrorHandler ignoreErrorFive = new HomeErrorHandler(5);
   
   public static final HomeErrorHandler decorationConfigError = new HomeErrorHandler(6);
   
   public static final HomeErrorHandler ignoreErrorSix = new HomeErrorHandler(7);
   
   public static final HomeErrorHandler ignoreErrorSeven = new HomeErrorHandler(8);
   
   public static final HomeErrorHandler loginTokenToast = new HomeErrorHandler(9);
   
   public static final HomeErrorHandler ignoreErrorEight = new HomeErrorHandler(10);
   
   public static final HomeErrorHandler ignoreResponseTwo = new HomeErrorHandler(11);
   
   public static final HomeErrorHandler ignoreErrorNine = new HomeErrorHandler(12);
   
   public static final HomeErrorHandler ignoreResponseThree = new HomeErrorHandler(13);
   
   public static final HomeErrorHandler networkErrorToast = new HomeErrorHandler(14);
   
   public static final HomeErrorHandler ignoreErrorTen = new HomeErrorHandler(15);
   
   public static final HomeErrorHandler ignoreResponseFour = new HomeErrorHandler(16);
   
   public static final HomeErrorHandler ignoreErrorEleven = new HomeErrorHandler(17);
   
   public static final HomeErrorHandler cancelErrorToast = new HomeErrorHandler(18);
   
   /**
    * Types 19 to 21 are built for format; if used as a consumer their accept falls to the default
    * branch.
    */
   public static final HomeErrorHandler cityName = new HomeErrorHandler(19);
   
   public static final HomeErrorHandler roomNumber = new HomeErrorHandler(20);
   
   public static final HomeErrorHandler areaName = new HomeErrorHandler(21);
   
   public static final HomeErrorHandler ignoreErrorTwelve = new HomeErrorHandler(22);
   
   public static final HomeErrorHandler ignoreErrorThirteen = new HomeErrorHandler(23);
   
   public static final HomeErrorHandler ignoreErrorFourteen = new HomeErrorHandler(24);
   
   public static final HomeErrorHandler ignoreErrorFifteen = new HomeErrorHandler(25);
   
   public static final HomeErrorHandler loadErrorToast = new HomeErrorHandler(26);
   
   public static final HomeErrorHandler ignoreErrorSixteen = new HomeErrorHandler(27);
   
   public static final HomeErrorHandler ignoreErrorSeventeen = new HomeErrorHandler(28);
   
   public static final HomeErrorHandler ignoreErrorEighteen = new HomeErrorHandler(29);
   // selects which callback this instance runs
   public final int type;

   /**
    * The type must fit the role the instance is used in. accept casts to Throwable or BaseResponse
    * and format casts to a space bean, so a mismatched pairing throws ClassCastException.
    */
   public HomeErrorHandler(int type) {
      this.type = type;
   }

   @Override
   public void accept(Object value) {
      // Most branches only cast and drop the value, so the failure or reply is swallowed with no
      // visible effect. The cast still throws if the value has another class.
      switch(this.type) {
      case 0: {
         Throwable error = (Throwable)value;
         break;
      }
      case 1: {
         Throwable error = (Throwable)value;
         break;
      }
      case 2: {
         BaseResponse response = (BaseResponse)value;
         break;
      }
      case 3: {
         Throwable error = (Throwable)value;
         break;
      }
      case 4: {
         Throwable error = (Throwable)value;
         // Type 4 shows the same fixed toast for every error and ignores the error's message.
         ToastUtil.showMessageAsync("删除失败");
         break;
      }
      case 5: {
         Throwable error = (Throwable)value;
         break;
      }
      case 6: {
         Throwable error = (Throwable)value;
         String message;
         // Type 6 prefers the exception's own message; only a null or empty message falls back to
         // the fixed text.
         if (TextUtils.isEmpty(error.getMessage())) {
            message = "获取装修配置失败";
         } else {
            message = error.getMessage();
         }

         ToastUtil.showMessageAsync(message);
         break;
      }
      case 7: {
         Throwable error = (Throwable)value;
         break;
      }
      case 8: {
         Throwable error = (Throwable)value;
         break;
      }
      case 9: {
         BaseResponse response = (BaseResponse)value;
         // Type 9 ignores the response body and publishes event 15 with TRUE on RxBus, so
         // listeners on that id react once the reply arrives.
         RxBus bus = RxBus.INSTANCE;
         RxBus.publish(15, Boolean.TRUE);
         break;
      }
      case 10: {
         Throwable error = (Throwable)value;
         break;
      }
      case 11: {
         BaseResponse response = (BaseResponse)value;
         break;
      }
      case 12: {
         Throwable error = (Throwable)value;
         break;
      }
      case 13: {
         BaseResponse response = (BaseResponse)value;
         break;
      }
      case 14: {
         Throwable error = (Throwable)value;
         // Type 14 shows one fixed toast for any throwable it receives.
         ToastUtil.showMessageAsync("网络异常");
         break;
      }
      case 15: {
         Throwable error = (Throwable)value;
         break;
      }
      case 16: {
         BaseResponse response = (BaseResponse)value;
         break;
      }
      case 17: {
         Throwable error = (Throwable)value;
         break;
      }
      case 18: {
         Throwable error = (Throwable)value;
         ToastUtil.showMessageAsync("注销失败");
         break;
      }
      case 23: {
         Throwable error = (Throwable)value;
         break;
      }
      case 24: {
         Throwable error = (Throwable)value;
         break;
      }
      case 26: {
         Throwable error = (Throwable)value;
         ToastUtil.showMessageAsync("获取失败");
         break;
      }
      case 27: {
         Throwable error = (Throwable)value;
         break;
      }
      case 28: {
         Throwable error = (Throwable)value;
         break;
      }
      // Types with no case of their own, including 22, 25 and 29 and the format types 19 to 21,
      // land here and show the same fixed toast as type 4.
      default: {
         Throwable error = (Throwable)value;
         ToastUtil.showMessageAsync("删除失败");
         break;
      }
      }

   }

   @Override
   public Object apply(Object value) {
      // Every type takes this branch: the reply is unwrapped by filterData, and that result
      // becomes the next stream item. A value that is not a BaseResponse throws
      // ClassCastException.
      switch(this.type) {
      default:
         BaseResponse response = (BaseResponse)value;
         return response.filterData();
      }
   }

   @Override
   public String format(Object value) {
      // Types 19, 20 and 21 read city, room and small-area names, and every other type assumes a
      // Building.
      switch(this.type) {
      case 19: {
         // Names come straight from the bean getters, so a null name is returned to the caller as
         // null.
         City city = (City)value;
         return city.getName();
      }
      case 20: {
         House house = (House)value;
         return house.getRoomno();
      }
      case 21: {
         SmallArea area = (SmallArea)value;
         return area.getAreaname();
      }
      default: {
         Building building = (Building)value;
         return building.getName();
      }
      }
   }
}
