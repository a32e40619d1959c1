package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meltavex.owner.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Lets a request go out only while the device has a connected network; otherwise the call fails
 * at once with an IOException instead of waiting for its timeout.
 */
public final class NetworkStatusInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        ConnectivityManager manager =
                (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            throw new IOException("no network");
        }
        return chain.proceed(chain.request());
    }
}
