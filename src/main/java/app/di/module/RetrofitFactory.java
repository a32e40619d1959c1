package app.di.module;

import com.google.gson.Gson;
import if_.x_2;
import java.util.Objects;
import xf.p_2;
import yf.f_2;

/**
 * Builds the Retrofit instance for the base URL selected by index.
 */
public final class RetrofitFactory implements af.a_2 {
    public final int index;
    public final NetworkModule module;
    public final af.a_2 gsonProvider;
    public final af.a_2 clientProvider;

    public final p_2 provide() {
        switch (index) {
            case 0:
                return module.provideRetrofit((Gson) gsonProvider.get(), (x_2) clientProvider.get());
            case 1:
                {
                    Gson gson = (Gson) gsonProvider.get();
                    x_2 client = (x_2) clientProvider.get();
                    p_2.b_2 builder = new p_2.b_2();
                    Objects.requireNonNull(client, "client == null");
                    builder.b = client;
                    builder.c("http://partner.example:8080/service/");
                    zf.a_2 converterFactory = zf.a_2.c(gson);
                    builder.d.add(converterFactory);
                    f_2 callAdapterFactory = new f_2();
                    builder.e.add(callAdapterFactory);
                    return builder.d();
                }
            case 2:
                {
                    Gson gson = (Gson) gsonProvider.get();
                    x_2 client = (x_2) clientProvider.get();
                    p_2.b_2 builder = new p_2.b_2();
                    Objects.requireNonNull(client, "client == null");
                    builder.b = client;
                    builder.c("http://backend.example:8104/base/");
                    zf.a_2 converterFactory = zf.a_2.c(gson);
                    builder.d.add(converterFactory);
                    f_2 callAdapterFactory = new f_2();
                    builder.e.add(callAdapterFactory);
                    return builder.d();
                }
            default:
                {
                    Gson gson = (Gson) gsonProvider.get();
                    x_2 client = (x_2) clientProvider.get();
                    p_2.b_2 builder = new p_2.b_2();
                    Objects.requireNonNull(client, "client == null");
                    builder.b = client;
                    builder.c("http://vendor.example/gate/");
                    zf.a_2 converterFactory = zf.a_2.c(gson);
                    builder.d.add(converterFactory);
                    f_2 callAdapterFactory = new f_2();
                    builder.e.add(callAdapterFactory);
                    return builder.d();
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

    public RetrofitFactory(NetworkModule module, af.a_2 gsonProvider, af.a_2 clientProvider, int index) {
        this.index = index;
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }
}
