/*
 * Routes a click on the mine tab to one of three screens, and checks login through LocationUtils
 * before navigating.
 */
package com.meltavex.owner.ui.main;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.ui.login.LoginActivity;
import com.meltavex.owner.ui.mine.MineEditInfoActivity;
import com.meltavex.owner.ui.mine.MineSettingActivity;
import com.meltavex.owner.ui.mine_house.MineHouseActivity;
import app.dialog.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import app.location2.LocationUtils;

/**
 * Click listener for the mine tab. Type 0 opens profile editing, type 1 opens settings, and
 * any other value opens the house list. Every action is gated on checkLoginOrPrompt.
 */
public final class MineClickHandler implements View.OnClickListener {
   
   // selects which click action this instance performs
   public final int type;
   
   /**
    * Supplies the context for each Intent and the cached userInfo.
    */
   public final MineFragment fragment;

   public MineClickHandler(MineFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      switch(this.type) {
      case 0: {
         MineFragment fragment = this.fragment;
         // If checkLogin returns false, the click ends with no navigation. If the user is logged
         // in but userInfo is still null, the login screen opens instead of profile editing.
         if (LocationUtils.checkLogin(fragment.getContext())) {
            if (fragment.userInfo == null) {
               fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
            } else {
               fragment.startActivity(new Intent(fragment.getContext(), MineEditInfoActivity.class));
            }
         }
         break;
      }
      case 1: {
         MineFragment fragment = this.fragment;
         if (LocationUtils.checkLogin(fragment.getContext())) {
            fragment.startActivity(new Intent(fragment.getContext(), MineSettingActivity.class));
         }
         break;
      }
      default: {
         MineFragment fragment = this.fragment;
         // The analytics event is sent before the login check, so it counts every tap, including
         // taps that lead nowhere.
         MobclickAgent.onEvent(fragment.getContext(), "P_myhouse");
         if (LocationUtils.checkLogin(fragment.getContext())) {
            // Without space info or its data, the user gets the auth dialog instead of the house
            // list.
            if (LocationUtils.getSpaceInfo() != null && LocationUtils.getSpaceInfo().getData() != null) {
               fragment.startActivity(new Intent(fragment.getContext(), MineHouseActivity.class));
            } else {
               DialogUtils.showAuthDialog(fragment.getContext());
            }
         }
      }
      }

   }
}
