package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Stand-in for Umeng push (not served): handles the messages pushed (a test delivers one with PushAgent.receive). */
public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    public void dealWithNotificationMessage(Context context, UMessage message) {
    }
}
