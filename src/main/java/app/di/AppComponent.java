/*
 * Builds the app's object graph by hand, in the style of Dagger-generated code. The constructor
 * wires the shared Gson, the HTTP cache, four OkHttp clients, four Retrofit instances and their
 * service interfaces, then the repositories and view-model providers. It gathers those providers
 * into one class-keyed map behind a single memoized ViewModelProvider.Factory. inject(Object)
 * gives the App a DispatchingAndroidInjector over activityInjectorFactories, whose lambda fields
 * hand out fresh subcomponent factories. The subcomponents set each activity's, and for
 * MainActivity and ReportEventListActivity each fragment's, viewModelFactory and, for activities,
 * a dispatcher of its own. The constructor must complete before any inject call, because every
 * injector reads providers it assigns.
 */
package app.di;

import app.report.evaluate.PresenterFactory;
import com.google.gson.Gson;
import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.api.LoganSmartService;
import com.meltavex.owner.api.OldApiService;
import com.meltavex.owner.api.TongTongService;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.base.BaseEditActivity;
import com.meltavex.owner.ui.butler_team.ButlerDetailActivity;
import com.meltavex.owner.ui.butler_team.ButlerTeamActivity;
import com.meltavex.owner.ui.butler_team.PublishButlerMsgActivity;
import com.meltavex.owner.ui.common_page.PropertyPayTipInfoActivity;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.ui.face_collection.FaceCollectionInfoActivity;
import com.meltavex.owner.ui.face_collection.FaceDataManageActivity;
import com.meltavex.owner.ui.face_collection.FaceKeySelectActivity;
import com.meltavex.owner.ui.face_collection.FaceRegistrationActivity;
import com.meltavex.owner.ui.find_pwd.FindPasswordSetActivity;
import com.meltavex.owner.ui.find_pwd.FindPasswordVerificationActivity;
import com.meltavex.owner.ui.guide.GuideActivity;
import com.meltavex.owner.ui.housekeeper_message.HousekeeperMessageActivity;
import com.meltavex.owner.ui.housekeeper_message.MessageDetailsActivity;
import com.meltavex.owner.ui.housekeeping_order.AppointmentTimeActivity;
import com.meltavex.owner.ui.housekeeping_order.EvaluateOrdersActivity;
import com.meltavex.owner.ui.housekeeping_order.HousekeepingComplaintActivity;
import com.meltavex.owner.ui.housekeeping_order.MyOrderActivity;
import com.meltavex.owner.ui.housekeeping_order.OrderDetailsActivity;
import com.meltavex.owner.ui.housekeeping_order.RefundActivity;
import com.meltavex.owner.ui.image_select.SelectPicActivity;
import com.meltavex.owner.ui.life_services.AddressAdministrationActivity;
import com.meltavex.owner.ui.life_services.CommodityDetailsActivity;
import com.meltavex.owner.ui.life_services.ConfirmOrderActivity;
import com.meltavex.owner.ui.life_services.EditAddressActivity;
import com.meltavex.owner.ui.life_services.HousekeepingActivity;
import com.meltavex.owner.ui.life_services.OrderPaymentResultActivity;
import com.meltavex.owner.ui.login.LoginActivity;
import com.meltavex.owner.ui.main.BluetoothKeySelectActivity;
import com.meltavex.owner.ui.main.MainActivity;
import com.meltavex.owner.ui.message_notification.MessageNotificationActivity;
import com.meltavex.owner.ui.message_notification.SystematicNotificationActivity;
import com.meltavex.owner.ui.mine.CloseAnAccountActivity;
import com.meltavex.owner.ui.mine.LogOffActivity;
import com.meltavex.owner.ui.mine.MineEditInfoActivity;
import com.meltavex.owner.ui.mine.MineSettingActivity;
import com.meltavex.owner.ui.mine.ProductRecommendActivity;
import com.meltavex.owner.ui.mine.SysPermissionActivity;
import com.meltavex.owner.ui.mine_house.AuthorityManagerActivity;
import com.meltavex.owner.ui.mine_house.MineAddHouseActivity;
import com.meltavex.owner.ui.mine_house.MineHouseActivity;
import com.meltavex.owner.ui.mine_report.EvaluateActivity;
import com.meltavex.owner.ui.mine_report.PictureBrowsingActivity;
import com.meltavex.owner.ui.mine_report.ReportEventDetailsActivity;
import com.meltavex.owner.ui.mine_report.ReportEventListActivity;
import com.meltavex.owner.ui.parking_payment.EditCarActivity;
import com.meltavex.owner.ui.parking_payment.MineCarActivity;
import com.meltavex.owner.ui.parking_payment.OnlinePaymentActivity;
import com.meltavex.owner.ui.parking_payment.ParkingPaymentResultActivity;
import com.meltavex.owner.ui.parking_payment.PaymentRecordsActivity;
import com.meltavex.owner.ui.property_evaluation.PropertyEvaluationActivity;
import com.meltavex.owner.ui.property_evaluation.PropertyEvaluationTipsActivity;
import com.meltavex.owner.ui.property_events.PropertyNoticeActivity;
import com.meltavex.owner.ui.property_events.PropertySpecialEventsActivity;
import com.meltavex.owner.ui.property_payment.InvoiceDetailActivity;
import com.meltavex.owner.ui.property_payment.MineHouseOrderActivity;
import com.meltavex.owner.ui.property_payment.NewInvoiceTitleActivity;
import com.meltavex.owner.ui.property_payment.OpenInvoiceActivity;
import com.meltavex.owner.ui.property_payment.PrePayRechargeActivity;
import com.meltavex.owner.ui.property_payment.PropertyInvoiceActivity;
import com.meltavex.owner.ui.property_payment.PropertyPaymentRecordActivity;
import com.meltavex.owner.ui.property_payment.SelectInvoiceTitleActivity;
import com.meltavex.owner.ui.register.LoginCheckActivity;
import com.meltavex.owner.ui.register.ProtocolActivity;
import com.meltavex.owner.ui.register.RegisterActivity;
import com.meltavex.owner.ui.register.RegisterTipsActivity;
import com.meltavex.owner.ui.release_pass.ReleasePassActivity;
import com.meltavex.owner.ui.repair.MainSpaceSelectActivity;
import com.meltavex.owner.ui.repair.MyReportRepairActivity;
import com.meltavex.owner.ui.repair.RepairTipsActivity;
import com.meltavex.owner.ui.repair.SecondSpaceSelectActivity;
import com.meltavex.owner.ui.repair.SelectLocationActivity;
import com.meltavex.owner.ui.repair.ThirdSpaceSelectActivity;
import com.meltavex.owner.ui.select_property.SelectCityActivity;
import com.meltavex.owner.ui.select_property.SelectPropertyActivity;
import com.meltavex.owner.ui.splash.PrivacyPolicyActivity;
import com.meltavex.owner.ui.splash.SplashActivity;
import com.meltavex.owner.ui.visitors_invited.BuildingKeyActivity;
import com.meltavex.owner.ui.visitors_invited.HistoricalDetailsActivity;
import com.meltavex.owner.ui.visitors_invited.HistoryListActivity;
import com.meltavex.owner.ui.visitors_invited.VisitorsInvitedActivity;
import com.meltavex.owner.ui.visitors_invited.VisitorsInvitedTipsActivity;
import com.meltavex.owner.utils.ResponseParseInterceptor;
import com.meltavex.owner.utils.RequestInterceptor;
import com.meltavex.owner.utils.SignatureInterceptor;
import com.meltavex.owner.utils.TokenRefreshInterceptor;

import dagger.internal.DaggerCollections;
import common.SwitchConfigHolderModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import androidx.lifecycle.ViewModelProvider;
import app.base.BaseViewModel;


import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.di.module.ApiServiceFactory;
import app.di.module.UtilsFactory;
import app.di.module.NetworkModule;
import app.di.module.OkHttpClientFactory;
import app.di.module.RetrofitFactory;

import okhttp3.logging.HttpLoggingInterceptor;

import repository.RepositorySwitchingProvider;
import app.mivolor.ViewModelFactory;
import app.factory.ProviderFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Root AndroidInjector for App that also owns every activity and fragment subcomponent as an inner
 * class. Subcomponents read shared providers through AppComponent.this, so every injector built
 * from one AppComponent hands out the same memoized view-model factory.
 */
public final class AppComponent implements AndroidInjector {
    /**
     * Each lambda field builds a new subcomponent factory on every get(), with no caching. These
     * are field initializers, so they exist before the constructor body runs; they read nothing
     * the constructor assigns until a factory's subcomponent later injects. MainActivity's
     * subcomponent, unlike most, also registers five fragment factories.
     */
    public Provider<AndroidInjector.Factory<?>> mainSubcomponentFactoryProvider = () -> new MainSubcomponentFactory();
    /**
     * The splash, guide and login entries follow the same pattern. These fields are declared in
     * the same order as the puts in activityInjectorFactories and in the two larger maps, which
     * makes the three lists easy to compare side by side.
     */
    public Provider<AndroidInjector.Factory<?>> splashSubcomponentFactoryProvider = () -> new SplashSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> guideSubcomponentFactoryProvider = () -> new GuideSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> loginSubcomponentFactoryProvider = () -> new LoginSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> releasePassSubcomponentFactoryProvider = () -> new ReleasePassSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> registerSubcomponentFactoryProvider = () -> new RegisterSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> protocolSubcomponentFactoryProvider = () -> new ProtocolSubcomponentFactory();
    /**
     * Message and systematic notification screens get their factories the same way; the
     * subcomponent created later is stateless, so a new one per lookup costs only an allocation.
     */
    public Provider<AndroidInjector.Factory<?>> messageNotificationSubcomponentFactoryProvider = () -> new MessageNotificationSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> systematicNotificationSubcomponentFactoryProvider = () -> new SystematicNotificationSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> onlinePaymentSubcomponentFactoryProvider = () -> new OnlinePaymentSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> paymentRecordsSubcomponentFactoryProvider = () -> new PaymentRecordsSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> propertyEvaluationSubcomponentFactoryProvider = () -> new PropertyEvaluationSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> registerTipsSubcomponentFactoryProvider = () -> new RegisterTipsSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> findPasswordVerificationSubcomponentFactoryProvider = () -> new FindPasswordVerificationSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> findPasswordSetSubcomponentFactoryProvider = () -> new FindPasswordSetSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> visitorsInvitedSubcomponentFactoryProvider = () -> new VisitorsInvitedSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> visitorsInvitedTipsSubcomponentFactoryProvider = () -> new VisitorsInvitedTipsSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> propertyEvaluationTipsSubcomponentFactoryProvider = () -> new PropertyEvaluationTipsSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> housekeeperMessageSubcomponentFactoryProvider = () -> new HousekeeperMessageSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> selectPropertySubcomponentFactoryProvider = () -> new SelectPropertySubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> selectCitySubcomponentFactoryProvider = () -> new SelectCitySubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> mineSettingSubcomponentFactoryProvider = () -> new MineSettingSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> mineEditInfoSubcomponentFactoryProvider = () -> new MineEditInfoSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> productRecommendSubcomponentFactoryProvider = () -> new ProductRecommendSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> mineHouseSubcomponentFactoryProvider = () -> new MineHouseSubcomponentFactory();
    /**
     * Building key, historical details and history list are the visitor screens; their
     * subcomponents differ from the others only in the activity class they cast to.
     */
    public Provider<AndroidInjector.Factory<?>> buildingKeySubcomponentFactoryProvider = () -> new BuildingKeySubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> historicalDetailsSubcomponentFactoryProvider = () -> new HistoricalDetailsSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> historyListSubcomponentFactoryProvider = () -> new HistoryListSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> mineAddHouseSubcomponentFactoryProvider = () -> new MineAddHouseSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> mineCarSubcomponentFactoryProvider = () -> new MineCarSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> authorityManagerSubcomponentFactoryProvider = () -> new AuthorityManagerSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> myReportRepairSubcomponentFactoryProvider = () -> new MyReportRepairSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> propertyPayTipInfoSubcomponentFactoryProvider = () -> new PropertyPayTipInfoSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> mineHouseOrderSubcomponentFactoryProvider = () -> new MineHouseOrderSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> selectLocationSubcomponentFactoryProvider = () -> new SelectLocationSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> mainSpaceSelectSubcomponentFactoryProvider = () -> new MainSpaceSelectSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> secondSpaceSelectSubcomponentFactoryProvider = () -> new SecondSpaceSelectSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> thirdSpaceSelectSubcomponentFactoryProvider = () -> new ThirdSpaceSelectSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> selectPicSubcomponentFactoryProvider = () -> new SelectPicSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> prePayRechargeSubcomponentFactoryProvider = () -> new PrePayRechargeSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> propertyPaymentRecordSubcomponentFactoryProvider = () -> new PropertyPaymentRecordSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> repairTipsSubcomponentFactoryProvider = () -> new RepairTipsSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> propertySpecialEventsSubcomponentFactoryProvider = () -> new PropertySpecialEventsSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> propertyNoticeSubcomponentFactoryProvider = () -> new PropertyNoticeSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> webViewSubcomponentFactoryProvider = () -> new WebViewSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> housekeepingSubcomponentFactoryProvider = () -> new HousekeepingSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> commodityDetailsSubcomponentFactoryProvider = () -> new CommodityDetailsSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> confirmOrderSubcomponentFactoryProvider = () -> new ConfirmOrderSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> addressAdministrationSubcomponentFactoryProvider = () -> new AddressAdministrationSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> editAddressSubcomponentFactoryProvider = () -> new EditAddressSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> orderDetailsSubcomponentFactoryProvider = () -> new OrderDetailsSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> myOrderSubcomponentFactoryProvider = () -> new MyOrderSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> bluetoothKeySelectSubcomponentFactoryProvider = () -> new BluetoothKeySelectSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> refundSubcomponentFactoryProvider = () -> new RefundSubcomponentFactory();
    /**
     * ReportEventListActivity's subcomponent, like MainActivity's, builds its own 87-entry
     * dispatcher map that adds five fragment classes, so fragments hosted there can find an
     * injector.
     */
    public Provider<AndroidInjector.Factory<?>> reportEventListSubcomponentFactoryProvider = () -> new ReportEventListSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> reportEventDetailsSubcomponentFactoryProvider = () -> new ReportEventDetailsSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> pictureBrowsingSubcomponentFactoryProvider = () -> new PictureBrowsingSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> parkingPaymentResultSubcomponentFactoryProvider = () -> new ParkingPaymentResultSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> loginCheckSubcomponentFactoryProvider = () -> new LoginCheckSubcomponentFactory();
    /**
     * The four face screens (info, registration, data manage, key select) use plain activity
     * subcomponents; none of them adds fragment entries.
     */
    public Provider<AndroidInjector.Factory<?>> faceCollectionInfoSubcomponentFactoryProvider = () -> new FaceCollectionInfoSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> faceRegistrationSubcomponentFactoryProvider = () -> new FaceRegistrationSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> faceDataManageSubcomponentFactoryProvider = () -> new FaceDataManageSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> faceKeySelectSubcomponentFactoryProvider = () -> new FaceKeySelectSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> evaluateSubcomponentFactoryProvider = () -> new EvaluateSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> orderPaymentResultSubcomponentFactoryProvider = () -> new OrderPaymentResultSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> privacyPolicySubcomponentFactoryProvider = () -> new PrivacyPolicySubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> closeAnAccountSubcomponentFactoryProvider = () -> new CloseAnAccountSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> evaluateOrdersSubcomponentFactoryProvider = () -> new EvaluateOrdersSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> appointmentTimeSubcomponentFactoryProvider = () -> new AppointmentTimeSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> propertyInvoiceSubcomponentFactoryProvider = () -> new PropertyInvoiceSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> invoiceDetailSubcomponentFactoryProvider = () -> new InvoiceDetailSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> openInvoiceSubcomponentFactoryProvider = () -> new OpenInvoiceSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> selectInvoiceTitleSubcomponentFactoryProvider = () -> new SelectInvoiceTitleSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> newInvoiceTitleSubcomponentFactoryProvider = () -> new NewInvoiceTitleSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> housekeepingComplaintSubcomponentFactoryProvider = () -> new HousekeepingComplaintSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> messageDetailsSubcomponentFactoryProvider = () -> new MessageDetailsSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> editCarSubcomponentFactoryProvider = () -> new EditCarSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> sysPermissionSubcomponentFactoryProvider = () -> new SysPermissionSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> logOffSubcomponentFactoryProvider = () -> new LogOffSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> butlerTeamSubcomponentFactoryProvider = () -> new ButlerTeamSubcomponentFactory();
    public Provider<AndroidInjector.Factory<?>> butlerDetailSubcomponentFactoryProvider = () -> new ButlerDetailSubcomponentFactory();
    /**
     * Adding a screen means a field here, a put in activityInjectorFactories and a put in both
     * fragment-aware maps in MainSubcomponent and ReportEventListSubcomponent; leaving one out
     * makes the dispatchers disagree about which classes they know.
     */
    public Provider<AndroidInjector.Factory<?>> publishButlerMsgSubcomponentFactoryProvider = () -> new PublishButlerMsgSubcomponentFactory();

    /**
     * Memoized Gson shared by the four RetrofitFactory instances in the constructor and fetched
     * again in inject(Object).
     */
    public Provider<Gson> gsonProvider;

    /**
     * Wraps the App passed to the constructor; get() returns that same object. It feeds the HTTP
     * cache and every repository built with appProvider in its first slot.
     */
    public InstanceFactory appProvider;

    /**
     * One memoized OkHttp Cache, passed to all four client factories, so the four clients share a
     * single cache object.
     */
    public Provider<Cache> cacheProvider;

    /**
     * Logging interceptor shared by the four OkHttp clients.
     */
    public Provider<HttpLoggingInterceptor> loggingProvider;

    /**
     * Holds a ResponseParseInterceptor despite the field name; the main, TongTong and old-API
     * clients take it, clientProvider does not.
     */
    public Provider<ResponseParseInterceptor> headerProvider;

    /**
     * Request interceptor used by the same three clients as headerProvider.
     */
    public Provider<RequestInterceptor> requestInterceptorProvider;

    /**
     * Main OkHttp client (OkHttpClientFactory index 1), the client behind retrofitProvider and so
     * behind ApiService.
     */
    public Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Retrofit index 0, pairing the shared Gson with the main client.
     */
    public Provider<Retrofit> retrofitProvider;

    /**
     * The ApiService read by App injection, by every repository built in the constructor, by five
     * ViewModelFactory instances and by the face-collection provider.
     */
    public Provider<ApiService> apiServiceProvider;

    /**
     * Raw Provider for the object built from SwitchConfigHolderModule; the repositories that take
     * appProvider receive it in their third slot.
     */
    public Provider switchConfigHolderProvider;

    /**
     * Token refresh interceptor; in the constructor it goes into clientProvider alone.
     */
    public Provider<TokenRefreshInterceptor> tokenRefreshProvider;

    /**
     * Signature interceptor; in the constructor it goes into clientProvider alone.
     */
    public Provider<SignatureInterceptor> signatureProvider;

    /**
     * Second OkHttp client (index 0), with token refresh and signature in the two interceptor
     * slots that the other clients fill with response parsing and request interceptors.
     */
    public Provider<OkHttpClient> clientProvider;

    /**
     * Retrofit index 2 over clientProvider and the shared Gson.
     */
    public Provider<Retrofit> smartRetrofitProvider;

    /**
     * LoganSmartService built from smartRetrofitProvider; passed to the repositories and to four
     * ViewModelFactory instances.
     */
    public Provider<LoganSmartService> smartServiceProvider;

    /**
     * Memoized account repository (index 8), shared by eight view-model providers in the
     * constructor.
     */
    public Provider accountRepositoryProvider;

    /**
     * PresenterFactory over the account repository, registered under launch.SplashViewModel.
     */
    public PresenterFactory startupViewModelProvider;

    /**
     * Memoized main repository, read by mainViewModelProvider in the constructor.
     */
    public Provider mainRepositoryProvider;

    /**
     * Registered under AppUpgradeViewModel, not under a class called MainViewModel.
     */
    public ProviderFactory mainViewModelProvider;

    /**
     * Memoized home repository; its consumer in the constructor is homeViewModelProvider.
     */
    public Provider homeRepositoryProvider;

    /**
     * Registered under HomeMainViewModel.
     */
    public ProviderFactory homeViewModelProvider;

    /**
     * Memoized service repository feeding serviceViewModelProvider.
     */
    public Provider serviceRepositoryProvider;

    /**
     * Registered under com.meltavex.owner.ui.main.ServiceViewModel.
     */
    public ProviderFactory serviceViewModelProvider;

    /**
     * Memoized community repository feeding communityViewModelProvider.
     */
    public Provider communityRepositoryProvider;

    /**
     * Registered under CommunityViewModel.
     */
    public ProviderFactory communityViewModelProvider;

    /**
     * Memoized mine repository; both MineViewModel and account.ProductRecommendViewModel providers
     * read it.
     */
    public Provider mineRepositoryProvider;

    /**
     * Registered under com.meltavex.owner.ui.main.MineViewModel.
     */
    public ProviderFactory mineViewModelProvider;

    /**
     * commonRepositoryFactory, houseRepositoryFactory, eventsRepositoryFactory and
     * faceDataRepositoryFactory are stored as constructed, while every other repository field is
     * passed through DoubleCheck.provider first. Keep that difference in mind when moving a consumer from one
     * repository field to another.
     */
    public RepositorySwitchingProvider commonRepositoryFactory;

    /**
     * Registered under guide.GuideViewModel and backed by the common repository.
     */
    public ProviderFactory guideViewModelProvider;

    /**
     * Registered under login.LoginViewModel, which is a different key from
     * app.ui.auth.LoginViewModel.
     */
    public ProviderFactory loginViewModelProvider;

    /**
     * Registered under releasepass.ReleasePassViewModel.
     */
    public PresenterFactory releasePassViewModelProvider;

    /**
     * Registered under app.ui.auth.AuthCodeViewModel.
     */
    public PresenterFactory registerViewModelProvider;

    /**
     * Registered under app.ui.auth.LoginViewModel.
     */
    public PresenterFactory protocolViewModelProvider;

    /**
     * Memoized message repository shared by the two notification view models.
     */
    public Provider messageRepositoryProvider;

    /**
     * ViewModelFactory over the message repository and ApiService, registered under
     * notification.MessageNotificationViewModel.
     */
    public ViewModelFactory messageNotificationViewModelProvider;

    /**
     * Registered under notification.SystematicNotificationViewModel.
     */
    public ProviderFactory systematicNotificationViewModelProvider;

    /**
     * Memoized parking repository shared by three parking view models.
     */
    public Provider parkingRepositoryProvider;

    /**
     * Registered under app.parking.PaymentPresenter.
     */
    public PresenterFactory onlinePaymentViewModelProvider;

    /**
     * Registered under app.parking.ParkingOwingPresenter.
     */
    public PresenterFactory paymentRecordsViewModelProvider;

    /**
     * Memoized evaluation repository; propertyEvaluationViewModelProvider is its one reader in the
     * constructor.
     */
    public Provider evaluationRepositoryProvider;

    /**
     * Registered under evaluation.PropertyEvaluationViewModel.
     */
    public PresenterFactory propertyEvaluationViewModelProvider;

    /**
     * Registered under app.ui.auth.ProtocolViewModel, while protocolViewModelProvider serves
     * app.ui.auth.LoginViewModel.
     */
    public PresenterFactory registerTipsViewModelProvider;

    /**
     * Registered under FindPasswordVerificationViewModel, backed by the account repository.
     */
    public ProviderFactory findPasswordVerificationViewModelProvider;

    /**
     * Registered under FindPasswordSetViewModel, backed by the account repository.
     */
    public ProviderFactory findPasswordSetViewModelProvider;

    /**
     * Memoized visitor repository shared by four visitor presenters and view models.
     */
    public Provider visitorRepositoryProvider;

    /**
     * Registered under app.visitor.VisitorInvitedPresenter.
     */
    public PresenterFactory visitorsInvitedViewModelProvider;

    /**
     * Registered under app.visitor.VisitorsInvitedPresenterBase and backed by the common
     * repository, not the visitor one.
     */
    public PresenterFactory visitorsInvitedTipsViewModelProvider;

    /**
     * Registered under evaluation.PropertyEvaluationTipsViewModel.
     */
    public PresenterFactory propertyEvaluationTipsViewModelProvider;

    /**
     * Memoized life-service repository shared by six view-model providers.
     */
    public Provider lifeServiceRepositoryProvider;

    /**
     * Registered under HousekeeperMessageViewModel and backed by the life-service repository.
     */
    public ProviderFactory housekeeperMessageViewModelProvider;

    /**
     * Memoized property repository shared by four view-model providers.
     */
    public Provider propertyRepositoryProvider;

    /**
     * Registered under app.property.PropertyViewModel.
     */
    public PresenterFactory selectPropertyViewModelProvider;

    /**
     * Registered under app.property.AddressViewModel, a separate key from
     * app.mivolor.AddressViewModel.
     */
    public PresenterFactory selectCityViewModelProvider;

    /**
     * Registered under app.account.MineSettingViewModel.
     */
    public ProviderFactory mineSettingViewModelProvider;

    /**
     * Registered under app.account.EditUserInfoViewModel.
     */
    public ProviderFactory mineEditInfoViewModelProvider;

    /**
     * Registered under account.ProductRecommendViewModel and backed by the mine repository.
     */
    public ProviderFactory productRecommendViewModelProvider;

    /**
     * Registered under app.evdelor.SpaceListViewModel.
     */
    public ProviderFactory mineHouseViewModelProvider;

    /**
     * House repository object read by two view-model providers, mine add house and authority
     * manager.
     */
    public RepositorySwitchingProvider houseRepositoryFactory;

    /**
     * ViewModelFactory over the house repository and ApiService, registered under
     * app.evdelor.HouseSpaceViewModel.
     */
    public ViewModelFactory mineAddHouseViewModelProvider;

    /**
     * Registered under app.visitor.BuildingKeyViewModel.
     */
    public PresenterFactory buildingKeyViewModelProvider;

    /**
     * Registered under app.visitor.HistoricalDetailsViewModel.
     */
    public PresenterFactory historicalDetailsViewModelProvider;

    /**
     * Registered under app.visitor.VisitorInvitationViewModel.
     */
    public PresenterFactory historyListViewModelProvider;

    /**
     * ViewModelFactory over the parking repository and ApiService, registered under
     * app.parking.ParkingCarPresenter.
     */
    public ViewModelFactory mineCarViewModelProvider;

    /**
     * Registered under app.evdelor.AccountApplyViewModel.
     */
    public ProviderFactory authorityManagerViewModelProvider;

    /**
     * Memoized repair repository shared by five view-model providers.
     */
    public Provider repairRepositoryProvider;

    /**
     * ViewModelFactory over the repair repository and LoganSmartService, registered under
     * ReportRepairViewModel.
     */
    public ViewModelFactory myReportRepairViewModelProvider;

    /**
     * Memoized property-payment repository shared by four view-model providers.
     */
    public Provider propertyPaymentRepositoryProvider;

    /**
     * Registered under app.invoice.PaymentViewModel.
     */
    public PresenterFactory mineHouseOrderViewModelProvider;

    /**
     * Registered under report.SelectLocationViewModel.
     */
    public PresenterFactory selectLocationViewModelProvider;

    /**
     * Registered under repair.report.MainSpaceViewModel.
     */
    public PresenterFactory mainSpaceSelectViewModelProvider;

    /**
     * Registered under repair.report.SecondSpaceViewModel.
     */
    public PresenterFactory secondSpaceSelectViewModelProvider;

    /**
     * Registered under report.ThirdSpaceViewModel, in package report rather than repair.report.
     */
    public PresenterFactory thirdSpaceSelectViewModelProvider;

    /**
     * Registered under imageselect.SelectPicPresenter.
     */
    public ProviderFactory selectPicViewModelProvider;

    /**
     * Registered under app.invoice.PrePayViewModel.
     */
    public PresenterFactory prePayRechargeViewModelProvider;

    /**
     * Registered under app.invoice.PropertyRecordViewModel.
     */
    public PresenterFactory propertyPaymentRecordViewModelProvider;

    /**
     * Registered under repair.report.RepairTipsViewModel.
     */
    public PresenterFactory repairTipsViewModelProvider;

    /**
     * Events repository object, stored without a DoubleCheck wrapper; valleNexViewModelProvider
     * reads it.
     */
    public RepositorySwitchingProvider eventsRepositoryFactory;

    /**
     * Registered under app.vallenex.ActivityFeedViewModel.
     */
    public PresenterFactory valleNexViewModelProvider;

    /**
     * Registered under app.mivolor.ServicesProjectViewModel.
     */
    public ProviderFactory housekeepingViewModelProvider;

    /**
     * Registered under app.mivolor.CommodityDetailsViewModel.
     */
    public ProviderFactory commodityDetailsViewModelProvider;

    /**
     * Registered under app.mivolor.SettlementViewModel.
     */
    public ProviderFactory confirmOrderViewModelProvider;

    /**
     * ViewModelFactory registered under app.mivolor.AddressViewModel.
     */
    public ViewModelFactory addressAdministrationViewModelProvider;

    /**
     * ViewModelFactory registered under app.mivolor.EditAddressViewModel.
     */
    public ViewModelFactory editAddressViewModelProvider;

    /**
     * Memoized housekeeping-order repository shared by five view-model providers.
     */
    public Provider housekeepingOrderRepositoryProvider;

    /**
     * Registered under app.housekeeping.order.OrderDetailsViewModel.
     */
    public ProviderFactory orderDetailsViewModelProvider;

    /**
     * Registered under app.housekeeping.order.MyOrderViewModel.
     */
    public ProviderFactory myOrderViewModelProvider;

    /**
     * Registered under app.housekeeping.order.RefundViewModel.
     */
    public ProviderFactory refundViewModelProvider;

    /**
     * Registered under app.report.evaluate.ReportEventPresenter.
     */
    public PresenterFactory accessViewModelProvider;

    /**
     * ViewModelFactory registered under app.report.evaluate.EventDetailsPresenter.
     */
    public ViewModelFactory bluetoothKeySelectViewModelProvider;

    /**
     * ViewModelFactory registered under app.report.evaluate.ReportEventViewModel.
     */
    public ViewModelFactory doorKeyViewModelProvider;

    /**
     * Registered under app.report.evaluate.EmptyEvaluateViewModel.
     */
    public ProviderFactory reportEventViewModelProvider;

    /**
     * Registered under app.parking.ParkingEmptyPresenter.
     */
    public PresenterFactory parkingPaymentResultViewModelProvider;

    /**
     * Memoized face repository; in the constructor it feeds faceCollectionViewModelProvider alone.
     */
    public Provider faceRepositoryProvider;

    /**
     * Third OkHttp client (index 3), built from the same four inputs as the main client.
     */
    public Provider<OkHttpClient> tongTongClientProvider;

    /**
     * Retrofit index 3 over the TongTong client.
     */
    public Provider<Retrofit> tongTongRetrofitProvider;

    /**
     * TongTongService; its one reader in the constructor is faceCollectionViewModelProvider.
     */
    public Provider<TongTongService> tongTongServiceProvider;

    /**
     * Fourth OkHttp client (index 2), again with the main client's four inputs.
     */
    public Provider<OkHttpClient> oldApiClientProvider;

    /**
     * Retrofit index 1 over the old-API client.
     */
    public Provider<Retrofit> oldApiRetrofitProvider;

    /**
     * OldApiService; its one reader in the constructor is faceCollectionViewModelProvider.
     */
    public Provider<OldApiService> oldApiServiceProvider;

    /**
     * Typed as a RepositorySwitchingProvider yet registered directly as the
     * FaceCollectionViewModel provider.
     */
    public RepositorySwitchingProvider faceCollectionViewModelProvider;

    /**
     * Face-data repository object read by faceDataManageViewModelProvider.
     */
    public RepositorySwitchingProvider faceDataRepositoryFactory;

    /**
     * Registered under app.webview.WebViewModel.
     */
    public ProviderFactory faceDataManageViewModelProvider;

    /**
     * ViewModelFactory registered under app.report.evaluate.EvaluateViewModel.
     */
    public ViewModelFactory faceKeySelectViewModelProvider;

    /**
     * Registered under mivolor.OrderPaymentResultViewModel.
     */
    public ProviderFactory orderPaymentResultViewModelProvider;

    /**
     * Registered under app.housekeeping.order.EvaluateViewModel, a separate key from
     * app.report.evaluate.EvaluateViewModel.
     */
    public ProviderFactory evaluateOrdersViewModelProvider;

    /**
     * Registered under app.housekeeping.order.AppointmentViewModel.
     */
    public ProviderFactory appointmentTimeViewModelProvider;

    /**
     * Registered under app.invoice.InvoiceViewModel.
     */
    public PresenterFactory invoiceViewModelProvider;

    /**
     * Registered under com.meltavex.owner.ui.butler_team.ButlerDetailPresenter.
     */
    public ProviderFactory butlerTeamViewModelProvider;

    /**
     * Built last in the constructor from 68 class-to-provider entries; it maps to providers, not
     * to view-model instances.
     */
    public MapProviderFactory viewModelMapProvider;

    /**
     * Memoized view-model factory handed to every activity and fragment subcomponent.
     */
    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Wires the graph in dependency order. A factory receives the value each provider field holds
     * at that moment, so a field must be assigned before the line that passes it on; moving a line
     * above its dependency hands that factory null. DoubleCheck.provider creates its object on the
     * first get() and returns that same object afterwards, so the network objects and memoized
     * repositories come into being lazily.
     */
    public AppComponent(SwitchConfigHolderModule switchConfigHolderModule, NetworkModule networkModule, App app) {
        // Gson comes first because it needs the network module alone. Among this class's
        // UtilsFactory calls, index 1 gives Gson, 3 logging, 5 response parsing, 2 the request
        // interceptor, 4 token refresh, 0 signature and 6 the switch-config holder.
        gsonProvider = DoubleCheck.provider(new UtilsFactory(networkModule, 1));
        // A null app fails here with NullPointerException and the message "instance cannot be
        // null". gsonProvider is already assigned by then, but the constructor throws, so no
        // component is returned.
        Objects.requireNonNull(app, "instance cannot be null");
        // Must precede cacheProvider and every repository, since they receive appProvider as an
        // argument.
        appProvider = (InstanceFactory) InstanceFactory.create(app);
        // The cache is the ApiServiceFactory built from appProvider rather than from a Retrofit
        // provider; indices 0, 2, 3 and 4 further down build the four service interfaces from
        // Retrofit providers.
        cacheProvider = DoubleCheck.provider(new ApiServiceFactory(networkModule, appProvider, 1));
        // Shared by all four OkHttpClientFactory calls below.
        loggingProvider = DoubleCheck.provider(new UtilsFactory(networkModule, 3));
        // Response-parsing interceptor, passed as the first interceptor to clients 1, 2 and 3.
        headerProvider = DoubleCheck.provider(new UtilsFactory(networkModule, 5));
        // Request interceptor, passed as the second interceptor to clients 1, 2 and 3.
        requestInterceptorProvider = DoubleCheck.provider(new UtilsFactory(networkModule, 2));
        // Needs cache, logging, header and request interceptors assigned above. A first get() of
        // this provider also builds the cache (and reads the App through it), the logging
        // interceptor and both interceptors.
        okHttpClientProvider = DoubleCheck.provider(new OkHttpClientFactory(
                networkModule, cacheProvider, loggingProvider, headerProvider, requestInterceptorProvider, 1));
        // Retrofit 0 joins the shared Gson with the main client.
        retrofitProvider =
                DoubleCheck.provider(new RetrofitFactory(networkModule, gsonProvider, okHttpClientProvider, 0));

        // Asking for ApiService walks the chain: retrofitProvider, then gsonProvider and
        // okHttpClientProvider, which pulls cache, logging, response parsing and request
        // interceptors. Because each link is memoized, a second request returns the same service.
        apiServiceProvider =
                DoubleCheck.provider(new ApiServiceFactory(networkModule, retrofitProvider, 0));
        // SwitchConfigHolderModule is used by this line alone; its object is shared by the
        // repositories that take appProvider.
        switchConfigHolderProvider =
                DoubleCheck.provider(new UtilsFactory(switchConfigHolderModule, 6));
        // Assigned here because clientProvider, two lines down, reads it.
        tokenRefreshProvider =
                DoubleCheck.provider(new UtilsFactory(networkModule, 4));
        // Like tokenRefreshProvider, this must exist before clientProvider is constructed.
        signatureProvider =
                DoubleCheck.provider(new UtilsFactory(networkModule, 0));
        // Same cache and logging as the main client, but the interceptor slots carry token refresh
        // and signature; index 0 distinguishes it from the other three clients.
        clientProvider = DoubleCheck.provider(new OkHttpClientFactory(
                networkModule, cacheProvider, loggingProvider, tokenRefreshProvider, signatureProvider, 0));
        // Retrofit index 2 reuses the one Gson with clientProvider.
        smartRetrofitProvider =
                DoubleCheck.provider(new RetrofitFactory(networkModule, gsonProvider, clientProvider, 2));

        // ApiServiceFactory index 3 turns the second Retrofit into LoganSmartService.
        smartServiceProvider =
                DoubleCheck.provider(new ApiServiceFactory(networkModule, smartRetrofitProvider, 3));
        // Repositories built this way take App, ApiService, the switch-config holder and
        // LoganSmartService, and differ by index alone. Index 8 is the account repository; splash,
        // login, the AuthCode and app.ui.auth.LoginViewModel keys, both find-password screens,
        // mine setting and user-info edit read it.
        accountRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 8));

        // Providers of the same class differ only in their trailing integer. Within this
        // constructor each integer is used once per class: ProviderFactory 0 to 29,
        // PresenterFactory 0 to 27, ViewModelFactory 0 to 8,
        // RepositorySwitchingProvider 0 to 20. The same number in two different classes, such as
        // 22 here and for mainViewModelProvider, is not a clash.
        startupViewModelProvider = new PresenterFactory(accountRepositoryProvider, 22);
        // Index 11; mainViewModelProvider is its one reader.
        mainRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 11));

        // ProviderFactory 22 over the main repository; PresenterFactory 22 above is a different
        // class, so the numbers do not collide.
        mainViewModelProvider = new ProviderFactory(mainRepositoryProvider, 22);
        // Index 10; must be assigned before homeViewModelProvider reads it on the next line.
        homeRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 10));

        // ProviderFactory 19 over the home repository.
        homeViewModelProvider = new ProviderFactory(homeRepositoryProvider, 19);
        // Index 12 for the service repository.
        serviceRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 12));

        // ProviderFactory 21 over the service repository.
        serviceViewModelProvider = new ProviderFactory(serviceRepositoryProvider, 21);
        // Index 9 for the community repository.
        communityRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 9));

        // ProviderFactory 18 over the community repository.
        communityViewModelProvider = new ProviderFactory(communityRepositoryProvider, 18);
        // Index 13 for the mine repository, later also read by productRecommendViewModelProvider.
        mineRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 13));

        // ProviderFactory 20 over the mine repository.
        mineViewModelProvider = new ProviderFactory(mineRepositoryProvider, 20);
        // Index 0. This object has the widest fan-out in the constructor: fifteen providers take
        // it, including the BaseViewModel entry added to the map at the end.
        commonRepositoryFactory = new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 0);

        // ProviderFactory 5 over the common repository.
        guideViewModelProvider = new ProviderFactory(commonRepositoryFactory, 5);
        // ProviderFactory 17 over the account repository, registered under login.LoginViewModel.
        loginViewModelProvider = new ProviderFactory(accountRepositoryProvider, 17);
        // PresenterFactory 14 over the common repository.
        releasePassViewModelProvider = new PresenterFactory(commonRepositoryFactory, 14);
        // PresenterFactory 13 over the account repository; its key is
        // app.ui.auth.AuthCodeViewModel.
        registerViewModelProvider = new PresenterFactory(accountRepositoryProvider, 13);
        // PresenterFactory 11 over the account repository; its key is app.ui.auth.LoginViewModel.
        protocolViewModelProvider = new PresenterFactory(accountRepositoryProvider, 11);

        // Index 14 for the message repository, read by both notification providers.
        messageRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 14));

        // ViewModelFactory takes a repository plus a service. Message notification, mine
        // add house, mine car, address administration and edit address pass apiServiceProvider. My
        // report repair, bluetooth key select, door key and face key select pass
        // smartServiceProvider.
        messageNotificationViewModelProvider = new ViewModelFactory(messageRepositoryProvider, apiServiceProvider, 2);

        // ProviderFactory 23 over the message repository; its key is
        // SystematicNotificationViewModel.
        systematicNotificationViewModelProvider = new ProviderFactory(messageRepositoryProvider, 23);
        // Index 17 for the parking repository, read by online payment, payment records and mine
        // car providers.
        parkingRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 17));

        // PresenterFactory 1 over the parking repository; its key is app.parking.PaymentPresenter.
        onlinePaymentViewModelProvider = new PresenterFactory(parkingRepositoryProvider, 1);
        // PresenterFactory 3 over the parking repository; its key is
        // app.parking.ParkingOwingPresenter.
        paymentRecordsViewModelProvider = new PresenterFactory(parkingRepositoryProvider, 3);

        // Index 4 for the evaluation repository; memoized even though one provider reads it.
        evaluationRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 4));

        // PresenterFactory 5 over the evaluation repository.
        propertyEvaluationViewModelProvider = new PresenterFactory(evaluationRepositoryProvider, 5);
        // PresenterFactory 12 over the common repository, keyed app.ui.auth.ProtocolViewModel.
        registerTipsViewModelProvider = new PresenterFactory(commonRepositoryFactory, 12);

        // ProviderFactory 4 over the account repository.
        findPasswordVerificationViewModelProvider = new ProviderFactory(accountRepositoryProvider, 4);

        // ProviderFactory 3 over the account repository.
        findPasswordSetViewModelProvider = new ProviderFactory(accountRepositoryProvider, 3);
        // Index 7 for the visitor repository, read by PresenterFactory 27, 23, 24 and 25.
        visitorRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 7));

        // PresenterFactory 27; its key is app.visitor.VisitorInvitedPresenter.
        visitorsInvitedViewModelProvider = new PresenterFactory(visitorRepositoryProvider, 27);
        // The tips screen takes the common repository rather than the visitor repository built two
        // lines up.
        visitorsInvitedTipsViewModelProvider = new PresenterFactory(commonRepositoryFactory, 26);
        // PresenterFactory 4 over the common repository.
        propertyEvaluationTipsViewModelProvider = new PresenterFactory(commonRepositoryFactory, 4);
        // Index 1 for the life-service repository, read by housekeeper message, housekeeping,
        // commodity details, confirm order, address administration and edit address providers.
        lifeServiceRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 1));

        // ProviderFactory 6 over the life-service repository.
        housekeeperMessageViewModelProvider = new ProviderFactory(lifeServiceRepositoryProvider, 6);
        // Index 3 for the property repository, read by select property, select city, access and
        // bluetooth key select providers.
        propertyRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 3));

        // PresenterFactory 21; its key is app.property.PropertyViewModel.
        selectPropertyViewModelProvider = new PresenterFactory(propertyRepositoryProvider, 21);
        // PresenterFactory 20; its key is app.property.AddressViewModel.
        selectCityViewModelProvider = new PresenterFactory(propertyRepositoryProvider, 20);
        // ProviderFactory 25 over the account repository.
        mineSettingViewModelProvider = new ProviderFactory(accountRepositoryProvider, 25);

        // ProviderFactory 24 over the account repository; its key is EditUserInfoViewModel.
        mineEditInfoViewModelProvider = new ProviderFactory(accountRepositoryProvider, 24);

        // ProviderFactory 26 reuses the mine repository built for MineViewModel.
        productRecommendViewModelProvider = new ProviderFactory(mineRepositoryProvider, 26);

        // ProviderFactory 28 over the common repository, keyed app.evdelor.SpaceListViewModel.
        mineHouseViewModelProvider = new ProviderFactory(commonRepositoryFactory, 28);
        // Index 15, stored unwrapped; mineAddHouse and authorityManager providers receive this
        // same object.
        houseRepositoryFactory = new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 15);

        // ViewModelFactory 3 pairs the house repository with ApiService.
        mineAddHouseViewModelProvider = new ViewModelFactory(houseRepositoryFactory, apiServiceProvider, 3);

        // PresenterFactory 23 over the visitor repository.
        buildingKeyViewModelProvider = new PresenterFactory(visitorRepositoryProvider, 23);

        // PresenterFactory 24 over the visitor repository.
        historicalDetailsViewModelProvider = new PresenterFactory(visitorRepositoryProvider, 24);

        // PresenterFactory 25 over the visitor repository; its key is VisitorInvitationViewModel.
        historyListViewModelProvider = new PresenterFactory(visitorRepositoryProvider, 25);

        // ViewModelFactory 7 pairs the parking repository with ApiService; its key is
        // ParkingCarPresenter.
        mineCarViewModelProvider = new ViewModelFactory(parkingRepositoryProvider, apiServiceProvider, 7);

        // ProviderFactory 27 over the house repository; its key is AccountApplyViewModel.
        authorityManagerViewModelProvider = new ProviderFactory(houseRepositoryFactory, 27);
        // Index 6 for the repair repository, read by the report-repair, select-location and three
        // space-select providers.
        repairRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 6));

        // The one repair consumer given a service: ViewModelFactory 8 pairs it with
        // LoganSmartService rather than ApiService.
        myReportRepairViewModelProvider = new ViewModelFactory(repairRepositoryProvider, smartServiceProvider, 8);

        // Index 2 for the property-payment repository, read by mine house order, pre-pay, payment
        // record and invoice providers.
        propertyPaymentRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 2));

        // PresenterFactory 7; its key is app.invoice.PaymentViewModel.
        mineHouseOrderViewModelProvider = new PresenterFactory(propertyPaymentRepositoryProvider, 7);
        // PresenterFactory 18 over the repair repository.
        selectLocationViewModelProvider = new PresenterFactory(repairRepositoryProvider, 18);

        // PresenterFactory 15 over the repair repository.
        mainSpaceSelectViewModelProvider = new PresenterFactory(repairRepositoryProvider, 15);

        // PresenterFactory 17 over the repair repository.
        secondSpaceSelectViewModelProvider = new PresenterFactory(repairRepositoryProvider, 17);

        // PresenterFactory 19 over the repair repository; its key sits in package report.
        thirdSpaceSelectViewModelProvider = new PresenterFactory(repairRepositoryProvider, 19);

        // ProviderFactory 12 over the common repository; its key is
        // imageselect.SelectPicPresenter.
        selectPicViewModelProvider = new ProviderFactory(commonRepositoryFactory, 12);

        // PresenterFactory 8 over the property-payment repository.
        prePayRechargeViewModelProvider = new PresenterFactory(propertyPaymentRepositoryProvider, 8);

        // PresenterFactory 10 over the property-payment repository; its key is
        // PropertyRecordViewModel.
        propertyPaymentRecordViewModelProvider = new PresenterFactory(propertyPaymentRepositoryProvider, 10);

        // PresenterFactory 16 over the common repository.
        repairTipsViewModelProvider = new PresenterFactory(commonRepositoryFactory, 16);
        // Index 18, stored unwrapped like commonRepositoryFactory.
        eventsRepositoryFactory = new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 18);

        // PresenterFactory 6 over the events repository; its key is
        // app.vallenex.ActivityFeedViewModel.
        valleNexViewModelProvider = new PresenterFactory(eventsRepositoryFactory, 6);

        // ProviderFactory 15 over the life-service repository; its key is
        // ServicesProjectViewModel.
        housekeepingViewModelProvider = new ProviderFactory(lifeServiceRepositoryProvider, 15);

        // ProviderFactory 13 over the life-service repository.
        commodityDetailsViewModelProvider = new ProviderFactory(lifeServiceRepositoryProvider, 13);

        // ProviderFactory 14 over the life-service repository; its key is SettlementViewModel.
        confirmOrderViewModelProvider = new ProviderFactory(lifeServiceRepositoryProvider, 14);
        // ViewModelFactory 0 pairs the life-service repository with ApiService.
        addressAdministrationViewModelProvider = new ViewModelFactory(lifeServiceRepositoryProvider, apiServiceProvider, 0);

        // ViewModelFactory 1, the same pairing as address administration.
        editAddressViewModelProvider = new ViewModelFactory(lifeServiceRepositoryProvider, apiServiceProvider, 1);
        // Index 16 for the housekeeping-order repository, read by ProviderFactory 10, 9, 11, 8 and
        // 7.
        housekeepingOrderRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 16));

        // ProviderFactory 10 over the housekeeping-order repository.
        orderDetailsViewModelProvider = new ProviderFactory(housekeepingOrderRepositoryProvider, 10);

        // ProviderFactory 9 over the housekeeping-order repository.
        myOrderViewModelProvider = new ProviderFactory(housekeepingOrderRepositoryProvider, 9);

        // ProviderFactory 11 over the housekeeping-order repository.
        refundViewModelProvider = new ProviderFactory(housekeepingOrderRepositoryProvider, 11);
        // PresenterFactory 0 over the property repository; its key is ReportEventPresenter.
        accessViewModelProvider = new PresenterFactory(propertyRepositoryProvider, 0);
        // ViewModelFactory 6 pairs the property repository with LoganSmartService; its key is
        // EventDetailsPresenter.
        bluetoothKeySelectViewModelProvider = new ViewModelFactory(propertyRepositoryProvider, smartServiceProvider, 6);
        // ViewModelFactory 5 pairs the common repository with LoganSmartService; its key is
        // app.report.evaluate.ReportEventViewModel.
        doorKeyViewModelProvider = new ViewModelFactory(commonRepositoryFactory, smartServiceProvider, 5);
        // ProviderFactory 29 over the common repository; its key is EmptyEvaluateViewModel.
        reportEventViewModelProvider = new ProviderFactory(commonRepositoryFactory, 29);
        // PresenterFactory 2 over the common repository rather than the parking repository; its
        // key is ParkingEmptyPresenter.
        parkingPaymentResultViewModelProvider = new PresenterFactory(commonRepositoryFactory, 2);
        // Index 5 for the face repository, consumed below by the face-collection provider.
        faceRepositoryProvider = DoubleCheck.provider(new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 5));

        // Client index 3 takes the same cache, logging, response-parsing and request interceptors
        // as the main client; all four are memoized, so the clients share those objects.
        tongTongClientProvider = DoubleCheck.provider(new OkHttpClientFactory(
                networkModule, cacheProvider, loggingProvider, headerProvider, requestInterceptorProvider, 3));

        // Retrofit index 3 over the TongTong client and the shared Gson.
        tongTongRetrofitProvider = DoubleCheck.provider(new RetrofitFactory(networkModule, gsonProvider, tongTongClientProvider, 3));

        // ApiServiceFactory index 4 builds TongTongService.
        tongTongServiceProvider = DoubleCheck.provider(new ApiServiceFactory(networkModule, tongTongRetrofitProvider, 4));

        // Client index 2, with the same four inputs as clients 1 and 3.
        oldApiClientProvider = DoubleCheck.provider(new OkHttpClientFactory(
                networkModule, cacheProvider, loggingProvider, headerProvider, requestInterceptorProvider, 2));

        // Retrofit index 1 over the old-API client.
        oldApiRetrofitProvider = DoubleCheck.provider(new RetrofitFactory(networkModule, gsonProvider, oldApiClientProvider, 1));

        // ApiServiceFactory index 2 builds OldApiService.
        oldApiServiceProvider = DoubleCheck.provider(new ApiServiceFactory(networkModule, oldApiRetrofitProvider, 2));

        // Index 20 differs in shape from the other RepositorySwitchingProvider calls: the face
        // repository sits in the first slot instead of appProvider, and TongTong and old-API
        // services fill the last two slots. It must follow all three of those assignments, and it
        // goes into the map directly as the FaceCollectionViewModel provider.
        faceCollectionViewModelProvider = new RepositorySwitchingProvider(
                faceRepositoryProvider,
                apiServiceProvider,
                tongTongServiceProvider,
                oldApiServiceProvider,
                20);

        // Index 19, stored unwrapped; faceDataManageViewModelProvider reads it.
        faceDataRepositoryFactory = new RepositorySwitchingProvider(
                appProvider, apiServiceProvider, switchConfigHolderProvider, smartServiceProvider, 19);

        // ProviderFactory 2 over the face-data repository; its key is app.webview.WebViewModel.
        faceDataManageViewModelProvider = new ProviderFactory(faceDataRepositoryFactory, 2);
        // ViewModelFactory 4 pairs the common repository with LoganSmartService; its key is
        // app.report.evaluate.EvaluateViewModel.
        faceKeySelectViewModelProvider = new ViewModelFactory(commonRepositoryFactory, smartServiceProvider, 4);

        // ProviderFactory 16 over the common repository; its key is
        // mivolor.OrderPaymentResultViewModel.
        orderPaymentResultViewModelProvider = new ProviderFactory(commonRepositoryFactory, 16);

        // ProviderFactory 8 over the housekeeping-order repository; its key is
        // app.housekeeping.order.EvaluateViewModel.
        evaluateOrdersViewModelProvider = new ProviderFactory(housekeepingOrderRepositoryProvider, 8);

        // ProviderFactory 7 over the housekeeping-order repository.
        appointmentTimeViewModelProvider = new ProviderFactory(housekeepingOrderRepositoryProvider, 7);

        // PresenterFactory 9 over the property-payment repository.
        invoiceViewModelProvider = new PresenterFactory(propertyPaymentRepositoryProvider, 9);

        // ProviderFactory 1 over the common repository; its key is ButlerDetailPresenter. It is
        // the last view-model provider assigned before the map is built.
        butlerTeamViewModelProvider = new ProviderFactory(commonRepositoryFactory, 1);

        // view model providers keyed by view model class
        MapProviderFactory.Builder builder = MapProviderFactory.builder(68);
        // Each key is a view-model class and appears once. builder.put receives each field's current
        // value, so this block must stay below the last view-model assignment.
        builder.put(launch.SplashViewModel.class, startupViewModelProvider);
        // Field names and key classes do not line up one to one, so find the provider for a view
        // model by its key in this block, not by the field's name.
        builder.put(com.meltavex.owner.ui.main.AppUpgradeViewModel.class, mainViewModelProvider);
        // Main-screen entries come together: home, service, community and mine view models, each
        // backed by its own memoized repository.
        builder.put(com.meltavex.owner.ui.main.HomeMainViewModel.class, homeViewModelProvider);
        builder.put(com.meltavex.owner.ui.main.ServiceViewModel.class, serviceViewModelProvider);
        builder.put(com.meltavex.owner.ui.main.CommunityViewModel.class, communityViewModelProvider);
        builder.put(com.meltavex.owner.ui.main.MineViewModel.class, mineViewModelProvider);
        // Guide, login and release-pass entries follow; login.LoginViewModel here and
        // app.ui.auth.LoginViewModel below are distinct keys.
        builder.put(guide.GuideViewModel.class, guideViewModelProvider);
        builder.put(login.LoginViewModel.class, loginViewModelProvider);
        builder.put(releasepass.ReleasePassViewModel.class, releasePassViewModelProvider);
        builder.put(app.ui.auth.AuthCodeViewModel.class, registerViewModelProvider);
        builder.put(app.ui.auth.LoginViewModel.class, protocolViewModelProvider);
        // ViewModelFactory instances sit in the map beside PresenterFactory and ProviderFactory
        // ones; the map treats all of them as providers of the value type.
        builder.put(notification.MessageNotificationViewModel.class, messageNotificationViewModelProvider);
        builder.put(notification.SystematicNotificationViewModel.class, systematicNotificationViewModelProvider);
        // Keys can be presenters as well as view models; app.parking.PaymentPresenter is looked up
        // like any other class.
        builder.put(app.parking.PaymentPresenter.class, onlinePaymentViewModelProvider);
        builder.put(app.parking.ParkingOwingPresenter.class, paymentRecordsViewModelProvider);
        builder.put(evaluation.PropertyEvaluationViewModel.class, propertyEvaluationViewModelProvider);
        builder.put(app.ui.auth.ProtocolViewModel.class, registerTipsViewModelProvider);
        builder.put(findpassword.FindPasswordVerificationViewModel.class, findPasswordVerificationViewModelProvider);
        builder.put(findpassword.FindPasswordSetViewModel.class, findPasswordSetViewModelProvider);
        // Visitor entries: VisitorInvitedPresenter and VisitorsInvitedPresenterBase are separate
        // keys served by different repositories.
        builder.put(app.visitor.VisitorInvitedPresenter.class, visitorsInvitedViewModelProvider);
        builder.put(app.visitor.VisitorsInvitedPresenterBase.class, visitorsInvitedTipsViewModelProvider);
        builder.put(evaluation.PropertyEvaluationTipsViewModel.class, propertyEvaluationTipsViewModelProvider);
        builder.put(app.housekeeper.message.HousekeeperMessageViewModel.class, housekeeperMessageViewModelProvider);
        builder.put(app.property.PropertyViewModel.class, selectPropertyViewModelProvider);
        // app.property.AddressViewModel; app.mivolor.AddressViewModel further down is a different
        // key with a different provider.
        builder.put(app.property.AddressViewModel.class, selectCityViewModelProvider);
        builder.put(app.account.MineSettingViewModel.class, mineSettingViewModelProvider);
        builder.put(app.account.EditUserInfoViewModel.class, mineEditInfoViewModelProvider);
        builder.put(account.ProductRecommendViewModel.class, productRecommendViewModelProvider);
        // The app.evdelor keys are served by the common repository (SpaceListViewModel) and the
        // house repository (HouseSpaceViewModel, AccountApplyViewModel).
        builder.put(app.evdelor.SpaceListViewModel.class, mineHouseViewModelProvider);
        builder.put(app.evdelor.HouseSpaceViewModel.class, mineAddHouseViewModelProvider);
        builder.put(app.visitor.BuildingKeyViewModel.class, buildingKeyViewModelProvider);
        builder.put(app.visitor.HistoricalDetailsViewModel.class, historicalDetailsViewModelProvider);
        builder.put(app.visitor.VisitorInvitationViewModel.class, historyListViewModelProvider);
        builder.put(app.parking.ParkingCarPresenter.class, mineCarViewModelProvider);
        builder.put(app.evdelor.AccountApplyViewModel.class, authorityManagerViewModelProvider);
        // Repair entries mix packages: repair.report for report-repair, main and second space,
        // report for select location and third space.
        builder.put(repair.report.ReportRepairViewModel.class, myReportRepairViewModelProvider);
        builder.put(app.invoice.PaymentViewModel.class, mineHouseOrderViewModelProvider);
        builder.put(report.SelectLocationViewModel.class, selectLocationViewModelProvider);
        builder.put(repair.report.MainSpaceViewModel.class, mainSpaceSelectViewModelProvider);
        builder.put(repair.report.SecondSpaceViewModel.class, secondSpaceSelectViewModelProvider);
        builder.put(report.ThirdSpaceViewModel.class, thirdSpaceSelectViewModelProvider);
        builder.put(imageselect.SelectPicPresenter.class, selectPicViewModelProvider);
        // Invoice-package keys are served by the property-payment repository.
        builder.put(app.invoice.PrePayViewModel.class, prePayRechargeViewModelProvider);
        builder.put(app.invoice.PropertyRecordViewModel.class, propertyPaymentRecordViewModelProvider);
        builder.put(repair.report.RepairTipsViewModel.class, repairTipsViewModelProvider);
        builder.put(app.vallenex.ActivityFeedViewModel.class, valleNexViewModelProvider);
        // The app.mivolor keys, from services project through edit address, are served by the
        // life-service repository.
        builder.put(app.mivolor.ServicesProjectViewModel.class, housekeepingViewModelProvider);
        builder.put(app.mivolor.CommodityDetailsViewModel.class, commodityDetailsViewModelProvider);
        builder.put(app.mivolor.SettlementViewModel.class, confirmOrderViewModelProvider);
        builder.put(app.mivolor.AddressViewModel.class, addressAdministrationViewModelProvider);
        builder.put(app.mivolor.EditAddressViewModel.class, editAddressViewModelProvider);
        // Housekeeping-order keys are served by the housekeeping-order repository.
        builder.put(app.housekeeping.order.OrderDetailsViewModel.class, orderDetailsViewModelProvider);
        builder.put(app.housekeeping.order.MyOrderViewModel.class, myOrderViewModelProvider);
        builder.put(app.housekeeping.order.RefundViewModel.class, refundViewModelProvider);
        // Four app.report.evaluate keys follow, each backed by a different field and repository
        // mix.
        builder.put(app.report.evaluate.ReportEventPresenter.class, accessViewModelProvider);
        builder.put(app.report.evaluate.EventDetailsPresenter.class, bluetoothKeySelectViewModelProvider);
        builder.put(app.report.evaluate.ReportEventViewModel.class, doorKeyViewModelProvider);
        builder.put(app.report.evaluate.EmptyEvaluateViewModel.class, reportEventViewModelProvider);
        builder.put(app.parking.ParkingEmptyPresenter.class, parkingPaymentResultViewModelProvider);
        // FaceCollectionViewModel's provider is the RepositorySwitchingProvider built with index
        // 20.
        builder.put(app.face.listeners.FaceCollectionViewModel.class, faceCollectionViewModelProvider);
        // app.webview.WebViewModel is served by faceDataManageViewModelProvider.
        builder.put(app.webview.WebViewModel.class, faceDataManageViewModelProvider);
        // app.report.evaluate.EvaluateViewModel and app.housekeeping.order.EvaluateViewModel below
        // are separate keys.
        builder.put(app.report.evaluate.EvaluateViewModel.class, faceKeySelectViewModelProvider);
        builder.put(mivolor.OrderPaymentResultViewModel.class, orderPaymentResultViewModelProvider);
        builder.put(app.housekeeping.order.EvaluateViewModel.class, evaluateOrdersViewModelProvider);
        builder.put(app.housekeeping.order.AppointmentViewModel.class, appointmentTimeViewModelProvider);
        builder.put(app.invoice.InvoiceViewModel.class, invoiceViewModelProvider);
        // Sixty-seven keyed view-model entries end here; the BaseViewModel entry brings the total
        // to the 68 passed to builder.
        builder.put(com.meltavex.owner.ui.butler_team.ButlerDetailPresenter.class, butlerTeamViewModelProvider);
        // The screens that need no more than the base view model get one of their own.
        builder.put(BaseViewModel.class, new ProviderFactory(commonRepositoryFactory, 30));
        // build() fixes the 68 entries; the resulting provider yields a map of classes to
        // providers, so no view model is created until a provider in it is asked.
        viewModelMapProvider = builder.build();

        // ProviderFactory 0 wraps the map rather than a repository, and DoubleCheck makes its
        // result the one ViewModelProvider.Factory given to every subcomponent. It reads
        // viewModelMapProvider, so it has to be the last assignment.
        viewModelFactoryProvider =
                DoubleCheck.provider(
                        new ProviderFactory(viewModelMapProvider, 0));
    }

    /**
     * Injects the App passed in; an object of another type fails the cast with ClassCastException
     * before any field is set.
     */
    @Override
    public final void inject(Object instance) {
        App app = (App) instance;
        // A fresh unmodifiable map of 82 activity entries is built on each call.
        Map map = activityInjectorFactories();
        // No string-keyed injector factories exist, so the second map is empty.
        Map map1 = Collections.emptyMap();
        // The App's dispatcher resolves an activity class through the map and asks the matching
        // lambda field for a new subcomponent factory.
        app.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        // The get() builds the shared Gson now if nothing has built it yet; later Retrofit builds
        // reuse this instance.
        Gson gson = gsonProvider.get();
        // On a first call this builds the main network stack: Retrofit 0, the main OkHttp client,
        // the cache (reading the App), logging and both interceptors.
        app.apiService = apiServiceProvider.get();
    }

    /**
     * Lists the 82 activity classes with their subcomponent-factory providers. The App and most
     * activity subcomponents call it on every injection, so each dispatcher gets its own map
     * object.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
        // Expected size 82 equals the number of puts below, so the map is sized for them up front.
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(82);
        // MainActivity's own subcomponent does not reuse this method; it copies these entries into
        // a larger map with fragment keys.
        map.put(MainActivity.class, mainSubcomponentFactoryProvider);
        map.put(SplashActivity.class, splashSubcomponentFactoryProvider);
        map.put(GuideActivity.class, guideSubcomponentFactoryProvider);
        map.put(LoginActivity.class, loginSubcomponentFactoryProvider);
        map.put(ReleasePassActivity.class, releasePassSubcomponentFactoryProvider);
        map.put(RegisterActivity.class, registerSubcomponentFactoryProvider);
        map.put(ProtocolActivity.class, protocolSubcomponentFactoryProvider);
        map.put(MessageNotificationActivity.class, messageNotificationSubcomponentFactoryProvider);
        map.put(SystematicNotificationActivity.class, systematicNotificationSubcomponentFactoryProvider);
        map.put(OnlinePaymentActivity.class, onlinePaymentSubcomponentFactoryProvider);
        map.put(PaymentRecordsActivity.class, paymentRecordsSubcomponentFactoryProvider);
        map.put(PropertyEvaluationActivity.class, propertyEvaluationSubcomponentFactoryProvider);
        map.put(RegisterTipsActivity.class, registerTipsSubcomponentFactoryProvider);
        map.put(FindPasswordVerificationActivity.class, findPasswordVerificationSubcomponentFactoryProvider);
        map.put(FindPasswordSetActivity.class, findPasswordSetSubcomponentFactoryProvider);
        map.put(VisitorsInvitedActivity.class, visitorsInvitedSubcomponentFactoryProvider);
        map.put(VisitorsInvitedTipsActivity.class, visitorsInvitedTipsSubcomponentFactoryProvider);
        map.put(PropertyEvaluationTipsActivity.class, propertyEvaluationTipsSubcomponentFactoryProvider);
        map.put(HousekeeperMessageActivity.class, housekeeperMessageSubcomponentFactoryProvider);
        // Select property and select city screens; their view models share the memoized property
        // repository.
        map.put(SelectPropertyActivity.class, selectPropertySubcomponentFactoryProvider);
        map.put(SelectCityActivity.class, selectCitySubcomponentFactoryProvider);
        map.put(MineSettingActivity.class, mineSettingSubcomponentFactoryProvider);
        map.put(MineEditInfoActivity.class, mineEditInfoSubcomponentFactoryProvider);
        map.put(ProductRecommendActivity.class, productRecommendSubcomponentFactoryProvider);
        map.put(MineHouseActivity.class, mineHouseSubcomponentFactoryProvider);
        map.put(BuildingKeyActivity.class, buildingKeySubcomponentFactoryProvider);
        map.put(HistoricalDetailsActivity.class, historicalDetailsSubcomponentFactoryProvider);
        map.put(HistoryListActivity.class, historyListSubcomponentFactoryProvider);
        map.put(MineAddHouseActivity.class, mineAddHouseSubcomponentFactoryProvider);
        map.put(MineCarActivity.class, mineCarSubcomponentFactoryProvider);
        map.put(AuthorityManagerActivity.class, authorityManagerSubcomponentFactoryProvider);
        // MyReportRepairActivity maps to a subcomponent that casts to BaseEditActivity rather than
        // BaseActivity.
        map.put(MyReportRepairActivity.class, myReportRepairSubcomponentFactoryProvider);
        map.put(PropertyPayTipInfoActivity.class, propertyPayTipInfoSubcomponentFactoryProvider);
        map.put(MineHouseOrderActivity.class, mineHouseOrderSubcomponentFactoryProvider);
        map.put(SelectLocationActivity.class, selectLocationSubcomponentFactoryProvider);
        map.put(MainSpaceSelectActivity.class, mainSpaceSelectSubcomponentFactoryProvider);
        map.put(SecondSpaceSelectActivity.class, secondSpaceSelectSubcomponentFactoryProvider);
        map.put(ThirdSpaceSelectActivity.class, thirdSpaceSelectSubcomponentFactoryProvider);
        map.put(SelectPicActivity.class, selectPicSubcomponentFactoryProvider);
        map.put(PrePayRechargeActivity.class, prePayRechargeSubcomponentFactoryProvider);
        map.put(PropertyPaymentRecordActivity.class, propertyPaymentRecordSubcomponentFactoryProvider);
        map.put(RepairTipsActivity.class, repairTipsSubcomponentFactoryProvider);
        map.put(PropertySpecialEventsActivity.class, propertySpecialEventsSubcomponentFactoryProvider);
        map.put(PropertyNoticeActivity.class, propertyNoticeSubcomponentFactoryProvider);
        // WebViewActivity's entry is an ordinary activity factory; the WebViewModel key in the
        // view-model map is separate from this one.
        map.put(WebViewActivity.class, webViewSubcomponentFactoryProvider);
        map.put(HousekeepingActivity.class, housekeepingSubcomponentFactoryProvider);
        map.put(CommodityDetailsActivity.class, commodityDetailsSubcomponentFactoryProvider);
        map.put(ConfirmOrderActivity.class, confirmOrderSubcomponentFactoryProvider);
        map.put(AddressAdministrationActivity.class, addressAdministrationSubcomponentFactoryProvider);
        map.put(EditAddressActivity.class, editAddressSubcomponentFactoryProvider);
        map.put(OrderDetailsActivity.class, orderDetailsSubcomponentFactoryProvider);
        map.put(MyOrderActivity.class, myOrderSubcomponentFactoryProvider);
        map.put(BluetoothKeySelectActivity.class, bluetoothKeySelectSubcomponentFactoryProvider);
        map.put(RefundActivity.class, refundSubcomponentFactoryProvider);
        // ReportEventListActivity's subcomponent, like MainActivity's, builds its own map instead
        // of calling this method.
        map.put(ReportEventListActivity.class, reportEventListSubcomponentFactoryProvider);
        map.put(ReportEventDetailsActivity.class, reportEventDetailsSubcomponentFactoryProvider);
        map.put(PictureBrowsingActivity.class, pictureBrowsingSubcomponentFactoryProvider);
        map.put(ParkingPaymentResultActivity.class, parkingPaymentResultSubcomponentFactoryProvider);
        map.put(LoginCheckActivity.class, loginCheckSubcomponentFactoryProvider);
        // Face screens are listed together; each has its own subcomponent with no fragment
        // entries.
        map.put(FaceCollectionInfoActivity.class, faceCollectionInfoSubcomponentFactoryProvider);
        map.put(FaceRegistrationActivity.class, faceRegistrationSubcomponentFactoryProvider);
        map.put(FaceDataManageActivity.class, faceDataManageSubcomponentFactoryProvider);
        map.put(FaceKeySelectActivity.class, faceKeySelectSubcomponentFactoryProvider);
        map.put(EvaluateActivity.class, evaluateSubcomponentFactoryProvider);
        map.put(OrderPaymentResultActivity.class, orderPaymentResultSubcomponentFactoryProvider);
        map.put(PrivacyPolicyActivity.class, privacyPolicySubcomponentFactoryProvider);
        map.put(CloseAnAccountActivity.class, closeAnAccountSubcomponentFactoryProvider);
        map.put(EvaluateOrdersActivity.class, evaluateOrdersSubcomponentFactoryProvider);
        map.put(AppointmentTimeActivity.class, appointmentTimeSubcomponentFactoryProvider);
        map.put(PropertyInvoiceActivity.class, propertyInvoiceSubcomponentFactoryProvider);
        map.put(InvoiceDetailActivity.class, invoiceDetailSubcomponentFactoryProvider);
        map.put(OpenInvoiceActivity.class, openInvoiceSubcomponentFactoryProvider);
        map.put(SelectInvoiceTitleActivity.class, selectInvoiceTitleSubcomponentFactoryProvider);
        map.put(NewInvoiceTitleActivity.class, newInvoiceTitleSubcomponentFactoryProvider);
        map.put(HousekeepingComplaintActivity.class, housekeepingComplaintSubcomponentFactoryProvider);
        map.put(MessageDetailsActivity.class, messageDetailsSubcomponentFactoryProvider);
        map.put(EditCarActivity.class, editCarSubcomponentFactoryProvider);
        map.put(SysPermissionActivity.class, sysPermissionSubcomponentFactoryProvider);
        map.put(LogOffActivity.class, logOffSubcomponentFactoryProvider);
        map.put(ButlerTeamActivity.class, butlerTeamSubcomponentFactoryProvider);
        map.put(ButlerDetailActivity.class, butlerDetailSubcomponentFactoryProvider);
        // Last of the 82 puts; a new screen added to the lambda fields needs a matching put here.
        map.put(PublishButlerMsgActivity.class, publishButlerMsgSubcomponentFactoryProvider);
        // With 82 distinct keys the size cannot be zero here, so callers receive the unmodifiable
        // view; the emptyMap branch is reached only for a map with no puts.
        return map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
    }

    /**
     * Injector for PublishButlerMsgActivity, viewed through BaseEditActivity. It keeps no state,
     * so injecting the same activity twice just overwrites the two fields.
     */
    public final class PublishButlerMsgSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            // The cast to the concrete class runs first; another type throws ClassCastException
            // before any assignment.
            BaseEditActivity activity = (PublishButlerMsgActivity) instance;
            // Same memoized factory object that every other subcomponent receives.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // The activity gets a dispatcher over the 82 activity entries and no fragment entries.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            // Empty second map: nothing here is keyed by string.
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Validates its argument, then returns a fresh stateless subcomponent without keeping the
     * activity.
     */
    public final class PublishButlerMsgSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            // Cast before null check: null passes the cast and then fails requireNonNull with
            // NullPointerException, while a non-null object of another class fails the cast.
            Objects.requireNonNull((PublishButlerMsgActivity) instance);
            return new PublishButlerMsgSubcomponent();
        }
    }

    /**
     * Injector for ButlerDetailActivity through BaseActivity; like the butler-team and publish
     * screens, it adds no fragment entries.
     */
    public final class ButlerDetailSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            // A ButlerDetailActivity passes the cast; any other class throws before
            // viewModelFactory is touched.
            BaseActivity activity = (ButlerDetailActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Built by butlerDetailSubcomponentFactoryProvider each time the dispatcher looks up
     * ButlerDetailActivity.
     */
    public final class ButlerDetailSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((ButlerDetailActivity) instance);
            return new ButlerDetailSubcomponent();
        }
    }

    /**
     * Injector for ButlerTeamActivity; sets the shared view-model factory and a new activity-level
     * dispatcher.
     */
    public final class ButlerTeamSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (ButlerTeamActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // A new map per injection, so two ButlerTeamActivity instances hold different map
            // objects with the same entries.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Rejects null or a non-ButlerTeamActivity before creating the injector.
     */
    public final class ButlerTeamSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((ButlerTeamActivity) instance);
            return new ButlerTeamSubcomponent();
        }
    }

    /**
     * Injector for LogOffActivity, seen through BaseActivity.
     */
    public final class LogOffSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (LogOffActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // activityInjectorFactories is called fresh here rather than shared, so this injection
            // allocates an 82-entry map.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a new LogOffSubcomponent per call; the validated activity is dropped.
     */
    public final class LogOffSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((LogOffActivity) instance);
            return new LogOffSubcomponent();
        }
    }

    /**
     * Injector for SysPermissionActivity; its two assignments are independent of each other's
     * order.
     */
    public final class SysPermissionSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (SysPermissionActivity) instance;
            // The view-model factory's first get() anywhere builds the memoized factory; later
            // injections get the same object.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or a non-SysPermissionActivity stops here with an exception.
     */
    public final class SysPermissionSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((SysPermissionActivity) instance);
            return new SysPermissionSubcomponent();
        }
    }

    /**
     * Injector for EditCarActivity, through BaseActivity.
     */
    public final class EditCarSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (EditCarActivity) instance;
            // EditCarActivity draws its view models from the same shared factory as the parking
            // screens.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Validates the argument type, then hands back a stateless EditCarSubcomponent.
     */
    public final class EditCarSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((EditCarActivity) instance);
            return new EditCarSubcomponent();
        }
    }

    /**
     * Injector for MessageDetailsActivity.
     */
    public final class MessageDetailsSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (MessageDetailsActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // The dispatcher stored on the activity knows activity classes only; fragments in this
            // activity would find no factory in it.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Created on each dispatcher lookup of MessageDetailsActivity through
     * messageDetailsSubcomponentFactoryProvider.
     */
    public final class MessageDetailsSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((MessageDetailsActivity) instance);
            return new MessageDetailsSubcomponent();
        }
    }

    /**
     * Injector for HousekeepingComplaintActivity through BaseActivity.
     */
    public final class HousekeepingComplaintSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            // A wrong class throws ClassCastException here, leaving both fields of the activity
            // unset.
            BaseActivity activity = (HousekeepingComplaintActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Checks type and null, then builds HousekeepingComplaintSubcomponent.
     */
    public final class HousekeepingComplaintSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((HousekeepingComplaintActivity) instance);
            return new HousekeepingComplaintSubcomponent();
        }
    }

    /**
     * Injector for NewInvoiceTitleActivity, one of the screens viewed as BaseEditActivity.
     */
    public final class NewInvoiceTitleSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            // BaseEditActivity carries the same two fields that BaseActivity subcomponents set.
            BaseEditActivity activity = (NewInvoiceTitleActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Fresh NewInvoiceTitleSubcomponent per call; nothing from the activity is stored.
     */
    public final class NewInvoiceTitleSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((NewInvoiceTitleActivity) instance);
            return new NewInvoiceTitleSubcomponent();
        }
    }

    /**
     * Injector for SelectInvoiceTitleActivity.
     */
    public final class SelectInvoiceTitleSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (SelectInvoiceTitleActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Same 82 activity entries as every plain activity subcomponent.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or a foreign type fails before the subcomponent is created.
     */
    public final class SelectInvoiceTitleSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((SelectInvoiceTitleActivity) instance);
            return new SelectInvoiceTitleSubcomponent();
        }
    }

    /**
     * Injector for OpenInvoiceActivity, through BaseActivity.
     */
    public final class OpenInvoiceSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (OpenInvoiceActivity) instance;
            // The shared factory serves invoice view models from the property-payment repository
            // as well as every other key.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a new OpenInvoiceSubcomponent after the type and null checks.
     */
    public final class OpenInvoiceSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((OpenInvoiceActivity) instance);
            return new OpenInvoiceSubcomponent();
        }
    }

    /**
     * Injector for InvoiceDetailActivity.
     */
    public final class InvoiceDetailSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (InvoiceDetailActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            // No string-keyed factories exist, so this map is empty.
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Built per lookup; keeps no reference to the InvoiceDetailActivity it validated.
     */
    public final class InvoiceDetailSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((InvoiceDetailActivity) instance);
            return new InvoiceDetailSubcomponent();
        }
    }

    /**
     * Injector for PropertyInvoiceActivity through BaseActivity.
     */
    public final class PropertyInvoiceSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (PropertyInvoiceActivity) instance;
            // One factory object for all screens means view models requested here come from the
            // same 68-entry map.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Rejects null or a non-PropertyInvoiceActivity.
     */
    public final class PropertyInvoiceSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PropertyInvoiceActivity) instance);
            return new PropertyInvoiceSubcomponent();
        }
    }

    /**
     * Injector for AppointmentTimeActivity.
     */
    public final class AppointmentTimeSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (AppointmentTimeActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // A fresh 82-entry map goes into this activity's dispatcher.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a new AppointmentTimeSubcomponent; the argument only passes through the checks.
     */
    public final class AppointmentTimeSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((AppointmentTimeActivity) instance);
            return new AppointmentTimeSubcomponent();
        }
    }

    /**
     * Injector for EvaluateOrdersActivity, seen through BaseActivity.
     */
    public final class EvaluateOrdersSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            // The cast guards the assignments: a wrong object throws before the activity is
            // changed.
            BaseActivity activity = (EvaluateOrdersActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or another class fails here, before any injection.
     */
    public final class EvaluateOrdersSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((EvaluateOrdersActivity) instance);
            return new EvaluateOrdersSubcomponent();
        }
    }

    /**
     * Injector for CloseAnAccountActivity.
     */
    public final class CloseAnAccountSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (CloseAnAccountActivity) instance;
            // The memoized factory returned here is the same object the account screens receive.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Fresh CloseAnAccountSubcomponent per lookup.
     */
    public final class CloseAnAccountSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((CloseAnAccountActivity) instance);
            return new CloseAnAccountSubcomponent();
        }
    }

    /**
     * Injector for PrivacyPolicyActivity through BaseActivity.
     */
    public final class PrivacyPolicySubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (PrivacyPolicyActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Like the other plain subcomponents, the dispatcher holds activity classes only.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Validates the PrivacyPolicyActivity and returns a stateless injector.
     */
    public final class PrivacyPolicySubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PrivacyPolicyActivity) instance);
            return new PrivacyPolicySubcomponent();
        }
    }

    /**
     * Injector for OrderPaymentResultActivity.
     */
    public final class OrderPaymentResultSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (OrderPaymentResultActivity) instance;
            // Gets the single memoized factory; no per-screen factory is created here.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or a wrong type throws before OrderPaymentResultSubcomponent is built.
     */
    public final class OrderPaymentResultSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((OrderPaymentResultActivity) instance);
            return new OrderPaymentResultSubcomponent();
        }
    }

    /**
     * Injector for EvaluateActivity through BaseActivity.
     */
    public final class EvaluateSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (EvaluateActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // The second dispatcher map stays empty below, as in every activity injector here.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a new EvaluateSubcomponent after the checks.
     */
    public final class EvaluateSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((EvaluateActivity) instance);
            return new EvaluateSubcomponent();
        }
    }

    /**
     * Injector for FaceKeySelectActivity.
     */
    public final class FaceKeySelectSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            // Assigning to a BaseActivity variable lets the shared field assignments follow the
            // same form for every screen.
            BaseActivity activity = (FaceKeySelectActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Created on each lookup through faceKeySelectSubcomponentFactoryProvider.
     */
    public final class FaceKeySelectSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((FaceKeySelectActivity) instance);
            return new FaceKeySelectSubcomponent();
        }
    }

    /**
     * Injector for FaceDataManageActivity, through BaseActivity.
     */
    public final class FaceDataManageSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (FaceDataManageActivity) instance;
            // View models for this screen come from the shared factory, not from a face-specific
            // one.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or a non-FaceDataManageActivity is rejected before construction.
     */
    public final class FaceDataManageSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((FaceDataManageActivity) instance);
            return new FaceDataManageSubcomponent();
        }
    }

    /**
     * Injector for FaceRegistrationActivity.
     */
    public final class FaceRegistrationSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (FaceRegistrationActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Builds an 82-entry map per injection, with no fragment keys.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * New FaceRegistrationSubcomponent per call; the activity is not stored.
     */
    public final class FaceRegistrationSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((FaceRegistrationActivity) instance);
            return new FaceRegistrationSubcomponent();
        }
    }

    /**
     * Injector for FaceCollectionInfoActivity through BaseActivity.
     */
    public final class FaceCollectionInfoSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (FaceCollectionInfoActivity) instance;
            // Receives the same factory that serves the FaceCollectionViewModel key.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Type and null checks come first; the returned injector holds nothing but the outer
     * reference.
     */
    public final class FaceCollectionInfoSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((FaceCollectionInfoActivity) instance);
            return new FaceCollectionInfoSubcomponent();
        }
    }

    /**
     * Injector for LoginCheckActivity.
     */
    public final class LoginCheckSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (LoginCheckActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Activity-level dispatcher over 82 classes, built fresh.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Rejects null or a non-LoginCheckActivity.
     */
    public final class LoginCheckSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((LoginCheckActivity) instance);
            return new LoginCheckSubcomponent();
        }
    }

    /**
     * Injector for ParkingPaymentResultActivity through BaseActivity.
     */
    public final class ParkingPaymentResultSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (ParkingPaymentResultActivity) instance;
            // The memoized factory is created by whichever injection first asks for it.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Fresh ParkingPaymentResultSubcomponent per lookup.
     */
    public final class ParkingPaymentResultSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((ParkingPaymentResultActivity) instance);
            return new ParkingPaymentResultSubcomponent();
        }
    }

    /**
     * Injector for PictureBrowsingActivity.
     */
    public final class PictureBrowsingSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (PictureBrowsingActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // No fragment entries are added, unlike the main and report-event-list injectors.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * A wrong type fails the cast; null fails requireNonNull.
     */
    public final class PictureBrowsingSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PictureBrowsingActivity) instance);
            return new PictureBrowsingSubcomponent();
        }
    }

    /**
     * Injector for ReportEventDetailsActivity through BaseActivity.
     */
    public final class ReportEventDetailsSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (ReportEventDetailsActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // The 82 activity entries come from activityInjectorFactories, unlike the
            // report-event-list injector, which copies them by hand.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a new ReportEventDetailsSubcomponent after validation.
     */
    public final class ReportEventDetailsSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((ReportEventDetailsActivity) instance);
            return new ReportEventDetailsSubcomponent();
        }
    }

    /**
     * Injector for ReportEventListActivity that, besides the 82 activity entries, registers five
     * fragment classes so fragments resolved through this activity's dispatcher find their
     * injectors.
     */
    public final class ReportEventListSubcomponent implements AndroidInjector {
        /**
         * These fragment-factory providers belong to this subcomponent instance; each get() builds
         * a new inner factory tied to it.
         */
        public Provider<AndroidInjector.Factory<?>> homeFragmentFactoryProvider = () -> new HomeFragmentSubcomponentFactory();
        public Provider<AndroidInjector.Factory<?>> serviceFragmentFactoryProvider = () -> new ServiceFragmentSubcomponentFactory();
        public Provider<AndroidInjector.Factory<?>> communityFragmentFactoryProvider = () -> new CommunityFragmentSubcomponentFactory();
        public Provider<AndroidInjector.Factory<?>> mineFragmentFactoryProvider = () -> new MineFragmentSubcomponentFactory();
        public Provider<AndroidInjector.Factory<?>> accessFragmentFactoryProvider = () -> new AccessFragmentSubcomponentFactory();

        @Override
        public final void inject(Object instance) {
            // A wrong type throws ClassCastException here, before any field or map is touched.
            BaseActivity activity = (ReportEventListActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // 87 is the 82 activity entries plus five fragment entries. The activity list is
            // repeated by hand rather than taken from activityInjectorFactories, whose result is
            // unmodifiable, so both lists must be kept in step.
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(87);
            map.put(MainActivity.class, AppComponent.this.mainSubcomponentFactoryProvider);
            map.put(SplashActivity.class, AppComponent.this.splashSubcomponentFactoryProvider);
            map.put(GuideActivity.class, AppComponent.this.guideSubcomponentFactoryProvider);
            map.put(LoginActivity.class, AppComponent.this.loginSubcomponentFactoryProvider);
            map.put(ReleasePassActivity.class, AppComponent.this.releasePassSubcomponentFactoryProvider);
            map.put(RegisterActivity.class, AppComponent.this.registerSubcomponentFactoryProvider);
            map.put(ProtocolActivity.class, AppComponent.this.protocolSubcomponentFactoryProvider);
            map.put(MessageNotificationActivity.class, AppComponent.this.messageNotificationSubcomponentFactoryProvider);
            map.put(SystematicNotificationActivity.class, AppComponent.this.systematicNotificationSubcomponentFactoryProvider);
            map.put(OnlinePaymentActivity.class, AppComponent.this.onlinePaymentSubcomponentFactoryProvider);
            map.put(PaymentRecordsActivity.class, AppComponent.this.paymentRecordsSubcomponentFactoryProvider);
            map.put(PropertyEvaluationActivity.class, AppComponent.this.propertyEvaluationSubcomponentFactoryProvider);
            map.put(RegisterTipsActivity.class, AppComponent.this.registerTipsSubcomponentFactoryProvider);
            map.put(FindPasswordVerificationActivity.class, AppComponent.this.findPasswordVerificationSubcomponentFactoryProvider);
            map.put(FindPasswordSetActivity.class, AppComponent.this.findPasswordSetSubcomponentFactoryProvider);
            map.put(VisitorsInvitedActivity.class, AppComponent.this.visitorsInvitedSubcomponentFactoryProvider);
            map.put(VisitorsInvitedTipsActivity.class, AppComponent.this.visitorsInvitedTipsSubcomponentFactoryProvider);
            map.put(PropertyEvaluationTipsActivity.class, AppComponent.this.propertyEvaluationTipsSubcomponentFactoryProvider);
            map.put(HousekeeperMessageActivity.class, AppComponent.this.housekeeperMessageSubcomponentFactoryProvider);
            map.put(SelectPropertyActivity.class, AppComponent.this.selectPropertySubcomponentFactoryProvider);
            map.put(SelectCityActivity.class, AppComponent.this.selectCitySubcomponentFactoryProvider);
            map.put(MineSettingActivity.class, AppComponent.this.mineSettingSubcomponentFactoryProvider);
            map.put(MineEditInfoActivity.class, AppComponent.this.mineEditInfoSubcomponentFactoryProvider);
            map.put(ProductRecommendActivity.class, AppComponent.this.productRecommendSubcomponentFactoryProvider);
            map.put(MineHouseActivity.class, AppComponent.this.mineHouseSubcomponentFactoryProvider);
            map.put(BuildingKeyActivity.class, AppComponent.this.buildingKeySubcomponentFactoryProvider);
            map.put(HistoricalDetailsActivity.class, AppComponent.this.historicalDetailsSubcomponentFactoryProvider);
            map.put(HistoryListActivity.class, AppComponent.this.historyListSubcomponentFactoryProvider);
            map.put(MineAddHouseActivity.class, AppComponent.this.mineAddHouseSubcomponentFactoryProvider);
            map.put(MineCarActivity.class, AppComponent.this.mineCarSubcomponentFactoryProvider);
            map.put(AuthorityManagerActivity.class, AppComponent.this.authorityManagerSubcomponentFactoryProvider);
            map.put(MyReportRepairActivity.class, AppComponent.this.myReportRepairSubcomponentFactoryProvider);
            map.put(PropertyPayTipInfoActivity.class, AppComponent.this.propertyPayTipInfoSubcomponentFactoryProvider);
            map.put(MineHouseOrderActivity.class, AppComponent.this.mineHouseOrderSubcomponentFactoryProvider);
            map.put(SelectLocationActivity.class, AppComponent.this.selectLocationSubcomponentFactoryProvider);
            map.put(MainSpaceSelectActivity.class, AppComponent.this.mainSpaceSelectSubcomponentFactoryProvider);
            map.put(SecondSpaceSelectActivity.class, AppComponent.this.secondSpaceSelectSubcomponentFactoryProvider);
            map.put(ThirdSpaceSelectActivity.class, AppComponent.this.thirdSpaceSelectSubcomponentFactoryProvider);
            map.put(SelectPicActivity.class, AppComponent.this.selectPicSubcomponentFactoryProvider);
            map.put(PrePayRechargeActivity.class, AppComponent.this.prePayRechargeSubcomponentFactoryProvider);
            map.put(PropertyPaymentRecordActivity.class, AppComponent.this.propertyPaymentRecordSubcomponentFactoryProvider);
            map.put(RepairTipsActivity.class, AppComponent.this.repairTipsSubcomponentFactoryProvider);
            map.put(PropertySpecialEventsActivity.class, AppComponent.this.propertySpecialEventsSubcomponentFactoryProvider);
            map.put(PropertyNoticeActivity.class, AppComponent.this.propertyNoticeSubcomponentFactoryProvider);
            map.put(WebViewActivity.class, AppComponent.this.webViewSubcomponentFactoryProvider);
            map.put(HousekeepingActivity.class, AppComponent.this.housekeepingSubcomponentFactoryProvider);
            map.put(CommodityDetailsActivity.class, AppComponent.this.commodityDetailsSubcomponentFactoryProvider);
            map.put(ConfirmOrderActivity.class, AppComponent.this.confirmOrderSubcomponentFactoryProvider);
            map.put(AddressAdministrationActivity.class, AppComponent.this.addressAdministrationSubcomponentFactoryProvider);
            map.put(EditAddressActivity.class, AppComponent.this.editAddressSubcomponentFactoryProvider);
            map.put(OrderDetailsActivity.class, AppComponent.this.orderDetailsSubcomponentFactoryProvider);
            map.put(MyOrderActivity.class, AppComponent.this.myOrderSubcomponentFactoryProvider);
            map.put(BluetoothKeySelectActivity.class, AppComponent.this.bluetoothKeySelectSubcomponentFactoryProvider);
            map.put(RefundActivity.class, AppComponent.this.refundSubcomponentFactoryProvider);
            // This activity's own class is listed too, matching activityInjectorFactories.
            map.put(ReportEventListActivity.class, AppComponent.this.reportEventListSubcomponentFactoryProvider);
            map.put(ReportEventDetailsActivity.class, AppComponent.this.reportEventDetailsSubcomponentFactoryProvider);
            map.put(PictureBrowsingActivity.class, AppComponent.this.pictureBrowsingSubcomponentFactoryProvider);
            map.put(ParkingPaymentResultActivity.class, AppComponent.this.parkingPaymentResultSubcomponentFactoryProvider);
            map.put(LoginCheckActivity.class, AppComponent.this.loginCheckSubcomponentFactoryProvider);
            map.put(FaceCollectionInfoActivity.class, AppComponent.this.faceCollectionInfoSubcomponentFactoryProvider);
            map.put(FaceRegistrationActivity.class, AppComponent.this.faceRegistrationSubcomponentFactoryProvider);
            map.put(FaceDataManageActivity.class, AppComponent.this.faceDataManageSubcomponentFactoryProvider);
            map.put(FaceKeySelectActivity.class, AppComponent.this.faceKeySelectSubcomponentFactoryProvider);
            map.put(EvaluateActivity.class, AppComponent.this.evaluateSubcomponentFactoryProvider);
            map.put(OrderPaymentResultActivity.class, AppComponent.this.orderPaymentResultSubcomponentFactoryProvider);
            map.put(PrivacyPolicyActivity.class, AppComponent.this.privacyPolicySubcomponentFactoryProvider);
            map.put(CloseAnAccountActivity.class, AppComponent.this.closeAnAccountSubcomponentFactoryProvider);
            map.put(EvaluateOrdersActivity.class, AppComponent.this.evaluateOrdersSubcomponentFactoryProvider);
            map.put(AppointmentTimeActivity.class, AppComponent.this.appointmentTimeSubcomponentFactoryProvider);
            map.put(PropertyInvoiceActivity.class, AppComponent.this.propertyInvoiceSubcomponentFactoryProvider);
            map.put(InvoiceDetailActivity.class, AppComponent.this.invoiceDetailSubcomponentFactoryProvider);
            map.put(OpenInvoiceActivity.class, AppComponent.this.openInvoiceSubcomponentFactoryProvider);
            map.put(SelectInvoiceTitleActivity.class, AppComponent.this.selectInvoiceTitleSubcomponentFactoryProvider);
            map.put(NewInvoiceTitleActivity.class, AppComponent.this.newInvoiceTitleSubcomponentFactoryProvider);
            map.put(HousekeepingComplaintActivity.class, AppComponent.this.housekeepingComplaintSubcomponentFactoryProvider);
            map.put(MessageDetailsActivity.class, AppComponent.this.messageDetailsSubcomponentFactoryProvider);
            map.put(EditCarActivity.class, AppComponent.this.editCarSubcomponentFactoryProvider);
            map.put(SysPermissionActivity.class, AppComponent.this.sysPermissionSubcomponentFactoryProvider);
            map.put(LogOffActivity.class, AppComponent.this.logOffSubcomponentFactoryProvider);
            map.put(ButlerTeamActivity.class, AppComponent.this.butlerTeamSubcomponentFactoryProvider);
            map.put(ButlerDetailActivity.class, AppComponent.this.butlerDetailSubcomponentFactoryProvider);
            map.put(PublishButlerMsgActivity.class, AppComponent.this.publishButlerMsgSubcomponentFactoryProvider);
            // Fragment entries use this subcomponent's fields, not AppComponent's, so the
            // factories they make are inner classes of this injector.
            map.put(com.meltavex.owner.ui.main.HomeMainFragment.class, homeFragmentFactoryProvider);
            map.put(com.meltavex.owner.ui.main.ServiceFragment.class, serviceFragmentFactoryProvider);
            map.put(com.meltavex.owner.ui.main.CommunityFragment.class, communityFragmentFactoryProvider);
            map.put(com.meltavex.owner.ui.main.MineFragment.class, mineFragmentFactoryProvider);
            // ReportListFragment is served by the factory named accessFragmentFactoryProvider.
            map.put(app.report.evaluate.ReportListFragment.class, accessFragmentFactoryProvider);
            // 87 puts make the size non-zero, so the unmodifiable view is what the dispatcher
            // receives.
            Map map1 = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
            Map map2 = Collections.emptyMap();
            // The activity's dispatcher now covers the five fragment classes as well as the
            // activities.
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map1, map2);
        }

        /**
         * Sets viewModelFactory on a ReportListFragment and nothing else; fragments get no
         * dispatcher of their own here.
         */
        public final class AccessFragmentSubcomponent implements AndroidInjector {
            @Override
            public final void inject(Object instance) {
                ((app.report.evaluate.ReportListFragment) instance).viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            }
        }

        /**
         * Validates a ReportListFragment and returns a stateless injector for it.
         */
        public final class AccessFragmentSubcomponentFactory implements AndroidInjector.Factory {
            @Override
            public final AndroidInjector create(Object instance) {
                // The cast result is discarded; only the type and null checks matter.
                Objects.requireNonNull((app.report.evaluate.ReportListFragment) instance);
                return new AccessFragmentSubcomponent();
            }
        }

        /**
         * Sets the shared factory on a MineFragment.
         */
        public final class MineFragmentSubcomponent implements AndroidInjector {
            @Override
            public final void inject(Object instance) {
                ((com.meltavex.owner.ui.main.MineFragment) instance).viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            }
        }

        /**
         * Rejects null or a non-MineFragment before creating the injector.
         */
        public final class MineFragmentSubcomponentFactory implements AndroidInjector.Factory {
            @Override
            public final AndroidInjector create(Object instance) {
                Objects.requireNonNull((com.meltavex.owner.ui.main.MineFragment) instance);
                return new MineFragmentSubcomponent();
            }
        }

        /**
         * Sets the shared factory on a CommunityFragment.
         */
        public final class CommunityFragmentSubcomponent implements AndroidInjector {
            @Override
            public final void inject(Object instance) {
                ((com.meltavex.owner.ui.main.CommunityFragment) instance).viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            }
        }

        /**
         * Returns a new CommunityFragmentSubcomponent per lookup.
         */
        public final class CommunityFragmentSubcomponentFactory implements AndroidInjector.Factory {
            @Override
            public final AndroidInjector create(Object instance) {
                Objects.requireNonNull((com.meltavex.owner.ui.main.CommunityFragment) instance);
                return new CommunityFragmentSubcomponent();
            }
        }

        /**
         * Sets the shared factory on a ServiceFragment.
         */
        public final class ServiceFragmentSubcomponent implements AndroidInjector {
            @Override
            public final void inject(Object instance) {
                ((com.meltavex.owner.ui.main.ServiceFragment) instance).viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            }
        }

        /**
         * Type and null checks for ServiceFragment come before construction.
         */
        public final class ServiceFragmentSubcomponentFactory implements AndroidInjector.Factory {
            @Override
            public final AndroidInjector create(Object instance) {
                Objects.requireNonNull((com.meltavex.owner.ui.main.ServiceFragment) instance);
                return new ServiceFragmentSubcomponent();
            }
        }

        /**
         * HomeMainFragment receives only the shared view-model factory.
         */
        public final class HomeFragmentSubcomponent implements AndroidInjector {
            @Override
            public final void inject(Object instance) {
                ((com.meltavex.owner.ui.main.HomeMainFragment) instance).viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            }
        }

        /**
         * A wrong type or null HomeMainFragment throws here.
         */
        public final class HomeFragmentSubcomponentFactory implements AndroidInjector.Factory {
            @Override
            public final AndroidInjector create(Object instance) {
                // The new injector keeps no reference to the fragment; inject receives it again.
                Objects.requireNonNull((com.meltavex.owner.ui.main.HomeMainFragment) instance);
                return new HomeFragmentSubcomponent();
            }
        }
    }

    /**
     * Builds a ReportEventListSubcomponent, whose inject adds the fragment factories to the
     * activity's dispatcher.
     */
    public final class ReportEventListSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((ReportEventListActivity) instance);
            // A new subcomponent means new fragment-factory providers for each injection of this
            // activity.
            return new ReportEventListSubcomponent();
        }
    }

    /**
     * Injector for RefundActivity through BaseActivity.
     */
    public final class RefundSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (RefundActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Plain activity map; no fragment entries.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Rejects null or a non-RefundActivity.
     */
    public final class RefundSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((RefundActivity) instance);
            return new RefundSubcomponent();
        }
    }

    /**
     * Injector for BluetoothKeySelectActivity.
     */
    public final class BluetoothKeySelectSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (BluetoothKeySelectActivity) instance;
            // The shared factory also serves the EventDetailsPresenter key, built with
            // LoganSmartService.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Fresh BluetoothKeySelectSubcomponent per call.
     */
    public final class BluetoothKeySelectSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((BluetoothKeySelectActivity) instance);
            return new BluetoothKeySelectSubcomponent();
        }
    }

    /**
     * Injector for MyOrderActivity, through BaseActivity.
     */
    public final class MyOrderSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (MyOrderActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Each injection builds its own 82-entry map.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Validates the MyOrderActivity and returns a stateless injector.
     */
    public final class MyOrderSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((MyOrderActivity) instance);
            return new MyOrderSubcomponent();
        }
    }

    /**
     * Injector for OrderDetailsActivity.
     */
    public final class OrderDetailsSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (OrderDetailsActivity) instance;
            // Same memoized factory as the other housekeeping-order screens.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or a wrong type fails before OrderDetailsSubcomponent is created.
     */
    public final class OrderDetailsSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((OrderDetailsActivity) instance);
            return new OrderDetailsSubcomponent();
        }
    }

    /**
     * Injector for EditAddressActivity through BaseActivity.
     */
    public final class EditAddressSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (EditAddressActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // The dispatcher set here knows activities only.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a new EditAddressSubcomponent after the checks.
     */
    public final class EditAddressSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((EditAddressActivity) instance);
            return new EditAddressSubcomponent();
        }
    }

    /**
     * Injector for AddressAdministrationActivity.
     */
    public final class AddressAdministrationSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            // A non-matching instance throws here, before the activity's fields change.
            BaseActivity activity = (AddressAdministrationActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Created per lookup through addressAdministrationSubcomponentFactoryProvider.
     */
    public final class AddressAdministrationSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((AddressAdministrationActivity) instance);
            return new AddressAdministrationSubcomponent();
        }
    }

    /**
     * Injector for ConfirmOrderActivity through BaseActivity.
     */
    public final class ConfirmOrderSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (ConfirmOrderActivity) instance;
            // The shared factory resolves SettlementViewModel along with every other key.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Rejects null or a non-ConfirmOrderActivity.
     */
    public final class ConfirmOrderSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((ConfirmOrderActivity) instance);
            return new ConfirmOrderSubcomponent();
        }
    }

    /**
     * Injector for CommodityDetailsActivity.
     */
    public final class CommodityDetailsSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (CommodityDetailsActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // A new activity map for this injection, identical in content to the others.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a fresh CommodityDetailsSubcomponent.
     */
    public final class CommodityDetailsSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((CommodityDetailsActivity) instance);
            return new CommodityDetailsSubcomponent();
        }
    }

    /**
     * Injector for HousekeepingActivity through BaseActivity.
     */
    public final class HousekeepingSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (HousekeepingActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // No fragment keys are added for this activity.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Type and null checks, then a stateless injector.
     */
    public final class HousekeepingSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((HousekeepingActivity) instance);
            return new HousekeepingSubcomponent();
        }
    }

    /**
     * Injector for WebViewActivity.
     */
    public final class WebViewSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (WebViewActivity) instance;
            // The factory given here is the same one that holds the app.webview.WebViewModel
            // entry.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or a non-WebViewActivity throws before construction.
     */
    public final class WebViewSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((WebViewActivity) instance);
            return new WebViewSubcomponent();
        }
    }

    /**
     * Injector for PropertyNoticeActivity through BaseActivity.
     */
    public final class PropertyNoticeSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (PropertyNoticeActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Activity-level dispatcher over the 82 activity classes.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a new PropertyNoticeSubcomponent per lookup.
     */
    public final class PropertyNoticeSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PropertyNoticeActivity) instance);
            return new PropertyNoticeSubcomponent();
        }
    }

    /**
     * Injector for PropertySpecialEventsActivity.
     */
    public final class PropertySpecialEventsSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (PropertySpecialEventsActivity) instance;
            // Receives the single memoized view-model factory.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Validates the argument, then builds the injector without storing it.
     */
    public final class PropertySpecialEventsSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PropertySpecialEventsActivity) instance);
            return new PropertySpecialEventsSubcomponent();
        }
    }

    /**
     * Injector for RepairTipsActivity through BaseActivity.
     */
    public final class RepairTipsSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (RepairTipsActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Fresh map per injection, activities only.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Rejects null or a non-RepairTipsActivity.
     */
    public final class RepairTipsSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((RepairTipsActivity) instance);
            return new RepairTipsSubcomponent();
        }
    }

    /**
     * Injector for PropertyPaymentRecordActivity.
     */
    public final class PropertyPaymentRecordSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (PropertyPaymentRecordActivity) instance;
            // The shared factory resolves PropertyRecordViewModel from the property-payment
            // repository.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * New PropertyPaymentRecordSubcomponent per call.
     */
    public final class PropertyPaymentRecordSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PropertyPaymentRecordActivity) instance);
            return new PropertyPaymentRecordSubcomponent();
        }
    }

    /**
     * Injector for PrePayRechargeActivity through BaseActivity.
     */
    public final class PrePayRechargeSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (PrePayRechargeActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // No fragment factories are registered for this activity.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or a wrong type fails before the injector is created.
     */
    public final class PrePayRechargeSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PrePayRechargeActivity) instance);
            return new PrePayRechargeSubcomponent();
        }
    }

    /**
     * Injector for SelectPicActivity.
     */
    public final class SelectPicSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (SelectPicActivity) instance;
            // The factory also resolves SelectPicPresenter, backed by the common repository.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a stateless SelectPicSubcomponent after the checks.
     */
    public final class SelectPicSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((SelectPicActivity) instance);
            return new SelectPicSubcomponent();
        }
    }

    /**
     * Injector for ThirdSpaceSelectActivity through BaseActivity.
     */
    public final class ThirdSpaceSelectSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (ThirdSpaceSelectActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // A new 82-entry map for this activity's dispatcher.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Rejects null or a non-ThirdSpaceSelectActivity.
     */
    public final class ThirdSpaceSelectSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((ThirdSpaceSelectActivity) instance);
            return new ThirdSpaceSelectSubcomponent();
        }
    }

    /**
     * Injector for SecondSpaceSelectActivity.
     */
    public final class SecondSpaceSelectSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (SecondSpaceSelectActivity) instance;
            // Same memoized factory as the other space-select screens.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Fresh SecondSpaceSelectSubcomponent per lookup.
     */
    public final class SecondSpaceSelectSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((SecondSpaceSelectActivity) instance);
            return new SecondSpaceSelectSubcomponent();
        }
    }

    /**
     * Injector for MainSpaceSelectActivity through BaseActivity.
     */
    public final class MainSpaceSelectSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (MainSpaceSelectActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Activity-only map; fragments have no entries in this dispatcher.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Type and null checks precede construction.
     */
    public final class MainSpaceSelectSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((MainSpaceSelectActivity) instance);
            return new MainSpaceSelectSubcomponent();
        }
    }

    /**
     * Injector for SelectLocationActivity.
     */
    public final class SelectLocationSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (SelectLocationActivity) instance;
            // The shared factory resolves report.SelectLocationViewModel among others.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a new SelectLocationSubcomponent without keeping the activity.
     */
    public final class SelectLocationSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((SelectLocationActivity) instance);
            return new SelectLocationSubcomponent();
        }
    }

    /**
     * Injector for MineHouseOrderActivity through BaseActivity.
     */
    public final class MineHouseOrderSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (MineHouseOrderActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Each injection builds its own activity map.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or a wrong type fails before construction.
     */
    public final class MineHouseOrderSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((MineHouseOrderActivity) instance);
            return new MineHouseOrderSubcomponent();
        }
    }

    /**
     * Injector for PropertyPayTipInfoActivity.
     */
    public final class PropertyPayTipInfoSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (PropertyPayTipInfoActivity) instance;
            // Same factory object as every other activity receives.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Fresh PropertyPayTipInfoSubcomponent per call.
     */
    public final class PropertyPayTipInfoSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PropertyPayTipInfoActivity) instance);
            return new PropertyPayTipInfoSubcomponent();
        }
    }

    /**
     * Injector for MyReportRepairActivity, viewed through BaseEditActivity like the other edit
     * screens.
     */
    public final class MyReportRepairSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            // The cast to MyReportRepairActivity must succeed for BaseEditActivity's fields to be
            // set.
            BaseEditActivity activity = (MyReportRepairActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Rejects null or a non-MyReportRepairActivity.
     */
    public final class MyReportRepairSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((MyReportRepairActivity) instance);
            return new MyReportRepairSubcomponent();
        }
    }

    /**
     * Injector for AuthorityManagerActivity through BaseActivity.
     */
    public final class AuthorityManagerSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (AuthorityManagerActivity) instance;
            // The shared factory resolves AccountApplyViewModel from the house repository.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a stateless AuthorityManagerSubcomponent.
     */
    public final class AuthorityManagerSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((AuthorityManagerActivity) instance);
            return new AuthorityManagerSubcomponent();
        }
    }

    /**
     * Injector for MineCarActivity.
     */
    public final class MineCarSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (MineCarActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // A fresh 82-entry activity map per injection.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or a non-MineCarActivity throws here.
     */
    public final class MineCarSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((MineCarActivity) instance);
            return new MineCarSubcomponent();
        }
    }

    /**
     * Injector for MineAddHouseActivity through BaseActivity.
     */
    public final class MineAddHouseSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (MineAddHouseActivity) instance;
            // Receives the single memoized factory, which also holds HouseSpaceViewModel.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * New MineAddHouseSubcomponent per lookup.
     */
    public final class MineAddHouseSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((MineAddHouseActivity) instance);
            return new MineAddHouseSubcomponent();
        }
    }

    /**
     * Injector for HistoryListActivity.
     */
    public final class HistoryListSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (HistoryListActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // No fragment entries are registered for this activity.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Validates, then builds a stateless injector.
     */
    public final class HistoryListSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((HistoryListActivity) instance);
            return new HistoryListSubcomponent();
        }
    }

    /**
     * Injector for HistoricalDetailsActivity through BaseActivity.
     */
    public final class HistoricalDetailsSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (HistoricalDetailsActivity) instance;
            // Same shared factory as the other visitor screens.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Rejects null or a non-HistoricalDetailsActivity.
     */
    public final class HistoricalDetailsSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((HistoricalDetailsActivity) instance);
            return new HistoricalDetailsSubcomponent();
        }
    }

    /**
     * Injector for BuildingKeyActivity.
     */
    public final class BuildingKeySubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (BuildingKeyActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Activity-only dispatcher map, built fresh.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a new BuildingKeySubcomponent after the checks.
     */
    public final class BuildingKeySubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((BuildingKeyActivity) instance);
            return new BuildingKeySubcomponent();
        }
    }

    /**
     * Injector for MineHouseActivity through BaseActivity.
     */
    public final class MineHouseSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (MineHouseActivity) instance;
            // The factory resolves SpaceListViewModel from the common repository among its
            // entries.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or a wrong type fails before construction.
     */
    public final class MineHouseSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((MineHouseActivity) instance);
            return new MineHouseSubcomponent();
        }
    }

    /**
     * Injector for ProductRecommendActivity through BaseEditActivity.
     */
    public final class ProductRecommendSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            // A non-ProductRecommendActivity throws here and nothing is assigned.
            BaseEditActivity activity = (ProductRecommendActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Fresh ProductRecommendSubcomponent per call.
     */
    public final class ProductRecommendSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((ProductRecommendActivity) instance);
            return new ProductRecommendSubcomponent();
        }
    }

    /**
     * Injector for MineEditInfoActivity, another BaseEditActivity screen.
     */
    public final class MineEditInfoSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseEditActivity activity = (MineEditInfoActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // A new 82-entry map per injection.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Rejects null or a non-MineEditInfoActivity.
     */
    public final class MineEditInfoSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((MineEditInfoActivity) instance);
            return new MineEditInfoSubcomponent();
        }
    }

    /**
     * Injector for MineSettingActivity through BaseActivity.
     */
    public final class MineSettingSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (MineSettingActivity) instance;
            // Shared factory; MineSettingViewModel in it draws on the account repository.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a stateless MineSettingSubcomponent.
     */
    public final class MineSettingSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((MineSettingActivity) instance);
            return new MineSettingSubcomponent();
        }
    }

    /**
     * Injector for SelectCityActivity.
     */
    public final class SelectCitySubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (SelectCityActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // No fragment entries in this activity's dispatcher.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or a non-SelectCityActivity throws before construction.
     */
    public final class SelectCitySubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((SelectCityActivity) instance);
            return new SelectCitySubcomponent();
        }
    }

    /**
     * Injector for SelectPropertyActivity through BaseActivity.
     */
    public final class SelectPropertySubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (SelectPropertyActivity) instance;
            // Same factory object handed to the select-city screen.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * New SelectPropertySubcomponent per lookup.
     */
    public final class SelectPropertySubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((SelectPropertyActivity) instance);
            return new SelectPropertySubcomponent();
        }
    }

    /**
     * Injector for HousekeeperMessageActivity through BaseEditActivity.
     */
    public final class HousekeeperMessageSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            // The cast must match for BaseEditActivity's two fields to be assigned.
            BaseEditActivity activity = (HousekeeperMessageActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Validates, then returns a stateless injector.
     */
    public final class HousekeeperMessageSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((HousekeeperMessageActivity) instance);
            return new HousekeeperMessageSubcomponent();
        }
    }

    /**
     * Injector for PropertyEvaluationTipsActivity.
     */
    public final class PropertyEvaluationTipsSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (PropertyEvaluationTipsActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Activity map built fresh, with no fragment keys.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Rejects null or a non-PropertyEvaluationTipsActivity.
     */
    public final class PropertyEvaluationTipsSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PropertyEvaluationTipsActivity) instance);
            return new PropertyEvaluationTipsSubcomponent();
        }
    }

    /**
     * Injector for VisitorsInvitedTipsActivity through BaseActivity.
     */
    public final class VisitorsInvitedTipsSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (VisitorsInvitedTipsActivity) instance;
            // The shared factory also holds VisitorsInvitedPresenterBase, backed by the common
            // repository.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Fresh VisitorsInvitedTipsSubcomponent per call.
     */
    public final class VisitorsInvitedTipsSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((VisitorsInvitedTipsActivity) instance);
            return new VisitorsInvitedTipsSubcomponent();
        }
    }

    /**
     * Injector for VisitorsInvitedActivity.
     */
    public final class VisitorsInvitedSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (VisitorsInvitedActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Each injection allocates its own 82-entry map.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or a wrong type fails before construction.
     */
    public final class VisitorsInvitedSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((VisitorsInvitedActivity) instance);
            return new VisitorsInvitedSubcomponent();
        }
    }

    /**
     * Injector for FindPasswordSetActivity through BaseActivity.
     */
    public final class FindPasswordSetSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (FindPasswordSetActivity) instance;
            // Same memoized factory as the login and register screens.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a new FindPasswordSetSubcomponent after validation.
     */
    public final class FindPasswordSetSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((FindPasswordSetActivity) instance);
            return new FindPasswordSetSubcomponent();
        }
    }

    /**
     * Injector for FindPasswordVerificationActivity.
     */
    public final class FindPasswordVerificationSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (FindPasswordVerificationActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Activity-only dispatcher map.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Rejects null or a non-FindPasswordVerificationActivity.
     */
    public final class FindPasswordVerificationSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((FindPasswordVerificationActivity) instance);
            return new FindPasswordVerificationSubcomponent();
        }
    }

    /**
     * Injector for RegisterTipsActivity through BaseActivity.
     */
    public final class RegisterTipsSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (RegisterTipsActivity) instance;
            // The factory resolves app.ui.auth.ProtocolViewModel, served by the common repository.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Stateless RegisterTipsSubcomponent per call.
     */
    public final class RegisterTipsSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((RegisterTipsActivity) instance);
            return new RegisterTipsSubcomponent();
        }
    }

    /**
     * Injector for PropertyEvaluationActivity.
     */
    public final class PropertyEvaluationSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (PropertyEvaluationActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // A new map each time this activity is injected.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or a wrong type throws before construction.
     */
    public final class PropertyEvaluationSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PropertyEvaluationActivity) instance);
            return new PropertyEvaluationSubcomponent();
        }
    }

    /**
     * Injector for PaymentRecordsActivity through BaseActivity.
     */
    public final class PaymentRecordsSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (PaymentRecordsActivity) instance;
            // The shared factory resolves ParkingOwingPresenter from the parking repository.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a fresh PaymentRecordsSubcomponent.
     */
    public final class PaymentRecordsSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((PaymentRecordsActivity) instance);
            return new PaymentRecordsSubcomponent();
        }
    }

    /**
     * Injector for OnlinePaymentActivity.
     */
    public final class OnlinePaymentSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (OnlinePaymentActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // No fragment keys in this dispatcher.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Rejects null or a non-OnlinePaymentActivity.
     */
    public final class OnlinePaymentSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((OnlinePaymentActivity) instance);
            return new OnlinePaymentSubcomponent();
        }
    }

    /**
     * Injector for SystematicNotificationActivity through BaseActivity.
     */
    public final class SystematicNotificationSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (SystematicNotificationActivity) instance;
            // Same factory object as the message notification screen.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * New SystematicNotificationSubcomponent per lookup.
     */
    public final class SystematicNotificationSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((SystematicNotificationActivity) instance);
            return new SystematicNotificationSubcomponent();
        }
    }

    /**
     * Injector for MessageNotificationActivity.
     */
    public final class MessageNotificationSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (MessageNotificationActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Fresh 82-entry activity map.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Validates the activity and returns a stateless injector.
     */
    public final class MessageNotificationSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((MessageNotificationActivity) instance);
            return new MessageNotificationSubcomponent();
        }
    }

    /**
     * Injector for ProtocolActivity through BaseActivity.
     */
    public final class ProtocolSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (ProtocolActivity) instance;
            // Shared factory; app.ui.auth.LoginViewModel in it is backed by the account
            // repository.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or a wrong type fails before construction.
     */
    public final class ProtocolSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((ProtocolActivity) instance);
            return new ProtocolSubcomponent();
        }
    }

    /**
     * Injector for RegisterActivity.
     */
    public final class RegisterSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (RegisterActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // Activity-only dispatcher for this screen.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a new RegisterSubcomponent after the checks.
     */
    public final class RegisterSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((RegisterActivity) instance);
            return new RegisterSubcomponent();
        }
    }

    /**
     * Injector for ReleasePassActivity through BaseActivity.
     */
    public final class ReleasePassSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (ReleasePassActivity) instance;
            // The same memoized factory every screen receives.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Rejects null or a non-ReleasePassActivity.
     */
    public final class ReleasePassSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((ReleasePassActivity) instance);
            return new ReleasePassSubcomponent();
        }
    }

    /**
     * Injector for LoginActivity.
     */
    public final class LoginSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (LoginActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // A new map per injection, activities only.
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Fresh LoginSubcomponent per call.
     */
    public final class LoginSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((LoginActivity) instance);
            return new LoginSubcomponent();
        }
    }

    /**
     * Injector for GuideActivity through BaseActivity.
     */
    public final class GuideSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (GuideActivity) instance;
            // The factory resolves guide.GuideViewModel among its entries.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Null or a wrong type fails before construction.
     */
    public final class GuideSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((GuideActivity) instance);
            return new GuideSubcomponent();
        }
    }

    /**
     * Injector for SplashActivity.
     */
    public final class SplashSubcomponent implements AndroidInjector {
        @Override
        public final void inject(Object instance) {
            BaseActivity activity = (SplashActivity) instance;
            // If no screen has been injected yet, this get() is the one that creates the memoized
            // view-model factory.
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            Map map = AppComponent.this.activityInjectorFactories();
            Map map1 = Collections.emptyMap();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, map1);
        }
    }

    /**
     * Returns a stateless SplashSubcomponent after validation.
     */
    public final class SplashSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((SplashActivity) instance);
            return new SplashSubcomponent();
        }
    }

    /**
     * Injector for MainActivity that, like the report-event-list injector, registers five fragment
     * classes next to the 82 activities; its fragment factories are separate classes from those
     * nested in ReportEventListSubcomponent.
     */
    public final class MainSubcomponent implements AndroidInjector {
        /**
         * Providers scoped to this subcomponent instance; every get() creates a new fragment
         * factory bound to it.
         */
        public Provider<AndroidInjector.Factory<?>> homeFragmentFactoryProvider = () -> new HomeFragmentSubcomponentFactory();
        public Provider<AndroidInjector.Factory<?>> serviceFragmentFactoryProvider = () -> new ServiceFragmentSubcomponentFactory();
        public Provider<AndroidInjector.Factory<?>> communityFragmentFactoryProvider = () -> new CommunityFragmentSubcomponentFactory();
        public Provider<AndroidInjector.Factory<?>> mineFragmentFactoryProvider = () -> new MineFragmentSubcomponentFactory();
        public Provider<AndroidInjector.Factory<?>> accessFragmentFactoryProvider = () -> new AccessFragmentSubcomponentFactory();

        @Override
        public final void inject(Object instance) {
            // A non-MainActivity throws here before any assignment.
            BaseActivity activity = (MainActivity) instance;
            activity.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            // 82 activity entries plus five fragments. This list duplicates
            // activityInjectorFactories by hand and has to change with it.
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(87);
            map.put(MainActivity.class, AppComponent.this.mainSubcomponentFactoryProvider);
            map.put(SplashActivity.class, AppComponent.this.splashSubcomponentFactoryProvider);
            map.put(GuideActivity.class, AppComponent.this.guideSubcomponentFactoryProvider);
            map.put(LoginActivity.class, AppComponent.this.loginSubcomponentFactoryProvider);
            map.put(ReleasePassActivity.class, AppComponent.this.releasePassSubcomponentFactoryProvider);
            map.put(RegisterActivity.class, AppComponent.this.registerSubcomponentFactoryProvider);
            map.put(ProtocolActivity.class, AppComponent.this.protocolSubcomponentFactoryProvider);
            map.put(MessageNotificationActivity.class, AppComponent.this.messageNotificationSubcomponentFactoryProvider);
            map.put(SystematicNotificationActivity.class, AppComponent.this.systematicNotificationSubcomponentFactoryProvider);
            map.put(OnlinePaymentActivity.class, AppComponent.this.onlinePaymentSubcomponentFactoryProvider);
            map.put(PaymentRecordsActivity.class, AppComponent.this.paymentRecordsSubcomponentFactoryProvider);
            map.put(PropertyEvaluationActivity.class, AppComponent.this.propertyEvaluationSubcomponentFactoryProvider);
            map.put(RegisterTipsActivity.class, AppComponent.this.registerTipsSubcomponentFactoryProvider);
            map.put(FindPasswordVerificationActivity.class, AppComponent.this.findPasswordVerificationSubcomponentFactoryProvider);
            map.put(FindPasswordSetActivity.class, AppComponent.this.findPasswordSetSubcomponentFactoryProvider);
            map.put(VisitorsInvitedActivity.class, AppComponent.this.visitorsInvitedSubcomponentFactoryProvider);
            map.put(VisitorsInvitedTipsActivity.class, AppComponent.this.visitorsInvitedTipsSubcomponentFactoryProvider);
            map.put(PropertyEvaluationTipsActivity.class, AppComponent.this.propertyEvaluationTipsSubcomponentFactoryProvider);
            map.put(HousekeeperMessageActivity.class, AppComponent.this.housekeeperMessageSubcomponentFactoryProvider);
            map.put(SelectPropertyActivity.class, AppComponent.this.selectPropertySubcomponentFactoryProvider);
            map.put(SelectCityActivity.class, AppComponent.this.selectCitySubcomponentFactoryProvider);
            map.put(MineSettingActivity.class, AppComponent.this.mineSettingSubcomponentFactoryProvider);
            map.put(MineEditInfoActivity.class, AppComponent.this.mineEditInfoSubcomponentFactoryProvider);
            map.put(ProductRecommendActivity.class, AppComponent.this.productRecommendSubcomponentFactoryProvider);
            map.put(MineHouseActivity.class, AppComponent.this.mineHouseSubcomponentFactoryProvider);
            map.put(BuildingKeyActivity.class, AppComponent.this.buildingKeySubcomponentFactoryProvider);
            map.put(HistoricalDetailsActivity.class, AppComponent.this.historicalDetailsSubcomponentFactoryProvider);
            map.put(HistoryListActivity.class, AppComponent.this.historyListSubcomponentFactoryProvider);
            map.put(MineAddHouseActivity.class, AppComponent.this.mineAddHouseSubcomponentFactoryProvider);
            map.put(MineCarActivity.class, AppComponent.this.mineCarSubcomponentFactoryProvider);
            map.put(AuthorityManagerActivity.class, AppComponent.this.authorityManagerSubcomponentFactoryProvider);
            map.put(MyReportRepairActivity.class, AppComponent.this.myReportRepairSubcomponentFactoryProvider);
            map.put(PropertyPayTipInfoActivity.class, AppComponent.this.propertyPayTipInfoSubcomponentFactoryProvider);
            map.put(MineHouseOrderActivity.class, AppComponent.this.mineHouseOrderSubcomponentFactoryProvider);
            map.put(SelectLocationActivity.class, AppComponent.this.selectLocationSubcomponentFactoryProvider);
            map.put(MainSpaceSelectActivity.class, AppComponent.this.mainSpaceSelectSubcomponentFactoryProvider);
            map.put(SecondSpaceSelectActivity.class, AppComponent.this.secondSpaceSelectSubcomponentFactoryProvider);
            map.put(ThirdSpaceSelectActivity.class, AppComponent.this.thirdSpaceSelectSubcomponentFactoryProvider);
            map.put(SelectPicActivity.class, AppComponent.this.selectPicSubcomponentFactoryProvider);
            map.put(PrePayRechargeActivity.class, AppComponent.this.prePayRechargeSubcomponentFactoryProvider);
            map.put(PropertyPaymentRecordActivity.class, AppComponent.this.propertyPaymentRecordSubcomponentFactoryProvider);
            map.put(RepairTipsActivity.class, AppComponent.this.repairTipsSubcomponentFactoryProvider);
            map.put(PropertySpecialEventsActivity.class, AppComponent.this.propertySpecialEventsSubcomponentFactoryProvider);
            map.put(PropertyNoticeActivity.class, AppComponent.this.propertyNoticeSubcomponentFactoryProvider);
            map.put(WebViewActivity.class, AppComponent.this.webViewSubcomponentFactoryProvider);
            map.put(HousekeepingActivity.class, AppComponent.this.housekeepingSubcomponentFactoryProvider);
            map.put(CommodityDetailsActivity.class, AppComponent.this.commodityDetailsSubcomponentFactoryProvider);
            map.put(ConfirmOrderActivity.class, AppComponent.this.confirmOrderSubcomponentFactoryProvider);
            map.put(AddressAdministrationActivity.class, AppComponent.this.addressAdministrationSubcomponentFactoryProvider);
            map.put(EditAddressActivity.class, AppComponent.this.editAddressSubcomponentFactoryProvider);
            map.put(OrderDetailsActivity.class, AppComponent.this.orderDetailsSubcomponentFactoryProvider);
            map.put(MyOrderActivity.class, AppComponent.this.myOrderSubcomponentFactoryProvider);
            map.put(BluetoothKeySelectActivity.class, AppComponent.this.bluetoothKeySelectSubcomponentFactoryProvider);
            map.put(RefundActivity.class, AppComponent.this.refundSubcomponentFactoryProvider);
            // ReportEventListActivity stays an ordinary activity entry here; its own injector adds
            // its fragment keys separately.
            map.put(ReportEventListActivity.class, AppComponent.this.reportEventListSubcomponentFactoryProvider);
            map.put(ReportEventDetailsActivity.class, AppComponent.this.reportEventDetailsSubcomponentFactoryProvider);
            map.put(PictureBrowsingActivity.class, AppComponent.this.pictureBrowsingSubcomponentFactoryProvider);
            map.put(ParkingPaymentResultActivity.class, AppComponent.this.parkingPaymentResultSubcomponentFactoryProvider);
            map.put(LoginCheckActivity.class, AppComponent.this.loginCheckSubcomponentFactoryProvider);
            map.put(FaceCollectionInfoActivity.class, AppComponent.this.faceCollectionInfoSubcomponentFactoryProvider);
            map.put(FaceRegistrationActivity.class, AppComponent.this.faceRegistrationSubcomponentFactoryProvider);
            map.put(FaceDataManageActivity.class, AppComponent.this.faceDataManageSubcomponentFactoryProvider);
            map.put(FaceKeySelectActivity.class, AppComponent.this.faceKeySelectSubcomponentFactoryProvider);
            map.put(EvaluateActivity.class, AppComponent.this.evaluateSubcomponentFactoryProvider);
            map.put(OrderPaymentResultActivity.class, AppComponent.this.orderPaymentResultSubcomponentFactoryProvider);
            map.put(PrivacyPolicyActivity.class, AppComponent.this.privacyPolicySubcomponentFactoryProvider);
            map.put(CloseAnAccountActivity.class, AppComponent.this.closeAnAccountSubcomponentFactoryProvider);
            map.put(EvaluateOrdersActivity.class, AppComponent.this.evaluateOrdersSubcomponentFactoryProvider);
            map.put(AppointmentTimeActivity.class, AppComponent.this.appointmentTimeSubcomponentFactoryProvider);
            map.put(PropertyInvoiceActivity.class, AppComponent.this.propertyInvoiceSubcomponentFactoryProvider);
            map.put(InvoiceDetailActivity.class, AppComponent.this.invoiceDetailSubcomponentFactoryProvider);
            map.put(OpenInvoiceActivity.class, AppComponent.this.openInvoiceSubcomponentFactoryProvider);
            map.put(SelectInvoiceTitleActivity.class, AppComponent.this.selectInvoiceTitleSubcomponentFactoryProvider);
            map.put(NewInvoiceTitleActivity.class, AppComponent.this.newInvoiceTitleSubcomponentFactoryProvider);
            map.put(HousekeepingComplaintActivity.class, AppComponent.this.housekeepingComplaintSubcomponentFactoryProvider);
            map.put(MessageDetailsActivity.class, AppComponent.this.messageDetailsSubcomponentFactoryProvider);
            map.put(EditCarActivity.class, AppComponent.this.editCarSubcomponentFactoryProvider);
            map.put(SysPermissionActivity.class, AppComponent.this.sysPermissionSubcomponentFactoryProvider);
            map.put(LogOffActivity.class, AppComponent.this.logOffSubcomponentFactoryProvider);
            map.put(ButlerTeamActivity.class, AppComponent.this.butlerTeamSubcomponentFactoryProvider);
            map.put(ButlerDetailActivity.class, AppComponent.this.butlerDetailSubcomponentFactoryProvider);
            map.put(PublishButlerMsgActivity.class, AppComponent.this.publishButlerMsgSubcomponentFactoryProvider);
            // The four main fragments and ReportListFragment resolve through this subcomponent's
            // own fields.
            map.put(com.meltavex.owner.ui.main.HomeMainFragment.class, homeFragmentFactoryProvider);
            map.put(com.meltavex.owner.ui.main.ServiceFragment.class, serviceFragmentFactoryProvider);
            map.put(com.meltavex.owner.ui.main.CommunityFragment.class, communityFragmentFactoryProvider);
            map.put(com.meltavex.owner.ui.main.MineFragment.class, mineFragmentFactoryProvider);
            map.put(app.report.evaluate.ReportListFragment.class, accessFragmentFactoryProvider);
            // The map has 87 puts, so the unmodifiable branch is taken.
            Map map1 = map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
            Map map2 = Collections.emptyMap();
            // MainActivity's dispatcher now covers its five fragment classes along with the
            // activities.
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(map1, map2);
        }

        /**
         * Sets the shared factory on a ReportListFragment hosted under MainActivity; no dispatcher
         * is given to the fragment.
         */
        public final class AccessFragmentSubcomponent implements AndroidInjector {
            @Override
            public final void inject(Object instance) {
                ((app.report.evaluate.ReportListFragment) instance).viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            }
        }

        /**
         * Rejects null or a non-ReportListFragment, then builds the injector.
         */
        public final class AccessFragmentSubcomponentFactory implements AndroidInjector.Factory {
            @Override
            public final AndroidInjector create(Object instance) {
                Objects.requireNonNull((app.report.evaluate.ReportListFragment) instance);
                return new AccessFragmentSubcomponent();
            }
        }

        /**
         * Sets the shared factory on a MineFragment under MainActivity.
         */
        public final class MineFragmentSubcomponent implements AndroidInjector {
            @Override
            public final void inject(Object instance) {
                ((com.meltavex.owner.ui.main.MineFragment) instance).viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            }
        }

        /**
         * New MineFragmentSubcomponent per lookup, holding no fragment reference.
         */
        public final class MineFragmentSubcomponentFactory implements AndroidInjector.Factory {
            @Override
            public final AndroidInjector create(Object instance) {
                Objects.requireNonNull((com.meltavex.owner.ui.main.MineFragment) instance);
                return new MineFragmentSubcomponent();
            }
        }

        /**
         * Sets the shared factory on a CommunityFragment.
         */
        public final class CommunityFragmentSubcomponent implements AndroidInjector {
            @Override
            public final void inject(Object instance) {
                ((com.meltavex.owner.ui.main.CommunityFragment) instance).viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            }
        }

        /**
         * Type and null checks for CommunityFragment precede construction.
         */
        public final class CommunityFragmentSubcomponentFactory implements AndroidInjector.Factory {
            @Override
            public final AndroidInjector create(Object instance) {
                Objects.requireNonNull((com.meltavex.owner.ui.main.CommunityFragment) instance);
                return new CommunityFragmentSubcomponent();
            }
        }

        /**
         * Sets the shared factory on a ServiceFragment.
         */
        public final class ServiceFragmentSubcomponent implements AndroidInjector {
            @Override
            public final void inject(Object instance) {
                ((com.meltavex.owner.ui.main.ServiceFragment) instance).viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            }
        }

        /**
         * Returns a stateless ServiceFragmentSubcomponent.
         */
        public final class ServiceFragmentSubcomponentFactory implements AndroidInjector.Factory {
            @Override
            public final AndroidInjector create(Object instance) {
                Objects.requireNonNull((com.meltavex.owner.ui.main.ServiceFragment) instance);
                return new ServiceFragmentSubcomponent();
            }
        }

        /**
         * HomeMainFragment receives only the shared view-model factory.
         */
        public final class HomeFragmentSubcomponent implements AndroidInjector {
            @Override
            public final void inject(Object instance) {
                ((com.meltavex.owner.ui.main.HomeMainFragment) instance).viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
            }
        }

        /**
         * A wrong type or null HomeMainFragment throws before creation.
         */
        public final class HomeFragmentSubcomponentFactory implements AndroidInjector.Factory {
            @Override
            public final AndroidInjector create(Object instance) {
                // The cast result is discarded; the returned injector keeps nothing from the
                // fragment.
                Objects.requireNonNull((com.meltavex.owner.ui.main.HomeMainFragment) instance);
                return new HomeFragmentSubcomponent();
            }
        }
    }

    /**
     * Entry reached through mainSubcomponentFactoryProvider when the App's dispatcher injects
     * MainActivity.
     */
    public final class MainSubcomponentFactory implements AndroidInjector.Factory {
        @Override
        public final AndroidInjector create(Object instance) {
            Objects.requireNonNull((MainActivity) instance);
            // A new MainSubcomponent per call gives that injection its own set of fragment-factory
            // providers.
            return new MainSubcomponent();
        }
    }
}
