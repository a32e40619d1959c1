/*
 * Builds a new view model on each get() call. The switch on providerIndex picks the class,
 * constructs it, stores the result of one provider.get() call as its repository, and returns it.
 * Nothing is cached, so two calls give two separate view models and query the wrapped provider
 * twice. Indexes 0 to 26 each map to their own class, and every other value, negative ones
 * included, goes to the default branch. The repository casts group the cases by the type the
 * wrapped provider must supply.
 */
package app.report.evaluate;

import data.fetch.ApiHolder;
import app.base.BaseViewModel;
import app.property.AddressViewModel;
import app.property.PropertyViewModel;
import app.request.ListLoaderBase;
import app.ui.auth.AuthCodeViewModel;
import app.ui.auth.LoginViewModel;
import app.ui.auth.ProtocolViewModel;
import app.visitor.BuildingKeyViewModel;
import app.visitor.HistoricalDetailsViewModel;
import app.visitor.VisitorInvitationViewModel;
import app.visitor.VisitorInvitedPresenter;
import app.visitor.VisitorsInvitedPresenterBase;
import javax.inject.Provider;
import app.bill.RequestContext;
import app.billing.TaskContext;
import app.invoice.InvoiceViewModel;
import app.parking.ParkingEmptyPresenter;
import app.parking.ParkingOwingPresenter;
import app.parking.PaymentPresenter;
import app.request2.UserRequests;
import app.vallenex.ActivityFeedViewModel;
import app.viewmodel.repo.ApiRepository;
import evaluation.PropertyEvaluationTipsViewModel;
import evaluation.PropertyEvaluationViewModel;
import launch.SplashViewModel;
import releasepass.ReleasePassViewModel;
import report.SelectLocationViewModel;
import report.ThirdSpaceViewModel;
import repository.BaseRepository;
import repair.report.SecondSpaceViewModel;
import repair.report.RepairTipsViewModel;
import repair.report.MainSpaceViewModel;
import app.invoice.PaymentViewModel;
import app.invoice.PrePayViewModel;
import app.invoice.PropertyRecordViewModel;

/**
 * One Provider class builds many view models, and providerIndex selects which one. The wrapped provider
 * supplies that view model's repository. Each case casts provider.get() to the type its view model
 * expects, so pairing a switch value with a provider of another type throws ClassCastException on
 * get.
 */
public final class PresenterFactory implements Provider {
    /**
     * Fixed at construction and read on every get(). For example, 7 always yields a
     * PaymentViewModel.
     */
    public final int providerIndex;
    /**
     * Queried once per get(), after the view model is constructed, for the object stored as its
     * repository.
     */
    public final Provider provider;

    public PresenterFactory(Provider provider, int providerIndex) {
        this.providerIndex = providerIndex;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (providerIndex) {
            case 0: {
                // Cases 0, 20 and 21 all cast to ListLoaderBase, so one provider type can serve
                // all three.
                BaseViewModel viewModel = new ReportEventPresenter();
                // The cast runs after construction, so on a mismatch the new instance is dropped
                // and nothing is returned.
                viewModel.repository = (ListLoaderBase) provider.get();
                return viewModel;
            }
            // Cases 1 and 3 both cast to TaskContext.
            case 1: {
                BaseViewModel viewModel = new PaymentPresenter();
                viewModel.repository = (TaskContext) provider.get();
                return viewModel;
            }
            // ApiHolder repositories are used by cases 2, 4, 5, 12, 14 and 26. The providers for
            // those cases must return ApiHolder.
            case 2: {
                BaseViewModel viewModel = new ParkingEmptyPresenter();
                viewModel.repository = (ApiHolder) provider.get();
                return viewModel;
            }
            case 3: {
                BaseViewModel viewModel = new ParkingOwingPresenter();
                viewModel.repository = (TaskContext) provider.get();
                return viewModel;
            }
            case 4: {
                BaseViewModel viewModel = new PropertyEvaluationTipsViewModel();
                viewModel.repository = (ApiHolder) provider.get();
                return viewModel;
            }
            case 5: {
                BaseViewModel viewModel = new PropertyEvaluationViewModel();
                viewModel.repository = (ApiHolder) provider.get();
                return viewModel;
            }
            // Cases 6 and 22 cast to BaseRepository, the same cast as 15 to 19.
            case 6: {
                BaseViewModel viewModel = new ActivityFeedViewModel();
                viewModel.repository = (BaseRepository) provider.get();
                return viewModel;
            }
            case 7: {
                BaseViewModel viewModel = new PaymentViewModel();
                viewModel.repository = (RequestContext) provider.get();
                return viewModel;
            }
            // Cases 7 to 10 all cast to RequestContext, so one provider type can serve all four.
            case 8: {
                BaseViewModel viewModel = new PrePayViewModel();
                viewModel.repository = (RequestContext) provider.get();
                return viewModel;
            }
            case 9: {
                BaseViewModel viewModel = new InvoiceViewModel();
                viewModel.repository = (RequestContext) provider.get();
                return viewModel;
            }
            case 10: {
                BaseViewModel viewModel = new PropertyRecordViewModel();
                viewModel.repository = (RequestContext) provider.get();
                return viewModel;
            }
            // Cases 11 and 13 share the UserRequests cast.
            case 11: {
                BaseViewModel viewModel = new LoginViewModel();
                viewModel.repository = (UserRequests) provider.get();
                return viewModel;
            }
            case 12: {
                BaseViewModel viewModel = new ProtocolViewModel();
                viewModel.repository = (ApiHolder) provider.get();
                return viewModel;
            }
            case 13: {
                BaseViewModel viewModel = new AuthCodeViewModel();
                viewModel.repository = (UserRequests) provider.get();
                return viewModel;
            }
            case 14: {
                BaseViewModel viewModel = new ReleasePassViewModel();
                viewModel.repository = (ApiHolder) provider.get();
                return viewModel;
            }
            // Cases 15 to 19 take the repair screens' holder, whatever its type.
            case 15: {
                BaseViewModel viewModel = new MainSpaceViewModel();
                viewModel.repository = (BaseRepository) provider.get();
                return viewModel;
            }
            case 16: {
                BaseViewModel viewModel = new RepairTipsViewModel();
                viewModel.repository = (BaseRepository) provider.get();
                return viewModel;
            }
            case 17: {
                BaseViewModel viewModel = new SecondSpaceViewModel();
                viewModel.repository = (BaseRepository) provider.get();
                return viewModel;
            }
            case 18: {
                BaseViewModel viewModel = new SelectLocationViewModel();
                viewModel.repository = (BaseRepository) provider.get();
                return viewModel;
            }
            case 19: {
                BaseViewModel viewModel = new ThirdSpaceViewModel();
                viewModel.repository = (BaseRepository) provider.get();
                return viewModel;
            }
            case 20: {
                BaseViewModel viewModel = new AddressViewModel();
                viewModel.repository = (ListLoaderBase) provider.get();
                return viewModel;
            }
            case 21: {
                BaseViewModel viewModel = new PropertyViewModel();
                viewModel.repository = (ListLoaderBase) provider.get();
                return viewModel;
            }
            case 22: {
                BaseViewModel viewModel = new SplashViewModel();
                viewModel.repository = (BaseRepository) provider.get();
                return viewModel;
            }
            // Cases 23 to 25 and the default take the visitor ApiRepository.
            case 23: {
                BaseViewModel viewModel = new BuildingKeyViewModel();
                viewModel.repository = (ApiRepository) provider.get();
                return viewModel;
            }
            case 24: {
                BaseViewModel viewModel = new HistoricalDetailsViewModel();
                viewModel.repository = (ApiRepository) provider.get();
                return viewModel;
            }
            case 25: {
                BaseViewModel viewModel = new VisitorInvitationViewModel();
                viewModel.repository = (ApiRepository) provider.get();
                return viewModel;
            }
            // Unlike its visitor neighbours, this case casts to ApiHolder instead of
            // ApiRepository, so it pairs with an ApiHolder provider.
            case 26: {
                BaseViewModel viewModel = new VisitorsInvitedPresenterBase();
                viewModel.repository = (ApiHolder) provider.get();
                return viewModel;
            }
            // Reached by any providerIndex outside 0 to 26. For example, 27 or -1 both produce a
            // VisitorInvitedPresenter that holds an ApiRepository.
            default: {
                BaseViewModel viewModel = new VisitorInvitedPresenter();
                viewModel.repository = (ApiRepository) provider.get();
                return viewModel;
            }
        }
    }
}
