/*
 * Vibrates the device continuously while started. Each start fetches the system vibrator and
 * begins a repeating pattern, and onDestroy cancels it, so stopping the service is what ends the
 * vibration.
 */
package com.meltavex.owner.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.IBinder;
import android.os.Vibrator;

/**
 * 振动
 */

public class VibratorPlayingService extends Service {

    public Vibrator vibrator;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // 从指定数组索引处开始循环振动，特定数值表示单次时长，振动是持续的，直到停止服务
        long[] pattern = {
                0,
                1000,
                1_000,
        };

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        // Values alternate off and on: wait 0 ms, vibrate 1000 ms, pause 1000 ms, then repeat from
        // index 0.
        vibrator.vibrate(pattern, 0, audioAttributes);

        // If the process is killed, the system does not restart the service, so vibration does not
        // resume on its own.
        return START_NOT_STICKY;
    }
}
