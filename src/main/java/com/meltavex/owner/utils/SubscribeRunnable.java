/*
 * Asks the system for one runtime permission through RxPermissions and runs the callback only if
 * it is granted. A denial opens AppUtils' permission-denied dialog, naming the camera or album
 * reading according to isHead; an error shows a toast instead.
 */
package com.meltavex.owner.utils;

import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import com.meltavex.owner.R;
import io.reactivex.functions.Consumer;

import io.reactivex.internal.observers.LambdaObserver;

public final class SubscribeRunnable implements Runnable {


    public final PhotoPicker picker;

    public final String permission;

    public final Runnable callback;
    public final boolean isHead;

    public SubscribeRunnable(PhotoPicker picker, String permission, Runnable callback, boolean isHead) {
        this.picker = picker;
        this.permission = permission;
        this.callback = callback;
        this.isHead = isHead;
    }

    @Override
    public final void run() {
        RxPermissions rxPermissions = new RxPermissions(picker.activity);
        String[] permissions = {permission};
        // Ask the system for the permission and hand the result to the picker
        Observable<Boolean> permissionRequest = Observable.just(RxPermissions.TRIGGER).compose(rxPermissions.ensure(permissions));
        // The Boolean is true only when the requested permission was granted.
        Consumer<Boolean> onResult = granted -> {
            if (granted) {
                callback.run();
            } else {
                AppUtils.showPermissionDeniedDialog(picker.activity, isHead ? "相机" : "相册读取");
            }
        };
        Consumer<Throwable> onError = t -> ToastUtil.showMessageAsync(picker.activity.getString(R.string.photo_picker_error_toast));
        // The observer has empty completion and subscription handlers, and the returned
        // subscription is not kept.
        permissionRequest.subscribe(new LambdaObserver<>(onResult, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
}
