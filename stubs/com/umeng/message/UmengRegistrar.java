package com.umeng.message;

import android.content.Context;

/** Stand-in for Umeng push (not served): the registration id of this device. */
public class UmengRegistrar {

    public static String getRegistrationId(Context context) {
        return PushAgent.getInstance(context).getRegistrationId();
    }
}
