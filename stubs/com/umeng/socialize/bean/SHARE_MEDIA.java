package com.umeng.socialize.bean;

/** Stand-in for Umeng share (not served): the platforms the app shares to. */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
