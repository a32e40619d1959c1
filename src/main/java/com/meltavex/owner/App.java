package com.meltavex.owner;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.GetLocationBean;
import com.meltavex.owner.utils.LocationReceiver;

import app.di.AppComponent;
import app.di.module.NetworkModule;
import common.SwitchConfigHolderModule;

import java.util.HashMap;
import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import okhttp3.CookieJar;

/**
 * The newer version's Application. It builds the DI graph of app.di.AppComponent, which injects the
 * activities, and holds what the screens share: the Gson of the stored
 * preferences, the cookie jar, the last location and the state of a payment in progress.
 */
public class App extends MainApplication implements HasAndroidInjector {

    public static App instance;
    /** The same object as {@link #instance}, under the name the Kotlin screens use. */
    public static App INSTANCE;

    /** The payment in progress (16 parking, 21 life order, 100 property fee, 101 prepay, …); WeChat's result goes out on the bus under it. */
    public static int lastStatus;
    /** Whether the last prepay was not of recharge type "2". */
    public static boolean ready;
    /** The house of the payment in progress (communityId, houseId, houseName). */
    public static final Map<String, Object> cacheMap = new HashMap<>();
    public static final Map<String, Object> payParams = cacheMap;
    public static final Map<String, Object> payMapInfo = cacheMap;

    /** The Gson of {@link com.meltavex.owner.utils.PrefsUtil}. */
    public final Gson prefs = new Gson();
    /** The cookies of the signed-in user, kept across starts. */
    public SetCookieCache cookieCache;
    public CookieJar cookieJar;
    /** The SDKs are set up once, after the privacy policy was agreed. */
    public boolean enabled = true;

    public GetLocationBean location;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;

    public DispatchingAndroidInjector<Object> androidInjector;
    public ApiService apiService;

    public static App getInstance() {
        return instance;
    }

    public static int getColorById(int id) {
        return ContextCompat.getColor(instance, id);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        INSTANCE = this;
        cookieCache = new SetCookieCache();
        cookieJar = new PersistentCookieJar(cookieCache, new SharedPrefsCookiePersistor(this));
        buildComponent();
    }

    /**
     * The splash calls this once the privacy policy was agreed. The SDKs it would start (Umeng
     * analytics, push and share) are plain stand-ins here that need no start.
     */
    public void initSdks() {
    }

    /** Asks for one location fix; {@link LocationReceiver} stores it in {@link #location}. */
    public void startLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(new LocationReceiver());
        locationClient.startLocation();
    }

    /** Builds app.di.AppComponent, which injects this App (androidInjector, apiService). */
    void buildComponent() {
        new AppComponent(new SwitchConfigHolderModule(), new NetworkModule(), this).inject(this);
    }

    /** The screens' injector. */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
