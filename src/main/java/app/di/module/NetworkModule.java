/*
 * Supplies three shared networking pieces. The first is a Gson that writes nulls and applies the
 * null-string adapter. The second is an OkHttpClient with BackendUrl.AT_CALL, the app-wide cookie
 * jar and 60-second timeouts. The third is a Retrofit that joins a Gson and a client with RxJava2
 * call adapters. The index-based factories in this package call these methods for some of their
 * branches, so a change here reaches those bindings too.
 */
package app.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meltavex.owner.App;
import com.meltavex.owner.api.BackendUrl;
import com.meltavex.owner.utils.RequestInterceptor;
import okhttp3.OkHttpClient;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import okhttp3.logging.HttpLoggingInterceptor;
import typeadapters.GsonNullStringAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络request模块管理类
 */
public final class NetworkModule {

    public final Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Fails fast with a named message when the injected client is null, before the builder is
        // touched.
        Objects.requireNonNull(client, "client == null");
        builder.client(client);
        builder.baseUrl(BackendUrl.of("https://portal.example/"));
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    public final Gson provideGson() {
        return new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapterFactory(new GsonNullStringAdapterFactory())
                .create();
    }

    public final OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor, RequestInterceptor requestInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so AT_CALL sees each
        // request before the logging interceptor does.
        builder.addInterceptor(BackendUrl.AT_CALL);
        builder.cookieJar(App.instance.cookieJar);
        builder.addInterceptor(loggingInterceptor);
        // As a network interceptor it runs once per real network exchange, after OkHttp has
        // handled retries and redirects, and it sees the final headers.
        builder.addNetworkInterceptor(requestInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, unit);
        builder.readTimeout(60L, unit);
        builder.writeTimeout(60L, unit);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

}
