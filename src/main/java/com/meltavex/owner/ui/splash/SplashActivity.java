/*
 * Runs the launch screen: it starts the image's frame animation, sets up the SDKs once privacy
 * consent exists, and refreshes the stored user's info from the server when a user id is saved. It
 * then starts a two-second timer whose handler takes over afterward. The timer subscription is
 * kept in a field so onDestroy can dispose it, while the user-info request is held by the view
 * model's composite disposable. A launch that only brought an existing task forward finishes right
 * after the animation starts.
 */
package com.meltavex.owner.ui.splash;

import com.meltavex.owner.R;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.parking.ResultCallback;
import door.ble.FragmentViewUtils;
import app.databinding.BaseImageBinding;
import app.evdelor.ResultHandler;
import launch.SplashViewModel;
import app.location2.LocationUtils;
import rx.SchedulerProvider;
import app.statusbar.StatusBarUtil;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.utils.EncryptUtils;
import com.meltavex.owner.utils.PrefsUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<SplashViewModel, BaseImageBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final void observeData() {

    }

    /**
     * Set by initView and disposed in onDestroy. It stays null when initView returns early, which
     * the null check in onDestroy allows for.
     */
    private Disposable timerDisposable;

    @Override
    public void onDestroy() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public final void initView() {

        StatusBarUtil.setTranslucentStatus(this, null);
        StatusBarUtil.setDarkStatusIcon(this);

        // init SDKs once privacy has been agreed
        if (LocationUtils.hasAgreedPrivacy() && App.instance.enabled) {
            App.instance.initSdks();
            // Clearing the flag makes later splash launches in the same App instance skip
            // initSdks, so the SDKs are set up at most once.
            App.instance.enabled = false;
        }

        // 启动动画
        Drawable background = binding.imageView.getDrawable();
        // The cast assumes the image view's drawable is an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) background;
        animationDrawable.start();

        // When the launch only brought the activity to the front of an existing task, it finishes
        // before the user-info request and the timer are started.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Fetch the latest user info for a logged-in user
        SplashViewModel model = viewModel;
        UserInfoBean bean = LocationUtils.getUserInfo();
        if (bean != null && !TextUtils.isEmpty(bean.getUser_id())) {
            String randStr = LocationUtils.getUserUuid();
            HashMap map = new HashMap<>();
            map.put("user_id", bean.getUser_id());
            map.put("rand_str", randStr);
            // The code field is the encryption of the random id string concatenated with the
            // stored key. It therefore depends on whichever uuid LocationUtils returns at this
            // point.
            map.put("code", EncryptUtils.encrypt(randStr + bean.getKey()));
            HashMap<String, Object> request = new HashMap<>();
            FragmentViewUtils.putJsonParams(request, "A", "get_user_info", map, "P");
            model.compositeDisposable.add(((ApiService) model.repository.api).request(request)
                    .compose(SchedulerProvider.applySchedulers(model.showLoading))
                    .subscribe(ResultCallback.USER_INFO_NEXT, ResultCallback.USER_INFO_ERROR,
                            Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
        }

        timerDisposable = Flowable.timer(2L, TimeUnit.SECONDS)
                .subscribe(new ResultHandler(this, 12), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE);

        // Remember that the app has been launched before
        PrefsUtil prefsUtil = PrefsUtil.Holder.INSTANCE;
        PrefsUtil prefs = PrefsUtil.Holder.INSTANCE;
        if (prefs.getPrefObject("first",
                App.instance.prefs, Boolean.class)
                == null) {
            prefs.putPrefObject("first",
                    true,
                    App.instance.prefs,
                    Boolean.class);
        }
    }
}
