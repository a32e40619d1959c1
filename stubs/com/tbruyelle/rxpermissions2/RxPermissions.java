package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Stand-in for RxPermissions (not served). It shows no system dialog: each request emits whether
 * the permissions are granted to the app now (a test grants them through the shadow application).
 */
public class RxPermissions {

    /** The value a request is started with: Observable.just(TRIGGER).compose(ensure(…)). */
    public static final Object TRIGGER = new Object();

    private final Fragment fragment;
    private final Context context;

    public RxPermissions(FragmentActivity activity) {
        this.fragment = null;
        this.context = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
        this.context = null;
    }

    private boolean isGranted(String permission) {
        Context c = context != null ? context : fragment.requireContext();
        return ContextCompat.checkSelfPermission(c, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** For each value upstream: true when every permission is granted. */
    public <T> ObservableTransformer<T, Boolean> ensure(String... permissions) {
        return upstream -> upstream.map(trigger -> {
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    return false;
                }
            }
            return true;
        });
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.just(TRIGGER).compose(ensure(permissions));
    }

    /** One Permission per permission asked for, granted or not as it is now. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.fromArray(permissions).map(permission -> new Permission(permission, isGranted(permission)));
    }
}
