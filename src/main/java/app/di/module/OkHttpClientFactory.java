package app.di.module;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.meltavex.owner.App;
import com.meltavex.owner.utils.RequestInterceptor;
import com.meltavex.owner.utils.ResponseParseInterceptor;
import com.meltavex.owner.utils.SignatureInterceptor;
import com.meltavex.owner.utils.TokenRefreshInterceptor;
import if_.x_2;
import java.util.concurrent.TimeUnit;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements af.a_2 {
    public final int index;
    public final NetworkModule module;
    public final af.a_2 cacheProvider;
    public final af.a_2 loggingProvider;
    public final af.a_2 headerProvider;
    public final af.a_2 userProvider;

    public final x_2 provide() {
        switch (index) {
            case 0:
                {
                    if_.c_2 cache = (if_.c_2) cacheProvider.get();
                    HttpLoggingInterceptor interceptor = (HttpLoggingInterceptor) loggingProvider.get();
                    TokenRefreshInterceptor tokenInterceptor = (TokenRefreshInterceptor) headerProvider.get();
                    SignatureInterceptor signatureInterceptor = (SignatureInterceptor) userProvider.get();
                    PersistentCookieJar jar = new PersistentCookieJar(new SetCookieCache(),
                            new SharedPrefsCookiePersistor(App.instance.getApplicationContext()));
                    x_2.b_2 builder = new x_2.b_2();
                    builder.i = jar;
                    builder.a(interceptor);
                    builder.a(tokenInterceptor);
                    builder.b(signatureInterceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.c(60L, unit);
                    builder.f(60L, unit);
                    builder.h(60L, unit);
                    builder.w = true;
                    return new x_2(builder);
                }
            case 1:
                {
                    if_.c_2 cache = (if_.c_2) cacheProvider.get();
                    HttpLoggingInterceptor interceptor = (HttpLoggingInterceptor) loggingProvider.get();
                    ResponseParseInterceptor parseInterceptor = (ResponseParseInterceptor) headerProvider.get();
                    return module.provideOkHttpClient(interceptor, (RequestInterceptor) userProvider.get());
                }
            case 2:
                {
                    if_.c_2 cache = (if_.c_2) cacheProvider.get();
                    HttpLoggingInterceptor interceptor = (HttpLoggingInterceptor) loggingProvider.get();
                    ResponseParseInterceptor parseInterceptor = (ResponseParseInterceptor) headerProvider.get();
                    RequestInterceptor requestInterceptor = (RequestInterceptor) userProvider.get();
                    PersistentCookieJar jar = new PersistentCookieJar(new SetCookieCache(),
                            new SharedPrefsCookiePersistor(App.instance.getApplicationContext()));
                    x_2.b_2 builder = new x_2.b_2();
                    builder.i = jar;
                    builder.a(interceptor);
                    builder.b(requestInterceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.c(60L, unit);
                    builder.f(60L, unit);
                    builder.h(60L, unit);
                    builder.w = true;
                    return new x_2(builder);
                }
            default:
                {
                    if_.c_2 cache = (if_.c_2) cacheProvider.get();
                    HttpLoggingInterceptor interceptor = (HttpLoggingInterceptor) loggingProvider.get();
                    ResponseParseInterceptor parseInterceptor = (ResponseParseInterceptor) headerProvider.get();
                    RequestInterceptor requestInterceptor = (RequestInterceptor) userProvider.get();
                    PersistentCookieJar jar = new PersistentCookieJar(new SetCookieCache(),
                            new SharedPrefsCookiePersistor(App.instance.getApplicationContext()));
                    x_2.b_2 builder = new x_2.b_2();
                    builder.i = jar;
                    builder.a(interceptor);
                    builder.b(requestInterceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.c(60L, unit);
                    builder.f(60L, unit);
                    builder.h(60L, unit);
                    builder.w = true;
                    return new x_2(builder);
                }
        }
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return provide();
            case 1:
                return provide();
            case 2:
                return provide();
            default:
                return provide();
        }
    }

    public OkHttpClientFactory(NetworkModule module, af.a_2 cacheProvider, af.a_2 loggingProvider,
            af.a_2 headerProvider, af.a_2 userProvider, int index) {
        this.index = index;
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.loggingProvider = loggingProvider;
        this.headerProvider = headerProvider;
        this.userProvider = userProvider;
    }
}
