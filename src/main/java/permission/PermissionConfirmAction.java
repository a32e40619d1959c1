package permission;

import com.meltavex.owner.App;
import com.meltavex.owner.utils.PrefsUtil;

/**
 * The user read why the camera (head) or the album is needed and agreed: that is remembered, so
 * the explanation is not shown again, and the permission is asked for.
 */
public final class PermissionConfirmAction implements Runnable {
    public final boolean isHead;
    public final Runnable grantedCallback;

    public PermissionConfirmAction(boolean isHead, Runnable grantedCallback) {
        this.isHead = isHead;
        this.grantedCallback = grantedCallback;
    }

    @Override
    public void run() {
        PrefsUtil.putBoolean(App.instance.getApplicationContext(), isHead ? "KEY_HEAD_PERMISSION" : "KEY_ALBUM_PERMISSION", true);
        grantedCallback.run();
    }
}
