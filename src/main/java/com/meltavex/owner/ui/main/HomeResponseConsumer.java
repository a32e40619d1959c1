package com.meltavex.owner.ui.main;

import com.meltavex.owner.bean.Banner;
import com.meltavex.owner.bean.MessageListBean;
import com.meltavex.owner.bean.property_info.PropertyActivitiesListBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * One RxJava callback class shared by several HomeMainViewModel requests. The type given at
 * construction picks the branch, and each branch casts the value to its own class, so a type
 * paired with the wrong stream fails with ClassCastException.
 */
public final class HomeResponseConsumer implements Consumer {
   // selects which response handler this instance runs
   public final int type;
   public final HomeMainViewModel presenter;

   @Override
   public final void accept(Object value) {
      switch(this.type) {
      // Type 0 publishes the key-info list as it arrives, including a null payload.
      case 0: {
         HomeMainViewModel presenter = this.presenter;
         BaseResponse response = (BaseResponse)value;
         presenter.keyInfoList.postValue((List)response.getData());
         return;
      }
      case 1: {
         HomeMainViewModel presenter = this.presenter;
         BaseResponse response = (BaseResponse)value;
         presenter.activities.postValue((PropertyActivitiesListBean)response.getData());
         return;
      }
      // Type 2 is the error side of loadFeed. It posts null to activities so observers see the
      // failure, then forwards the error text to errorMessage.
      case 2: {
         HomeMainViewModel presenter = this.presenter;
         Throwable error = (Throwable)value;
         presenter.activities.postValue((PropertyActivitiesListBean)null);
         AppUtils.postErrorMessage(error, presenter.errorMessage);
         return;
      }
      case 3: {
         HomeMainViewModel presenter = this.presenter;
         BaseResponse response = (BaseResponse)value;
         // The field is assigned before hasMessages is posted, so anything reacting to that signal
         // can already read it.
         presenter.messageList = (MessageListBean)response.getData();
         presenter.hasMessages.postValue(Boolean.TRUE);
         return;
      }
      // Any other type treats the payload as a Banner, which is type 4 from loadAds. Null data or
      // an empty banner list posts nothing, so the previous banners stay.
      default: {
         HomeMainViewModel presenter = this.presenter;
         BaseResponse response = (BaseResponse)value;
         if (response.getData() != null && ((Banner)response.getData()).getBannerList().size() > 0) {
            presenter.banners.postValue(((Banner)response.getData()).getBannerList());
         }
         return;
      }
      }
   }

   public HomeResponseConsumer(HomeMainViewModel presenter, int type) {
      this.type = type;
      this.presenter = presenter;
   }
}
