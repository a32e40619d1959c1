package repository;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.api.OldApiService;
import com.meltavex.owner.api.TongTongService;

import javax.inject.Provider;

import app.billing.TaskContext;
import app.face.listeners.FaceCollectionViewModel;
import app.lanvifen.FaceRequestHost;
import app.network.request.AppApiHolder;
import app.network.request.ButlerApiHolder;
import app.network.request.HomeApiHolder;
import app.network.request.MainApiHolder;
import app.network.request.UserApiHolder;
import app.request.ListLoaderBase;
import app.request2.UserRequests;
import app.request3.ServiceHolder;
import app.viewmodel.repo.ApiRepository;
import data.fetch.ApiHolder;

/**
 * AppComponent's repository provider: the index picks the holder the view models of one area
 * read their requests through, bound to the App and the service those requests cast it to
 * (ApiService; LoganSmartService for the repair reports). Each get() builds a new holder. Index 20
 * is the face view model, built from the face holder and the three services it calls.
 */
public final class RepositorySwitchingProvider implements Provider<Object> {
    public final Provider appProvider;
    public final Provider apiServiceProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final int index;

    /** For index 20 the providers are the face holder, ApiService, TongTongService and OldApiService; else App, ApiService, switch config and LoganSmartService. */
    public RepositorySwitchingProvider(Provider appProvider, Provider apiServiceProvider, Provider thirdProvider,
                                       Provider fourthProvider, int index) {
        this.appProvider = appProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.index = index;
    }

    @Override
    public Object get() {
        if (index == 20) {
            FaceCollectionViewModel viewModel = new FaceCollectionViewModel();
            viewModel.repository = (FaceRequestHost) appProvider.get();
            viewModel.apiService = (ApiService) apiServiceProvider.get();
            viewModel.tongTongService = (TongTongService) thirdProvider.get();
            viewModel.oldApiService = (OldApiService) fourthProvider.get();
            return viewModel;
        }
        App app = (App) appProvider.get();
        Object service = apiServiceProvider.get();
        switch (index) {
            case 1:
                return new app.request4.RequestContext(app).bind(app, service);
            case 2:
                return new app.bill.RequestContext(app).bind(app, service);
            case 3:
                return new ListLoaderBase(app).bind(app, service);
            case 5:
                return new FaceRequestHost(app).bind(app, service);
            case 6:
                return new ApiHolder(app).bind(app, fourthProvider.get());
            case 7:
                return new ApiRepository(app).bind(app, service);
            case 8:
                return new UserRequests(app).bind(app, service);
            case 9:
                return new AppApiHolder().bind(app, service);
            case 10:
                return new MainApiHolder(app).bind(app, service);
            case 11:
                return new HomeApiHolder(app).bind(app, service);
            case 12:
                return new ButlerApiHolder(app).bind(app, service);
            case 13:
                return new UserApiHolder(app).bind(app, service);
            case 16:
                return new ServiceHolder(app).bind(app, service);
            case 17:
                return new TaskContext(app).bind(app, service);
            default:
                return new ApiHolder(app).bind(app, service);
        }
    }
}
