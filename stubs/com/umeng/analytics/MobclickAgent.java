package com.umeng.analytics;

import android.content.Context;

/** Stand-in for Umeng analytics (not served): plain, it sends no event anywhere. */
public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }
}
