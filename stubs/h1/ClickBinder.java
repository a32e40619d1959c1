package h1;

import android.os.Environment;

/** Stand-in for the location SDK's storage check (SDK internals, not served). */
public class ClickBinder {
    public static boolean isStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
