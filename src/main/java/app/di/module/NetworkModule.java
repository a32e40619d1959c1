package app.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meltavex.owner.App;
import com.meltavex.owner.utils.RequestInterceptor;
import if_.x_2;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import okhttp3.logging.HttpLoggingInterceptor;
import typeadapters.GsonNullStringAdapterFactory;
import xf.p_2;
import yf.f_2;

/**
 * 网络request模块管理类
 */
public final class NetworkModule {

    public final p_2 provideRetrofit(Gson gson, x_2 client) {
        p_2.b_2 builder = new p_2.b_2();
        Objects.requireNonNull(client, "client == null");
        builder.b = client;
        builder.c("http://portal.example/");
        builder.b(zf.a_2.c(gson));
        builder.a(f_2.b());
        return builder.d();
    }

    public final Gson provideGson() {
        return new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapterFactory(new GsonNullStringAdapterFactory())
                .create();
    }

    public final x_2 provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor, RequestInterceptor requestInterceptor) {
        x_2.b_2 builder = new x_2.b_2();
        builder.d(App.instance.cookieJar);
        builder.a(loggingInterceptor);
        builder.b(requestInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.c(60L, unit);
        builder.f(60L, unit);
        builder.h(60L, unit);
        builder.w = true;
        return new x_2(builder);
    }

}
