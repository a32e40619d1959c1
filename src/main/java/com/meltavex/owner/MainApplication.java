package com.meltavex.owner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.location.LocationClient;
import com.meltavex.model.bill.UserCarMonthStandardFee;
import com.meltavex.owner.api.BackendUrl;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;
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
    /** The plate numbers of the user's monthly cars. */
    private List<String> userCarList = new ArrayList<>();
    private LocationClient locationClient;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The older screens' pictures: every address the code names is fetched through BackendUrl.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new BaseImageDownloader(this) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        return super.getStreamFromNetwork(BackendUrl.of(imageUri), extra);
                    }
                }).build());
    }

    /** The location client the older screens share. */
    public LocationClient getLocationClient() {
        if (locationClient == null) {
            locationClient = new LocationClient(this);
        }
        return locationClient;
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

    public List<String> getUserCarList() {
        return userCarList;
    }

    /** Keeps the plate numbers of the monthly fees (none for null). */
    public void setUserCarList(List<UserCarMonthStandardFee> fees) {
        userCarList = new ArrayList<>();
        if (fees != null) {
            for (UserCarMonthStandardFee fee : fees) {
                userCarList.add(fee.getCar_num());
            }
        }
    }

    public static void judgeNetWork() {
        ConnectivityManager manager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        IS_ON_LINE = info != null && info.isConnected();
    }
}
