package app.di.module;

import android.content.Context;
import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.api.LoganSmartService;
import com.meltavex.owner.api.OldApiService;
import com.meltavex.owner.api.TongTongService;
import java.util.Objects;
import xf.p_2;

public final class ApiServiceFactory implements af.a_2 {
    public final int index;
    public final NetworkModule module;
    public final af.a_2 appProvider;

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                {
                    p_2 retrofit = (p_2) appProvider.get();
                    ApiService service = retrofit.b(ApiService.class);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
            case 1:
                {
                    Context context = (App) appProvider.get();
                    // 10 MB cache in the app's cache directory
                    return new if_.c_2(context.getCacheDir(), 10485760);
                }
            case 2:
                {
                    p_2 retrofit = (p_2) appProvider.get();
                    OldApiService service = retrofit.b(OldApiService.class);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
            case 3:
                {
                    p_2 retrofit = (p_2) appProvider.get();
                    LoganSmartService service = retrofit.b(LoganSmartService.class);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
            default:
                {
                    p_2 retrofit = (p_2) appProvider.get();
                    TongTongService service = retrofit.b(TongTongService.class);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
        }
    }

    public ApiServiceFactory(NetworkModule module, af.a_2 appProvider, int index) {
        this.index = index;
        this.module = module;
        this.appProvider = appProvider;
    }
}
