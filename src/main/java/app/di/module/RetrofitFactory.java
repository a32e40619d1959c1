/*
 * Builds a Retrofit per index, each pairing a client and a Gson from the injected providers with a
 * Gson converter and an RxJava2 call adapter. Index 0 reuses NetworkModule.provideRetrofit. The
 * other branches repeat the same steps inline, each with its own base address wrapped by
 * BackendUrl.of. Both providers are queried on every call, so each Retrofit gets whatever objects
 * those providers return at that moment.
 */
package app.di.module;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import com.meltavex.owner.api.BackendUrl;
import java.util.Objects;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance for the base URL selected by index.
 */
public final class RetrofitFactory implements Provider {
    /**
     * 0 uses the module's address, 1 and 2 use addresses with explicit ports and paths, and every
     * other value uses the last address.
     */
    public final int index;
    public final NetworkModule module;
    public final Provider gsonProvider;
    public final Provider clientProvider;

    /**
     * Builds a new Retrofit on each call. When adding an address, keep its trailing slash, because
     * Retrofit rejects a base URL whose path does not end in one.
     */
    public final Retrofit provide() {
        switch (index) {
            case 0:
                return module.provideRetrofit((Gson) gsonProvider.get(), (OkHttpClient) clientProvider.get());
            case 1:
                {
                    Gson gson = (Gson) gsonProvider.get();
                    OkHttpClient client = (OkHttpClient) clientProvider.get();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // Checked before the builder, so a null from clientProvider fails with this
                    // message.
                    Objects.requireNonNull(client, "client == null");
                    builder.client(client);
                    builder.baseUrl(BackendUrl.of("https://partner.example:8080/service/"));
                    GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                    // Retrofit consults converters in the order added, and Gson is the only one,
                    // so every request and response body goes through it.
                    builder.addConverterFactory(converterFactory);
                    RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                    // Lets service methods return RxJava2 types such as Observable or Single.
                    builder.addCallAdapterFactory(callAdapterFactory);
                    return builder.build();
                }
            case 2:
                {
                    Gson gson = (Gson) gsonProvider.get();
                    OkHttpClient client = (OkHttpClient) clientProvider.get();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    Objects.requireNonNull(client, "client == null");
                    builder.client(client);
                    builder.baseUrl(BackendUrl.of("https://backend.example:8104/lg/"));
                    GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                    builder.addConverterFactory(converterFactory);
                    RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                    builder.addCallAdapterFactory(callAdapterFactory);
                    return builder.build();
                }
            default:
                {
                    // Negative indexes and those above 2 all land here.
                    Gson gson = (Gson) gsonProvider.get();
                    OkHttpClient client = (OkHttpClient) clientProvider.get();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    Objects.requireNonNull(client, "client == null");
                    builder.client(client);
                    builder.baseUrl(BackendUrl.of("https://vendor.example/gate/"));
                    GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                    builder.addConverterFactory(converterFactory);
                    RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                    builder.addCallAdapterFactory(callAdapterFactory);
                    return builder.build();
                }
        }
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                // Each case calls the same provide, which switches on index again.
                return provide();
            case 1:
                return provide();
            case 2:
                return provide();
            default:
                return provide();
        }
    }

    public RetrofitFactory(NetworkModule module, Provider gsonProvider, Provider clientProvider, int index) {
        this.index = index;
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }
}
