/*
 * Dependency-injection provider that builds one of nine view models or presenters per call to get,
 * chosen by providerIndex. Each call creates a new instance and fills its repository and service
 * fields from the two injected providers, casting their values to the types that instance needs.
 * The same two providers feed every branch, so the pair passed in must match the index.
 */
package app.mivolor;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.api.LoganSmartService;

import app.billing.TaskContext;
import app.evdelor.HouseSpaceViewModel;
import data.fetch.ApiHolder;
import notification.MessageNotificationViewModel;
import app.parking.ParkingCarPresenter;
import app.report.evaluate.EvaluateViewModel;
import app.report.evaluate.EventDetailsPresenter;
import app.report.evaluate.ReportEventViewModel;
import app.request.ListLoaderBase;
import app.request4.RequestContext;
import repair.report.ReportRepairViewModel;

import javax.inject.Provider;

public final class ViewModelFactory implements Provider {
    // selects which view model this provider builds
    public final int providerIndex;
    /**
     * Its value is cast to RequestContext, ApiHolder, ListLoaderBase or TaskContext, depending on
     * the index.
     */
    public final Provider repositoryProvider;
    /**
     * Cast to ApiService for indices 0, 1, 2, 3 and 7, and to LoganSmartService for 4, 5, 6 and
     * the default.
     */
    public final Provider apiServiceProvider;

    @Override
    public final Object get() {
        // A mismatched provider fails with ClassCastException only when get() runs. For example,
        // index 4 needs an ApiHolder and a LoganSmartService.
        switch (this.providerIndex) {
            case 0:
                // Index 0 builds the AddressViewModel used by the address screens. Every get
                // returns a new instance, so no state is shared between callers.
                AddressViewModel addressViewModel = new AddressViewModel();
                addressViewModel.repository = (RequestContext) this.repositoryProvider.get();
                addressViewModel.apiService = (ApiService) this.apiServiceProvider.get();
                return addressViewModel;
            case 1:
                EditAddressViewModel editAddressViewModel = new EditAddressViewModel();
                editAddressViewModel.repository = (RequestContext) this.repositoryProvider.get();
                editAddressViewModel.apiService = (ApiService) this.apiServiceProvider.get();
                return editAddressViewModel;
            case 2:
                MessageNotificationViewModel messageNotificationViewModel = new MessageNotificationViewModel();
                messageNotificationViewModel.repository = (ApiHolder) this.repositoryProvider.get();
                messageNotificationViewModel.apiService = (ApiService) this.apiServiceProvider.get();
                return messageNotificationViewModel;
            case 3:
                HouseSpaceViewModel houseSpaceViewModel = new HouseSpaceViewModel();
                houseSpaceViewModel.repository = (ApiHolder) this.repositoryProvider.get();
                houseSpaceViewModel.apiService = (ApiService) this.apiServiceProvider.get();
                return houseSpaceViewModel;
            case 4:
                EvaluateViewModel evaluateViewModel = new EvaluateViewModel();
                evaluateViewModel.repository = (ApiHolder) this.repositoryProvider.get();
                evaluateViewModel.apiService = (LoganSmartService) this.apiServiceProvider.get();
                return evaluateViewModel;
            case 5:
                ReportEventViewModel reportEventViewModel = new ReportEventViewModel();
                reportEventViewModel.repository = (ApiHolder) this.repositoryProvider.get();
                reportEventViewModel.smartService = (LoganSmartService) this.apiServiceProvider.get();
                return reportEventViewModel;
            case 6:
                // Indices 6 and 7 build presenters rather than view models, with a ListLoaderBase
                // and a TaskContext repository respectively.
                EventDetailsPresenter eventDetailsPresenter = new EventDetailsPresenter();
                eventDetailsPresenter.repository = (ListLoaderBase) this.repositoryProvider.get();
                eventDetailsPresenter.service = (LoganSmartService) this.apiServiceProvider.get();
                return eventDetailsPresenter;
            case 7:
                ParkingCarPresenter parkingCarPresenter = new ParkingCarPresenter();
                parkingCarPresenter.repository = (TaskContext) this.repositoryProvider.get();
                parkingCarPresenter.apiService = (ApiService) this.apiServiceProvider.get();
                return parkingCarPresenter;
            // The default covers index 8 and any other value, and always builds a
            // ReportRepairViewModel.
            default:
                ReportRepairViewModel reportRepairViewModel = new ReportRepairViewModel();
                reportRepairViewModel.repository = (ApiHolder) this.repositoryProvider.get();
                reportRepairViewModel.smartService = (LoganSmartService) this.apiServiceProvider.get();
                return reportRepairViewModel;
        }
    }

    public ViewModelFactory(Provider repositoryProvider, Provider apiServiceProvider, int providerIndex) {
        this.providerIndex = providerIndex;
        this.repositoryProvider = repositoryProvider;
        this.apiServiceProvider = apiServiceProvider;
    }
}
