package com.meltavex.owner.utils;

import com.meltavex.owner.ui.butler_team.ButlerTeamMultiConsumer;

import app.evdelor.ResultHandler;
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
        xc.f_2 rxPermissions = new xc.f_2(picker.activity);
        String[] permissions = {permission};
        // Ask the system for the permission and hand the result to the picker
        ee.k_2 permissionRequest = ee.k_2.d(xc.f_2.b).b(new xc.c_2(rxPermissions, permissions));
        ButlerTeamMultiConsumer onResult = new ButlerTeamMultiConsumer(picker, callback, isHead);
        ResultHandler onError = new ResultHandler(picker, 15);
        permissionRequest.a(new LambdaObserver<>(onResult, onError, ke.a_2.c, ke.a_2.d));
    }
}
