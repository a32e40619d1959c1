package com.meltavex.owner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meltavex.model.bill.UserCarMonthStandardFee;

import java.util.ArrayList;
import java.util.List;

/**
 * The older version's Application: the open activities, the lock checks and the user's cars.
 * The manifest names {@link App}, which extends this class, so callers of both reach one object.
 */
public class MainApplication extends Application {

    private static MainApplication instance;

    /** Ask for the gesture lock when the home screen shows; cleared once it has been asked. */
    public static boolean NEED_CHECK_LOCK = true;
    /** Offer to set a gesture lock when the home screen shows; cleared once it has been offered. */
    public static boolean NEED_CHECK_SET_LOCK = true;
    /** Whether the device was online at the last {@link #judgeNetWork()}. */
    public static boolean IS_ON_LINE;

    private final List<Activity> activities = new ArrayList<>();
    private List<UserCarMonthStandardFee> userCarList = new ArrayList<>();

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /** Finishes every open activity. */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public List<UserCarMonthStandardFee> getUserCarList() {
        return userCarList;
    }

    public void setUserCarList(List<UserCarMonthStandardFee> userCarList) {
        this.userCarList = userCarList;
    }

    public static void judgeNetWork() {
        ConnectivityManager manager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        IS_ON_LINE = info != null && info.isConnected();
    }
}
