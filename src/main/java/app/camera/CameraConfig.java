/*
 * Sets CAMERA_ID to 0 in a static block that also reads the external storage directory.
 */
package app.camera;

import android.os.Environment;

import java.util.Objects;

public final class CameraConfig {

    public static final int CAMERA_ID;

    static {
        CAMERA_ID = 0;
        Objects.toString(Environment.getExternalStorageDirectory());
    }
}
