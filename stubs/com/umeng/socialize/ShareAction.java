package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

/**
 * Stand-in for Umeng share (not served). Plain: there is no share service here, so a share starts
 * and then fails with an error saying so; nothing leaves the device.
 */
public class ShareAction {
    private final Activity activity;
    private BaseMediaObject media;
    private UMShareListener callback;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return setDisplayList(platform);
    }

    /** Opens the share board: the first platform on it is tried. */
    public void open() {
        share();
    }

    public void share() {
        SHARE_MEDIA platform = platforms.length == 0 ? null : platforms[0];
        if (callback != null) {
            callback.onStart(platform);
            callback.onError(platform, new UnsupportedOperationException("no share service"));
        }
    }
}
