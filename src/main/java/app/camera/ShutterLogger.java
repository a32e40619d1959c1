/*
 * Logs one line under tag b each time the camera reports its shutter firing.
 */
package app.camera;

import android.hardware.Camera;
import android.util.Log;

public final class ShutterLogger implements Camera.ShutterCallback {

    @Override
    public void onShutter() {
        Log.i("b", "myShutterCallback:onShutter...");
    }
}
