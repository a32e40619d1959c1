/*
 * Builds objects for a dependency-injection graph by fixed index. Index 0 wraps the delegate's map
 * in a MapViewModelFactory. Every other index constructs BaseViewModel or one of its subclasses
 * and sets its repository field to the delegate's result, cast to the type that branch expects.
 * Each get() call builds a fresh instance and calls the delegate once. Index 29 and any index
 * outside 0 to 30 fall through to the default branch.
 */
package app.factory;

import com.meltavex.owner.ui.butler_team.ButlerDetailPresenter;
import com.meltavex.owner.ui.main.ServiceViewModel;
import com.meltavex.owner.ui.main.MineViewModel;
import com.meltavex.owner.ui.main.AppUpgradeViewModel;
import com.meltavex.owner.ui.main.HomeMainViewModel;

import java.util.Map;

import data.fetch.ApiHolder;
import app.base.BaseViewModel;
import app.network.request.HomeApiHolder;
import app.network.request.MainApiHolder;
import app.network.request.UserApiHolder;
import app.network.request.AppApiHolder;
import app.network.request.ButlerApiHolder;
import app.request2.UserRequests;
import app.request3.ServiceHolder;
import app.request4.RequestContext;
import account.ProductRecommendViewModel;
import mivolor.OrderPaymentResultViewModel;
import repository.BaseRepository;

import app.webview.WebViewModel;

import app.housekeeping.order.AppointmentViewModel;
import app.housekeeping.order.EvaluateViewModel;
import app.housekeeping.order.MyOrderViewModel;
import app.housekeeping.order.OrderDetailsViewModel;
import app.housekeeping.order.RefundViewModel;

import app.mivolor.CommodityDetailsViewModel;

import notification.SystematicNotificationViewModel;

import app.evdelor.AccountApplyViewModel;
import app.evdelor.SpaceListViewModel;

import app.account.EditUserInfoViewModel;
import app.account.MineSettingViewModel;
import app.mivolor.SettlementViewModel;
import app.mivolor.ServicesProjectViewModel;
import app.housekeeper.message.HousekeeperMessageViewModel;
import app.report.evaluate.EmptyEvaluateViewModel;
import imageselect.SelectPicPresenter;
import findpassword.FindPasswordSetViewModel;
import findpassword.FindPasswordVerificationViewModel;
import guide.GuideViewModel;
import login.LoginViewModel;

import javax.inject.Provider;

/**
 * 按索引创建实例并注入依赖的 Provider
 */
public final class ProviderFactory implements Provider {
    /**
     * Selects the branch in get(); it is fixed at construction, so one instance always yields the
     * same kind of object.
     */
    public final int providerIndex;
    /**
     * Supplies the dependency for the built object: a Map for index 0, otherwise a repository
     * whose type each branch casts to.
     */
    public final Provider delegate;
    
    /**
     * The delegate is only stored here; nothing is called on it until get().
     */
    public ProviderFactory(Provider delegate, int providerIndex) {
        this.providerIndex = providerIndex;
        this.delegate = delegate;
    }

    /**
     * The casts are checked only at run time, so a delegate returning the wrong type for an index
     * throws ClassCastException here. Results are not cached by this class.
     */
    @Override
    public Object get() {
        switch (providerIndex) {
            // The raw Map is cast without element checks, so a wrongly typed entry shows up only
            // later, inside MapViewModelFactory.
            case 0: return new MapViewModelFactory((Map) delegate.get());
            // Each view-model branch follows the same order: construct with no arguments, assign
            // repository, then return, so callers receive the model with its repository already
            // set.
            case 1: {
                BaseViewModel viewModel = new ButlerDetailPresenter();
                viewModel.repository = (ApiHolder) delegate.get();
                return viewModel;
            }
            // Indexes 2 and 27 take a BaseRepository; 1, 5, 12, 16, 23, 28, 30 and the default
            // take an ApiHolder.
            case 2: {
                BaseViewModel viewModel = new WebViewModel();
                viewModel.repository = (BaseRepository) delegate.get();
                return viewModel;
            }
            // Indexes 3, 4, 17, 24 and 25 all take a UserRequests; only the constructed class
            // differs.
            case 3: {
                BaseViewModel viewModel = new FindPasswordSetViewModel();
                viewModel.repository = (UserRequests) delegate.get();
                return viewModel;
            }
            case 4: {
                BaseViewModel viewModel = new FindPasswordVerificationViewModel();
                viewModel.repository = (UserRequests) delegate.get();
                return viewModel;
            }
            case 5: {
                BaseViewModel viewModel = new GuideViewModel();
                viewModel.repository = (ApiHolder) delegate.get();
                return viewModel;
            }
            case 6: {
                BaseViewModel viewModel = new HousekeeperMessageViewModel();
                viewModel.repository = (RequestContext) delegate.get();
                return viewModel;
            }
            // Indexes 7 through 11 share a ServiceHolder repository type.
            case 7: {
                BaseViewModel viewModel = new AppointmentViewModel();
                viewModel.repository = (ServiceHolder) delegate.get();
                return viewModel;
            }
            case 8: {
                BaseViewModel viewModel = new EvaluateViewModel();
                viewModel.repository = (ServiceHolder) delegate.get();
                return viewModel;
            }
            case 9: {
                BaseViewModel viewModel = new MyOrderViewModel();
                viewModel.repository = (ServiceHolder) delegate.get();
                return viewModel;
            }
            case 10: {
                BaseViewModel viewModel = new OrderDetailsViewModel();
                viewModel.repository = (ServiceHolder) delegate.get();
                return viewModel;
            }
            case 11: {
                BaseViewModel viewModel = new RefundViewModel();
                viewModel.repository = (ServiceHolder) delegate.get();
                return viewModel;
            }
            case 12: {
                BaseViewModel viewModel = new SelectPicPresenter();
                viewModel.repository = (ApiHolder) delegate.get();
                return viewModel;
            }
            // Indexes 6, 13, 14 and 15 take a RequestContext.
            case 13: {
                BaseViewModel viewModel = new CommodityDetailsViewModel();
                viewModel.repository = (RequestContext) delegate.get();
                return viewModel;
            }
            case 14: {
                BaseViewModel viewModel = new SettlementViewModel();
                viewModel.repository = (RequestContext) delegate.get();
                return viewModel;
            }
            case 15: {
                BaseViewModel viewModel = new ServicesProjectViewModel();
                viewModel.repository = (RequestContext) delegate.get();
                return viewModel;
            }
            case 16: {
                BaseViewModel viewModel = new OrderPaymentResultViewModel();
                viewModel.repository = (ApiHolder) delegate.get();
                return viewModel;
            }
            case 17: {
                BaseViewModel viewModel = new LoginViewModel();
                viewModel.repository = (UserRequests) delegate.get();
                return viewModel;
            }
            // Indexes 18 to 22 each take a different holder type: AppApiHolder, MainApiHolder,
            // UserApiHolder, ButlerApiHolder and HomeApiHolder, in that order.
            case 18: {
                BaseViewModel viewModel = new com.meltavex.owner.ui.main.CommunityViewModel();
                viewModel.repository = (AppApiHolder) delegate.get();
                return viewModel;
            }
            case 19: {
                BaseViewModel viewModel = new HomeMainViewModel();
                viewModel.repository = (MainApiHolder) delegate.get();
                return viewModel;
            }
            case 20: {
                BaseViewModel viewModel = new MineViewModel();
                viewModel.repository = (UserApiHolder) delegate.get();
                return viewModel;
            }
            case 21: {
                BaseViewModel viewModel = new ServiceViewModel();
                viewModel.repository = (ButlerApiHolder) delegate.get();
                return viewModel;
            }
            case 22: {
                BaseViewModel viewModel = new AppUpgradeViewModel();
                viewModel.repository = (HomeApiHolder) delegate.get();
                return viewModel;
            }
            case 23: {
                BaseViewModel viewModel = new SystematicNotificationViewModel();
                viewModel.repository = (ApiHolder) delegate.get();
                return viewModel;
            }
            case 24: {
                BaseViewModel viewModel = new EditUserInfoViewModel();
                viewModel.repository = (UserRequests) delegate.get();
                return viewModel;
            }
            case 25: {
                BaseViewModel viewModel = new MineSettingViewModel();
                viewModel.repository = (UserRequests) delegate.get();
                return viewModel;
            }
            case 26: {
                BaseViewModel viewModel = new ProductRecommendViewModel();
                viewModel.repository = (UserApiHolder) delegate.get();
                return viewModel;
            }
            case 27: {
                BaseViewModel viewModel = new AccountApplyViewModel();
                viewModel.repository = (BaseRepository) delegate.get();
                return viewModel;
            }
            case 28: {
                BaseViewModel viewModel = new SpaceListViewModel();
                viewModel.repository = (ApiHolder) delegate.get();
                return viewModel;
            }
            // Index 30 builds the base class itself rather than a subclass.
            case 30: {
                BaseViewModel viewModel = new BaseViewModel();
                viewModel.repository = (ApiHolder) delegate.get();
                return viewModel;
            }
            // Reached by index 29 and by any index below 0 or above 30; for example, index 31
            // yields an EmptyEvaluateViewModel backed by an ApiHolder.
            default: {
                BaseViewModel viewModel = new EmptyEvaluateViewModel();
                viewModel.repository = (ApiHolder) delegate.get();
                return viewModel;
            }
        }
    }
}
