/*
 * Builds OkHttpClient instances for four bindings chosen by index, pulling its dependencies from
 * injected providers on every call. Index 1 defers to NetworkModule.provideOkHttpClient, which
 * uses App.instance.cookieJar. The other indexes each assemble a client inline with a new
 * persistent cookie jar. Every branch shares the same 60-second timeouts, connection-failure retry
 * and BackendUrl.AT_CALL as the first application interceptor. The branches differ in which
 * request interceptors follow. The providers must return the types each branch casts to, and those
 * types differ between index 0 and the rest.
 */
package app.di.module;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.meltavex.owner.App;
import com.meltavex.owner.api.BackendUrl;
import com.meltavex.owner.utils.RequestInterceptor;
import com.meltavex.owner.utils.ResponseParseInterceptor;
import com.meltavex.owner.utils.SignatureInterceptor;
import com.meltavex.owner.utils.TokenRefreshInterceptor;
import okhttp3.OkHttpClient;
import java.util.concurrent.TimeUnit;
import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;
import okhttp3.Cache;

public final class OkHttpClientFactory implements Provider {
    /**
     * Selects the client shape. 0 adds token refresh and signature interceptors, 1 delegates to
     * the module, and 2 or any other value builds the same client with the request interceptor.
     */
    public final int index;
    public final NetworkModule module;
    public final Provider cacheProvider;
    public final Provider loggingProvider;
    /**
     * Its provided type depends on index: TokenRefreshInterceptor for 0 and
     * ResponseParseInterceptor otherwise.
     */
    public final Provider headerProvider;
    /**
     * Provides a SignatureInterceptor for index 0 and a RequestInterceptor for every other index.
     */
    public final Provider userProvider;

    /**
     * Each call builds a new client with its own connection pool. In the inline branches it also
     * builds a new cookie jar object.
     */
    public final OkHttpClient provide() {
        switch (index) {
            case 0:
                {
                    Cache cache = (Cache) cacheProvider.get();
                    HttpLoggingInterceptor interceptor = (HttpLoggingInterceptor) loggingProvider.get();
                    TokenRefreshInterceptor tokenInterceptor = (TokenRefreshInterceptor) headerProvider.get();
                    SignatureInterceptor signatureInterceptor = (SignatureInterceptor) userProvider.get();
                    // SetCookieCache keeps cookies in memory, while SharedPrefsCookiePersistor
                    // writes them to shared preferences so they survive a restart.
                    PersistentCookieJar jar = new PersistentCookieJar(new SetCookieCache(),
                            new SharedPrefsCookiePersistor(App.instance.getApplicationContext()));
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Application interceptors run in the order added: AT_CALL, then logging, then
                    // token refresh. The signature network interceptor runs after all of them.
                    builder.addInterceptor(BackendUrl.AT_CALL);
                    builder.cookieJar(jar);
                    builder.addInterceptor(interceptor);
                    builder.addInterceptor(tokenInterceptor);
                    // Registered as a network interceptor, so it acts on each request that
                    // actually reaches the network, after OkHttp's retry and redirect handling.
                    builder.addNetworkInterceptor(signatureInterceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.connectTimeout(60L, unit);
                    builder.readTimeout(60L, unit);
                    builder.writeTimeout(60L, unit);
                    builder.retryOnConnectionFailure(true);
                    return builder.build();
                }
            case 1:
                {
                    Cache cache = (Cache) cacheProvider.get();
                    HttpLoggingInterceptor interceptor = (HttpLoggingInterceptor) loggingProvider.get();
                    ResponseParseInterceptor parseInterceptor = (ResponseParseInterceptor) headerProvider.get();
                    // Here the module builds the client with App.instance.cookieJar rather than a
                    // fresh persistent jar. Only the logging and request interceptors are passed
                    // on.
                    return module.provideOkHttpClient(interceptor, (RequestInterceptor) userProvider.get());
                }
            case 2:
                {
                    Cache cache = (Cache) cacheProvider.get();
                    HttpLoggingInterceptor interceptor = (HttpLoggingInterceptor) loggingProvider.get();
                    ResponseParseInterceptor parseInterceptor = (ResponseParseInterceptor) headerProvider.get();
                    RequestInterceptor requestInterceptor = (RequestInterceptor) userProvider.get();
                    PersistentCookieJar jar = new PersistentCookieJar(new SetCookieCache(),
                            new SharedPrefsCookiePersistor(App.instance.getApplicationContext()));
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.addInterceptor(BackendUrl.AT_CALL);
                    builder.cookieJar(jar);
                    builder.addInterceptor(interceptor);
                    // Unlike index 0, this branch installs no token refresh or signature
                    // interceptor, and the request interceptor takes the network slot.
                    builder.addNetworkInterceptor(requestInterceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.connectTimeout(60L, unit);
                    builder.readTimeout(60L, unit);
                    builder.writeTimeout(60L, unit);
                    builder.retryOnConnectionFailure(true);
                    return builder.build();
                }
            default:
                {
                    // Any index above 2, or below 0, builds the same client as index 2.
                    Cache cache = (Cache) cacheProvider.get();
                    HttpLoggingInterceptor interceptor = (HttpLoggingInterceptor) loggingProvider.get();
                    ResponseParseInterceptor parseInterceptor = (ResponseParseInterceptor) headerProvider.get();
                    RequestInterceptor requestInterceptor = (RequestInterceptor) userProvider.get();
                    PersistentCookieJar jar = new PersistentCookieJar(new SetCookieCache(),
                            new SharedPrefsCookiePersistor(App.instance.getApplicationContext()));
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.addInterceptor(BackendUrl.AT_CALL);
                    builder.cookieJar(jar);
                    builder.addInterceptor(interceptor);
                    builder.addNetworkInterceptor(requestInterceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.connectTimeout(60L, unit);
                    builder.readTimeout(60L, unit);
                    builder.writeTimeout(60L, unit);
                    builder.retryOnConnectionFailure(true);
                    return builder.build();
                }
        }
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                // Every case reaches provide, which switches on the same field again.
                return provide();
            case 1:
                return provide();
            case 2:
                return provide();
            default:
                return provide();
        }
    }

    public OkHttpClientFactory(NetworkModule module, Provider cacheProvider, Provider loggingProvider,
            Provider headerProvider, Provider userProvider, int index) {
        this.index = index;
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.loggingProvider = loggingProvider;
        this.headerProvider = headerProvider;
        this.userProvider = userProvider;
    }
}
