/*
 * Shows a centered toast with the widget_toast layout's text, either directly or after moving to
 * the main thread.
 */
package com.meltavex.owner.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavex.owner.App;
import com.meltavex.owner.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ToastUtil {

    public static void showToast(Context context, String toastContent, int durationInMillis) {
        try {
            Toast toast = new Toast(context);
            // The value goes straight to setDuration, so callers pass Toast.LENGTH_SHORT or
            // LENGTH_LONG, not milliseconds.
            toast.setDuration(durationInMillis);
            toast.setGravity(Gravity.CENTER, 0, 0);
            View root = LayoutInflater.from(context).inflate(R.layout.widget_toast, null);
            ((TextView) (root.findViewById(R.id.toastContent))).setText(toastContent);
            toast.setView(root);
            toast.show();
        } catch (Exception ignore) {

        }
    }



    public static void showMessageAsync(String msg) {
        // RxJava 2 rejects null items, so null is replaced with an empty string before it is
        // emitted.
        Observable.just(msg == null ? "" : msg)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> showToast(App.instance, msg, Toast.LENGTH_SHORT));
    }
}
