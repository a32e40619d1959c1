/*
 * Hands out small networking objects by index: several kinds of interceptor, the module's Gson,
 * and a logging interceptor. Only index 1 reads module, casting it to NetworkModule. Every branch
 * returns a newly built object on each get.
 */
package app.di.module;

import com.google.gson.Gson;
import com.meltavex.owner.utils.RequestInterceptor;
import com.meltavex.owner.utils.ResponseParseInterceptor;
import com.meltavex.owner.utils.SignatureInterceptor;
import com.meltavex.owner.utils.TokenRefreshInterceptor;
import java.util.Objects;
import network.NetworkStatusInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;

public final class UtilsFactory implements Provider {
    public final int index;
    /**
     * Typed as Object. It must be a NetworkModule when index is 1 and is not read otherwise.
     */
    public final Object module;

    @Override
    public final Object get() {
        // Index map: 0 signature, 1 Gson, 2 request, 3 logging, 4 token refresh, 5 response parse,
        // anything else network status.
        switch (index) {
            case 0:
                return new SignatureInterceptor();
            case 1:
                {
                    Gson gson = ((NetworkModule) module).provideGson();
                    Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable @Provides method");
                    return gson;
                }
            case 2:
                return new RequestInterceptor();
            case 3:
                {
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                    // Level NONE keeps the interceptor in the chain but makes it log nothing.
                    HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
                    Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
                    interceptor.setLevel(level);
                    return interceptor;
                }
            case 4:
                return new TokenRefreshInterceptor();
            case 5:
                return new ResponseParseInterceptor();
            default:
                return new NetworkStatusInterceptor();
        }
    }

    public UtilsFactory(Object module, int index) {
        this.index = index;
        this.module = module;
    }
}
