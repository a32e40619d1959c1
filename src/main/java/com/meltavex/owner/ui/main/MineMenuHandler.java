/*
 * Handles callbacks and tool-grid taps for MineFragment. accept, picked by type, refreshes the
 * user info, the address line, the community or the tool list on the fragment. onItemChildClick
 * checks login, reads the tapped view's tag, logs an analytics event and opens the matching
 * activity. The exception is smartHome, which starts a version request on the fragment's
 * MineViewModel and hands the result to MineResultConsumer.
 */
package com.meltavex.owner.ui.main;

import app.adapter.BaseQuickAdapter;
import android.content.Intent;
import android.view.View;

import app.network.request.UserApiHolder;
import app.network.request.UserVersionRequest;
import door.ble.FragmentViewUtils;
import app.location2.LocationUtils;
import rx.SchedulerProvider;

import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.kt.ui.fitment.FitmentActivity;
import com.meltavex.owner.ui.butler_team.ButlerTeamActivity;
import com.meltavex.owner.ui.face_collection.FaceDataManageActivity;
import com.meltavex.owner.ui.housekeeping_order.MyOrderActivity;
import com.meltavex.owner.ui.mine.ProductRecommendActivity;
import com.meltavex.owner.ui.mine_report.ReportEventListActivity;
import com.meltavex.owner.ui.parking_payment.MineCarActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;

/**
 * Shared callback for MineFragment. accept runs the event selected by type, and onItemChildClick
 * handles taps on the tool grid by dispatching on the tapped view's tag.
 */
public final class MineMenuHandler implements Consumer, BaseQuickAdapter.OnItemChildClickListener {
   
   // selects which callback this instance runs
   public final int type;
   /**
    * Gives access to the fragment's userInfo, binding, tool list, adapter and viewModel, which the
    * smartHome request uses.
    */
   public final MineFragment fragment;

   @Override
   public void accept(Object value) {
      switch(this.type) {
      case 0: {
         MineFragment fragment = this.fragment;
         // The Boolean payload is cast but never read; any value triggers the refresh.
         Boolean changed = (Boolean)value;
         fragment.refreshUserInfo();
         break;
      }
      case 1: {
         MineFragment fragment = this.fragment;
         Boolean changed = (Boolean)value;
         // The fragment's userInfo is replaced with the latest stored copy before the address is
         // built, so later taps see the same data.
         String address = LocationUtils.getFullAddress(fragment.userInfo = LocationUtils.getUserInfo());
         // A null address hides the line instead of showing it blank.
         if (address == null) {
            fragment.binding.addressText.setVisibility(View.GONE);
         } else {
            fragment.binding.addressText.setVisibility(View.VISIBLE);
            fragment.binding.addressText.setText(address);
         }
         break;
      }
      case 2: {
         MineFragment fragment = this.fragment;
         Boolean changed = (Boolean)value;
         fragment.refreshCommunity();
         break;
      }
      // Every type from 3 up reloads the tool list and hands the fragment's tools to the adapter.
      // The value is not cast here, so any payload works.
      default: {
         MineFragment fragment = this.fragment;
         fragment.loadTools();
         fragment.toolAdapter.setNewData(fragment.tools);
      }
      }

   }

   public MineMenuHandler(MineFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      MineFragment fragment = this.fragment;
      // If checkLogin returns false, the tap ends without an analytics event or navigation.
      if (LocationUtils.checkLogin(fragment.getContext())) {
         // Each clickable child needs a tag, because toString on a null tag throws
         // NullPointerException. A tag that matches no case does nothing.
         String tag = view.getTag().toString();
         switch(tag) {
         case "productIdea": {
            MobclickAgent.onEvent(fragment.getContext(), "P_productRecommendations");
            Intent intent = new Intent(fragment.getContext(), ProductRecommendActivity.class);
            UserInfoBean userInfo = fragment.userInfo;
            // Without userInfo the recommendation screen still opens, just without the name, phone
            // or community extras; communityId also needs a user space.
            if (userInfo != null) {
               intent.putExtra("userName", userInfo.getUser_name());
               intent.putExtra("userPhone", fragment.userInfo.getPhone());
               if (fragment.userInfo.getUserSpace() != null) {
                  intent.putExtra("communityId", fragment.userInfo.getUserSpace().getPksmallarea());
               }
            }

            fragment.startActivity(intent);
            break;
         }
         // This tap does not navigate. It requests the newest android version with v_customized 2,
         // sends the result to MineResultConsumer type 1, and lets ignoreErrorFive swallow
         // failures.
         case "smartHome": {
            MobclickAgent.onEvent(fragment.getContext(), "P_smarthome");
            MineViewModel viewModel = fragment.viewModel;
            HashMap body = new HashMap<>();
            body.put("v_type", "android");
            body.put("v_customized", "2");
            HashMap params = new HashMap<>();
            FragmentViewUtils.putJsonParams(params, "A", "get_new_version", body, "P");
            UserApiHolder repository = viewModel.repository;
            // The request shows loading through the view model's showLoading and is disposed with
            // the view model's compositeDisposable.
            viewModel.compositeDisposable.add((new UserVersionRequest(repository, repository.app, params)).asFlowable().compose(SchedulerProvider.schedule(viewModel.showLoading)).subscribe(new MineResultConsumer(viewModel, 1), HomeErrorHandler.ignoreErrorFive, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
            break;
         }
         // The remaining tags follow one pattern: send the analytics event, then start the
         // activity with no extras.
         case "fitment":
            MobclickAgent.onEvent(fragment.getContext(), "P_fitment");
            fragment.startActivity(new Intent(fragment.getContext(), FitmentActivity.class));
            break;
         case "faceCollect":
            MobclickAgent.onEvent(fragment.getContext(), "P_faceCollection");
            fragment.startActivity(new Intent(fragment.getContext(), FaceDataManageActivity.class));
            break;
         case "makingOrder":
            MobclickAgent.onEvent(fragment.getContext(), "P_housekeepingorder");
            fragment.startActivity(new Intent(fragment.getContext(), MyOrderActivity.class));
            break;
         case "mineThing":
            MobclickAgent.onEvent(fragment.getContext(), "P_myRepair");
            fragment.startActivity(new Intent(fragment.getContext(), ReportEventListActivity.class));
            break;
         case "mineCar":
            MobclickAgent.onEvent(fragment.getContext(), "P_myCar");
            fragment.startActivity(new Intent(fragment.getContext(), MineCarActivity.class));
            break;
         case "butlerTeam":
            MobclickAgent.onEvent(fragment.getContext(), "P_butlerTeam");
            fragment.startActivity(new Intent(fragment.getContext(), ButlerTeamActivity.class));
            break;
         default:
            break;
         }

      }
   }
}
