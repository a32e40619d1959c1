/*
 * Serves two roles for MainActivity: as an RxJava Consumer whose action number picks a reaction to
 * an incoming event, and as the bottom navigation listener that turns a menu item into a ViewPager
 * page. Actions 2 to 4 act only while the activity's upgradeDialog exists and is showing. Page
 * indexes come from MainTabEnum ordinals, so the pager's page order must match the enum's
 * declaration order.
 */
package com.meltavex.owner.ui.main;

import android.app.Dialog;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.splash.PrivacyPolicyActivity;
import com.meltavex.owner.utils.AppUtils;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.EnumUtil;

import app.location2.LocationUtils;
import tasks.ActivityRunnable;
import io.reactivex.functions.Consumer;

public final class MainTabHandler implements BottomNavigationView.OnNavigationItemSelectedListener, Consumer {
    public final int action;
    public final MainActivity activity;

    @Override
    public final void accept(Object event) {
        switch (action) {
            case 1:
                activity.finish();
                return;
            case 2: {
                Dialog dialog = activity.upgradeDialog;
                if (dialog != null && dialog.isShowing()) {
                    // Action 2 re-posts the event to the UI thread through an ActivityRunnable of
                    // type 3 instead of handling it here.
                    activity.runOnUiThread(new ActivityRunnable(activity, event, 3));
                }
                return;
            }
            case 3: {
                Dialog dialog = activity.upgradeDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.upgradeDialog.setState(2);
                }
                return;
            }
            case 4: {
                Dialog dialog = activity.upgradeDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.upgradeDialog.setState(3);
                }
                return;
            }
            case 5:
                activity.refresh();
                return;
            // Action 0 and any value outside 1 to 5 reload the app index for the stored small area
            // through the view model.
            default:
                activity.viewModel.loadAppIndex(LocationUtils.getPksmallarea());
                return;
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.group_purchase: {
                int ordinal = EnumUtil.MainTabEnum.GROUP_PURCHASE.ordinal();
                activity.binding.viewPager.setCurrentItem(ordinal);
                break;
            }
            case R.id.navigation_home: {
                int ordinal = EnumUtil.MainTabEnum.HOME_PAGE.ordinal();
                activity.binding.viewPager.setCurrentItem(ordinal);
                break;
            }
            case R.id.navigation_profile: {
                // The privacy screen is started when consent is missing, but the tab still
                // switches underneath it.
                if (!LocationUtils.hasAgreedPrivacy()) {
                    AppUtils.startActivityClearTop(activity, PrivacyPolicyActivity.class);
                }
                int ordinal = EnumUtil.MainTabEnum.MINE.ordinal();
                activity.binding.viewPager.setCurrentItem(ordinal);
                break;
            }
            case R.id.navigation_services: {
                if (!LocationUtils.hasAgreedPrivacy()) {
                    AppUtils.startActivityClearTop(activity, PrivacyPolicyActivity.class);
                }
                if (!LocationUtils.hasHouseInSameArea()) {
                    // Without a house in the same area the auth dialog is shown and false is
                    // returned, which BottomNavigationView takes as not selecting the item, so the
                    // services page stays hidden.
                    DialogUtils.showAuthDialog(activity);
                    return false;
                }
                int ordinal = EnumUtil.MainTabEnum.SERVER.ordinal();
                activity.binding.viewPager.setCurrentItem(ordinal);
                break;
            }
            default:
                break;
        }
        // true is returned for every item, except the case where the services page was not
        // switched.
        return true;
    }

    public MainTabHandler(MainActivity mainActivity, int type) {
        action = type;
        activity = mainActivity;
    }
}
