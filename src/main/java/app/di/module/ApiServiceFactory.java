/*
 * Serves either an OkHttp Cache or one of four Retrofit service interfaces, chosen by the index
 * fixed at construction, so one Provider class backs five bindings. The service branches cast
 * appProvider's value to Retrofit and let it create the interface proxy. Index 1 casts the same
 * provider's value to App and uses it only for its cache directory. Each get call reads
 * appProvider again and builds a new object, so any sharing depends on the provider passed in.
 */
package app.di.module;

import android.content.Context;
import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.api.LoganSmartService;
import com.meltavex.owner.api.OldApiService;
import com.meltavex.owner.api.TongTongService;
import java.util.Objects;
import retrofit2.Retrofit;
import javax.inject.Provider;
import okhttp3.Cache;

public final class ApiServiceFactory implements Provider {
    /**
     * Selects the branch in get. 0, 2 and 3 pick a service and 1 picks the Cache. Every other
     * value, negative ones included, falls through to the last service.
     */
    public final int index;
    public final NetworkModule module;
    /**
     * Cast to Retrofit in every branch except index 1, where it is cast to App. A provider of the
     * wrong type fails with ClassCastException at get time.
     */
    public final Provider appProvider;

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                {
                    Retrofit retrofit = (Retrofit) appProvider.get();
                    ApiService service = retrofit.create(ApiService.class);
                    // Retrofit's create returns a proxy, so this check only enforces the rule that
                    // a non-@Nullable @Provides binding never hands out null.
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
            case 1:
                {
                    // The App serves here only as a Context for getCacheDir. The size passed
                    // below, 10485760, is 10 × 1024 × 1024 bytes.
                    Context context = (App) appProvider.get();
                    // 10 MB cache in the app's cache directory
                    return new Cache(context.getCacheDir(), 10485760);
                }
            case 2:
                {
                    Retrofit retrofit = (Retrofit) appProvider.get();
                    OldApiService service = retrofit.create(OldApiService.class);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
            case 3:
                {
                    Retrofit retrofit = (Retrofit) appProvider.get();
                    LoganSmartService service = retrofit.create(LoganSmartService.class);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
            default:
                {
                    Retrofit retrofit = (Retrofit) appProvider.get();
                    // Reached for any index other than 0 through 3.
                    TongTongService service = retrofit.create(TongTongService.class);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
        }
    }

    public ApiServiceFactory(NetworkModule module, Provider appProvider, int index) {
        this.index = index;
        this.module = module;
        this.appProvider = appProvider;
    }
}
