/*
 * Drives the home screen and one-tap Bluetooth opening of the unit door. initData reads the cached
 * user and home info, builds the marquee, service list and shortcut tiles, and starts the
 * view-model loads. initView routes view-model LiveData and bus events to handler objects.
 * initDoorLock picks one of three lock back ends from the door supplier string, and openDoor
 * checks GPS, permission, keys and Bluetooth before handing off to that back end. Each back end
 * answers through its own listener callbacks, which stop the spinning door button, cancel the
 * 20-second timeout message, show a toast and log failures through openDoorComplete.
 */
package com.meltavex.owner.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalretec.miaodou.sdk.MiaodouKeyAgent;
import com.dalretec.miaodou.sdk.core.bluetooth.MDActionListener;
import com.dalretec.miaodou.sdk.core.model.BigSurprise;
import com.dalretec.miaodou.sdk.core.model.MDVirtualKey;
import com.meltavex.dnake_lib.DnakeManager;
import com.meltavex.logs_lib.CLogs;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.adapter.MultiTypeAdapter;
import com.meltavex.owner.bean.Banner;
import com.meltavex.owner.bean.KeyInfoBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.homeinfo.HomeInfoBean;
import com.meltavex.owner.bean.homeinfo.LifeData;
import com.meltavex.owner.db.AppDatabase;
import com.meltavex.owner.kt.ui.fitment.MultiActionClickListener;
import com.meltavex.owner.kt.ui.payment.PaymentOverviewActivity;
import com.meltavex.owner.manager.LopeManager;
import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.ui.life_services.HousekeepingActivity;
import com.meltavex.owner.ui.message_notification.MessageNotificationActivity;
import com.meltavex.owner.ui.parking_payment.MineCarActivity;
import com.meltavex.owner.ui.property_events.PropertyNoticeActivity;
import com.meltavex.owner.ui.property_events.PropertySpecialEventsActivity;
import com.meltavex.owner.ui.repair.MyReportRepairActivity;
import com.meltavex.owner.ui.select_property.SelectPropertyActivity;
import com.meltavex.owner.ui.splash.PrivacyPolicyActivity;
import com.meltavex.owner.ui.visitors_invited.HistoryListActivity;
import com.meltavex.owner.utils.AppUtils;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.PrefsUtil;
import com.meltavex.owner.utils.ToastUtil;
import com.meltavex.owner.utils.ValueHolder;
import com.meltavex.owner.utils.VersionUtils;
import com.meltavex.owner.widget.ImageCycleView;
import com.meltavex.owner.widget.MarqueeView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import app.base.BaseBindingFragment;
import app.databinding.HomeBaseBinding;
import io.reactivex.internal.functions.Functions;
import app.location2.LocationUtils;
import app.parking.ResultCallback;
import app.network.request.KeyInfoRequest;
import app.network.request.MainApiHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import rx.SchedulerProvider;
import app.statusbar.StatusBarUtil;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页.
 */
public class HomeMainFragment extends BaseBindingFragment<HomeMainViewModel, HomeBaseBinding> implements View.OnClickListener, View.OnLongClickListener, MDActionListener, DnakeManager.DnakeListener, LopeManager.LopeCallback {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Filled in initData from the cached user and shown as the subtitle when it is not empty.
     */
    public String communityName;

    public UserInfoBean userInfo;

    //门锁相关
    public BluetoothAdapter bluetoothAdapter;

    /**
     * Set in initDoorLock from the cached home info. "ikey" selects LopeManager, "dnake" selects
     * DnakeManager, and any other non-empty value selects MiaodouKeyAgent. Empty means no lock is
     * configured, and openDoor then asks the user to retry.
     */
    public String doorSupplier;//设备供应商

    public DnakeManager dnakeManager;

    public IWXAPI wxApi;

    public RxPermissions rxPermissions;

    public boolean pendingPermissionRequest;

    /**
     * Read on each tap of the door button. When false, the tap goes to the location-permission
     * flow instead of openDoor.
     */
    public boolean permissionGranted;

    public TextView marqueeTextView;

    public MultiTypeAdapter serviceAdapter;

    public ArrayList serviceItems;

    /**
     * Set to null on every tap of the door button. openDoorComplete logs a non-null value as a
     * targeted open and records it under "key".
     */
    public String assignedKey;

    public ImageCycleView imageCycleView;

    public List<Banner> banners;

    /**
     * Both openDoor and onLongClick require this list to be non-empty. onLongClick also passes it
     * whole to the key picker.
     */
    public ArrayList<KeyInfoBean> keyList = new ArrayList<>();//蓝牙钥匙列表
    public ArrayList cachedKeyList = new ArrayList<>();
    public ArrayList scannedKeyList = new ArrayList<>();
    /**
     * Each element is cast to ValueHolder in openDoor, and its value is sent to
     * DnakeManager.unlock. An empty list with the "dnake" supplier ends the attempt with a
     * device-mismatch toast.
     */
    public ArrayList doorKeyList = new ArrayList<>();//属于本门的蓝牙钥匙列表

    /**
     * Used as the userName of every mini-program launch request built in onItemClicked.
     */
    public String miniProgramUserName = "YOUR_MINI_PROGRAM_ID";

    public String[] shoppingLinkNames = {"N_shoppinglink1", "N_shoppinglink2", "N_shoppinglink3"};

    /**
     * Passed to RxPermissions.requestEach, which emits one result per entry.
     */
    public String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};

    public HomeMainFragment() {
        new ArrayList<>();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home_main;
    }

    /**
     * Registers three bus event codes and four view-model LiveData streams, each with its own
     * handler object built with a distinct index. This fragment is the owner of all of them.
     */
    @Override
    public final void initView() {

        RxBus.subscribe(8, this, new HomeEventHandler(this, 0));
        RxBus.subscribe(15, this, new HomeEventHandler(this, 1));
        RxBus.subscribe(11, this, new HomeEventHandler(this, 2));

        viewModel.keyInfoList.observe(this, new HomeLiveDataObserver(this, 0));
        viewModel.hasMessages.observe(this, new HomeLiveDataObserver(this, 1));
        viewModel.banners.observe(this, new HomeLiveDataObserver(this, 2));
        viewModel.activities.observe(this, new HomeLiveDataObserver(this, 3));

    }

    /**
     * Order matters here. dnakeManager must exist before initDoorLock, which calls its init for
     * the "dnake" supplier, and onResume and onDestroy use it unconditionally. userInfo must also
     * be read before initDoorLock, which skips the key request when it is null.
     */
    @Override
    public final void initData() {


        dnakeManager = new DnakeManager(getContext());
        dnakeManager.setListener(this);

        StatusBarUtil.setTranslucentStatus(getActivity(), binding.containerSixth);
        StatusBarUtil.setDarkStatusIcon(this.getActivity());



        rxPermissions = new RxPermissions(this);

        {
            //要调微信SDK的API，需要传入Context和微信开发平台分配的AppID
            wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");

        }

        // May be null when no user is cached. In that case no community name, notifications, ads
        // or feed are loaded.
        userInfo = LocationUtils.getUserInfo();

        //公告跑马灯初始化
        marqueeTextView = new TextView(getContext());
        marqueeTextView.setTextSize(15);
        marqueeTextView.setTextColor(Color.BLACK);
        marqueeTextView.setText("");

        binding.marqueeView.setScrollSpeed(3);
        binding.marqueeView.setScrollDirection(2);
        binding.marqueeView.setViewMargin(0);
        binding.marqueeView.addItem(marqueeTextView);

        //开始滚动
        MarqueeView marqueeView = binding.marqueeView;
        // Starts scrolling by hand. Removing pending runs first keeps the view from being queued
        // twice as its own Runnable. The offset resets to contentWidth when scrollDirection is 1,
        // and to 0 otherwise.
        marqueeView.removeCallbacks(marqueeView);
        marqueeView.scrollOffset = marqueeView.scrollDirection == 1 ? marqueeView.contentWidth : 0;
        marqueeView.post(marqueeView);

        // The adapter keeps this list, so it has to exist before the adapter is built.
        serviceItems = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listView.setLayoutManager(layoutManager);
        serviceAdapter = new MultiTypeAdapter(serviceItems, 8);
        //设置adapter
        binding.listView.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(new HomeEventHandler(this, 3));

        binding.imagesView.setOnClickItemListener(new HomeEventHandler(this, 4));

        binding.iconFifth.setOnClickListener(new ButtonClickListener(this, 0));

        // The survey entry shows only when a survey link is stored. A null or empty link hides it.
        binding.frameBottom.setVisibility(TextUtils.isEmpty(LocationUtils.getSurveyLink()) ? View.GONE : View.VISIBLE);
        binding.iconEighth.setOnClickListener(new ButtonClickListener(this, 1));
        binding.iconFourth.setOnClickListener(new ButtonClickListener(this, 2));
        HomeInfoBean homeInfo = LocationUtils.getHomeInfo();
        // Shown only when cached home info exists and its survey flag is exactly 1. Any other
        // flag, or no home info, hides it.
        binding.containerFrame.setVisibility(homeInfo != null && homeInfo.getIs_wyry_survey() == 1 ? View.VISIBLE : View.GONE);
        binding.iconSixth.setOnClickListener(new ButtonClickListener(this, 3));

        // These views share onClick, which dispatches on the view id.
        binding.iconSecond.setOnClickListener(this);//我的房屋
        binding.containerFourth.setOnClickListener(this);//物业缴费
        binding.containerThird.setOnClickListener(this);//停车缴费
        binding.containerSecond.setOnClickListener(this);//报事报修
        binding.containerFifth.setOnClickListener(this);//来访邀请
        binding.iconFirst.setOnClickListener(this);//物业公告
        binding.containerBottom.setOnClickListener(this);//物业活动
        binding.titleSecondView.setOnClickListener(this);//点击切换楼盘
        binding.subtitleView.setOnClickListener(this);
        binding.getRoot().findViewById(R.id.keleyi_img).setOnClickListener(this);//消息通知
        // The door button takes both gestures: a tap runs the permission check and then openDoor,
        // and a long press opens the key picker.
        binding.iconSeventh.setOnClickListener(this);//开单元门，点击
        binding.iconSeventh.setOnLongClickListener(this);//开单元门，长按
        binding.refreshLayout.setOnRefreshListener(new HomeEventHandler(this, 5));//下拉刷新

        initDoorLock();

        if (userInfo != null) {

            this.communityName = LocationUtils.getCommunityName(userInfo);
            if (!TextUtils.isEmpty(this.communityName)) {
                binding.subtitleView.setText(this.communityName);
            }


            //更新消息提示
            viewModel.loadNotifications(userInfo.getUser_id(), "1");

            // Ads and the notice feed both need the user's space, so the first feed page is
            // requested only once a space is known.
            if (userInfo.getUserSpace() != null) {

                binding.iconThird.setVisibility(View.GONE);
                viewModel.loadAds(userInfo.getUserSpace().getPksmallarea(), userInfo.getUserSpace().getServicecenter_id());
                UserSpaceBean userSpace = userInfo.getUserSpace();
                viewModel.loadFeed("notice", userInfo.getUser_id(), "-1", userSpace.getBudding_id(), userSpace.getPksmallarea(), userSpace.getServicecenter_id(), String.valueOf(1));
            }

        }

    }

    /**
     * Every tap first checks privacy consent, which opens the privacy screen when it is missing. A
     * failed login check ends handling. The payment, parking, repair and visitor tiles also
     * require a house in the same area, and show the auth dialog otherwise. Most destinations log
     * an analytics event before their activity starts.
     */
    @Override
    public final void onClick(View view) {

        if (!LocationUtils.hasAgreedPrivacy()) {
            AppUtils.startActivityClearTop(getContext(), PrivacyPolicyActivity.class);
        }
        if (!LocationUtils.checkLogin(getContext())) return;

        Intent intent;

        switch (view.getId()) {

            // Both title views and the house icon lead to the same property selector.
            case R.id.title_second_view:
            case R.id.subtitle_view_2:
            case R.id.icon_second://我的房屋内容
                MobclickAgent.onEvent(getContext(), "N_repositioning");
                intent = new Intent(getContext(), SelectPropertyActivity.class);
                startActivity(intent);
                break;
            case R.id.container_fourth://物业缴费内容
                if (!LocationUtils.hasHouseInSameArea()) {
                    DialogUtils.showAuthDialog(getContext());
                }else {
                    MobclickAgent.onEvent(getContext(), "N_Propertypayment");
                    intent = new Intent(getContext(), PaymentOverviewActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.container_third://停车缴费
                if (!LocationUtils.hasHouseInSameArea()) {
                    DialogUtils.showAuthDialog(getContext());
                }else {
                    MobclickAgent.onEvent(getContext(), "N_parkingpayment");
                    intent = new Intent(getContext(), MineCarActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.container_second: //物业报修
                if (!LocationUtils.hasHouseInSameArea()) {
                    DialogUtils.showAuthDialog(getContext());
                }else {
                    MobclickAgent.onEvent(getContext(), "N_repair");
                    intent = new Intent(getContext(), MyReportRepairActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.icon_first:   //物业公告
                MobclickAgent.onEvent(getContext(), "N_propertyNotice");
                intent = new Intent(getContext(), PropertyNoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.container_fifth: //来访邀请
                if (!LocationUtils.hasHouseInSameArea()) {
                    DialogUtils.showAuthDialog(getContext());
                }else {
                    MobclickAgent.onEvent(getContext(), "N_visitorinvitation");
                    intent = new Intent(getContext(), HistoryListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.container_bottom: //物业活动
                MobclickAgent.onEvent(getContext(), "N_campaign");
                intent = new Intent(getContext(), PropertySpecialEventsActivity.class);
                startActivity(intent);
                break;
            case R.id.keleyi_img: //消息通知
                intent = new Intent(getContext(), MessageNotificationActivity.class);
                startActivity(intent);
                break;
            // A stored KEY_LOCATION_PERMISSION preference goes straight to the system request.
            // Otherwise a bottom sheet is shown that neither an outside tap nor back can dismiss.
            // Its "no" view dismisses it, and its button hands the sheet to
            // MultiActionClickListener with action 5.
            case R.id.icon_seventh: //开单元门
                assignedKey = null;
                if (!permissionGranted) {
                    if (PrefsUtil.getPrefBoolean(App.instance.getApplicationContext(), "KEY_LOCATION_PERMISSION"))
                        requestLocationPermission();
                    else {

                        BottomSheetDialog dialog1 = new BottomSheetDialog(requireContext(), R.style.MyBottomSheetDialog);
                        View mOneVoiceView = getLayoutInflater().inflate(R.layout.dialog_location_permission, null, false);
                        TextView mNoView = (TextView) mOneVoiceView.findViewById(R.id.no);
                        Button mYesView = (Button) mOneVoiceView.findViewById(R.id.close);
                        // The shared layout is reused by showing its second section and hiding the
                        // top and fourth ones.
                        mOneVoiceView.findViewById(R.id.second).setVisibility(View.VISIBLE);
                        mOneVoiceView.findViewById(R.id.top).setVisibility(View.GONE);
                        mOneVoiceView.findViewById(R.id.fourth).setVisibility(View.GONE);
                        dialog1.setCanceledOnTouchOutside(false);
                        dialog1.setCancelable(false);// 设置点击屏幕不消失
                        mNoView.setOnClickListener(new BottomSheetDismissListener(dialog1, 0));
                        mYesView.setOnClickListener(new MultiActionClickListener(this, dialog1, 5));

                        dialog1.setContentView(mOneVoiceView);
                        dialog1.show();
                    }
                } else {
                    openDoor();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开单元门.
     */
    public final void openDoor() {

        // Repeated taps are ignored while the button still spins, because the animation doubles as
        // the in-progress flag.
        if (binding.iconSeventh.getAnimation() != null)
            return;

        boolean locationServiceOpen = false;

        LocationManager locationManager
                = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Permission is checked only when GPS is on. With GPS off, the settings screen opens and
        // the method returns without checking permission.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            int result = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (result == PackageManager.PERMISSION_GRANTED)
                locationServiceOpen = true;
            else {
                //没有权限的话，提示
                AppUtils.showSimpleDialog(getContext(), getString(R.string.permission_location));
            }
        } else {
            ToastUtil.showMessageAsync("系统检测到未开启GPS定位服务");
            // 开启定位服务
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 1315);
        }

        if (!locationServiceOpen)
            return;

        UserSpaceBean userSpaceBean = LocationUtils.getUserSpace();
        String housetype = null != userSpaceBean ? userSpaceBean.getHousetype() : null;
        if ("GG".equals(housetype)){
            ToastUtil.showMessageAsync("请先在“我的”切换回房屋后再点击开门按钮");
        }else {
            if(keyList!=null && keyList.size()>0){

                if(TextUtils.isEmpty(doorSupplier)){
                    ToastUtil.showMessageAsync("正在初始化钥匙，请重试！");
                    // With keys present but no supplier yet, code 23 is published with TRUE and
                    // the method returns before any animation starts.
                    RxBus.publish(23, Boolean.TRUE);
                } else {

                    // The animation is both set and started, so getAnimation returns it. The gates
                    // here and in onLongClick and timeoutHandler read it.
                    Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
                    binding.iconSeventh.setAnimation(operatingAnim);
                    binding.iconSeventh.startAnimation(operatingAnim);

                    //防止开蓝牙之后长时间停留在开门页面，20s之后关闭开门按钮动画
                    timeoutHandler.sendEmptyMessageDelayed(1, 20000L);

                    if (bluetoothAdapter == null) {
                        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    }
                    // Dispatch order: "dnake" needs a non-empty doorKeyList, and "imiaodou" needs
                    // MiaodouKeyAgent.keyList to be non-null. Everything else falls through to
                    // LopeManager, including "imiaodou" when that agent list is null.
                    if (bluetoothAdapter.isEnabled() ) {
                        //狄耐克
                        if("dnake".equals(doorSupplier)){

                            // No back-end callback will follow here, so the spin and timeout are
                            // undone immediately.
                            if(doorKeyList.size()==0){
                                binding.iconSeventh.clearAnimation();
                                timeoutHandler.removeMessages(1);
                                ToastUtil.showMessageAsync("设备不匹配！");
                            }else{
                                MobclickAgent.onEvent(getContext(), "N_dnakeOpenDoor");
                                viewModel.unlockDoor("opendoor");
                                // Copies each ValueHolder value in list order. For example, two
                                // door keys give a two-element array.
                                String[] keys = new String[doorKeyList.size()];
                                for(int i=0; i<doorKeyList.size(); i++){
                                    keys[i] = ((ValueHolder) doorKeyList.get(i)).value;
                                }
                                dnakeManager.unlock(keys);
                            }
                        }
                        //miaodou
                        else if("imiaodou".equals(doorSupplier) && MiaodouKeyAgent.keyList!=null) {
                            MobclickAgent.onEvent(getContext(), "N_miudouOpenDoor");
                            viewModel.unlockDoor("opendoor");
                            // Scan results arrive in findAvaliableKey, which opens the door, and
                            // the outcome comes back through onComplete or onError.
                            MiaodouKeyAgent.scanDevices();
                        }
                        //ikey
                        else {
                            MobclickAgent.onEvent(getContext(), "N_ikeyOpenDoor");
                            viewModel.unlockDoor("opendoor");
                            LopeManager.getInstance().startScan();
                        }
                    } else {


                        // With Bluetooth off, the spin and timeout are cleared before asking the
                        // system to enable Bluetooth with request code 1. A SecurityException from
                        // that request is swallowed, so the toast still shows.
                        timeoutHandler.removeMessages(1);
                        binding.iconSeventh.clearAnimation();

                        //开启蓝牙
                        try{
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, 1);
                        }catch (SecurityException e){

                        }

                        ToastUtil.showMessageAsync("亲！没开蓝牙");

                    }

                }
            }else{
                ToastUtil.showMessageAsync("没有钥匙！");
            }
        }
    }

    //请求定位权限
    @SuppressLint("CheckResult")
    public final void requestLocationPermission() {
        // Results for each permission go to HomeEventHandler index 6 and completion to index 7.
        // Errors are dropped by IGNORE_ERROR_17. The returned Disposable is not kept, which is why
        // CheckResult is suppressed.
        rxPermissions
                .requestEach(locationPermissions)
                .subscribe(new LambdaObserver<>(new HomeEventHandler(this, 6),
                        ButlerTeamCallbacks.IGNORE_ERROR_17,
                        new HomeEventHandler(this, 7),
                        Functions.emptyConsumer()));
    }

    /**
     * Opens an ad or life-service entry by its ads_url_type. "1" launches the release mini program
     * at ads_url, "2" opens ads_url in WebViewActivity, and "3" opens a campaign page or
     * housekeeping. Other types do nothing. Here, missing privacy consent returns at once.
     */
    public final void onItemClicked(LifeData lifeData, boolean openCampaign) {

        if (!LocationUtils.hasAgreedPrivacy()) {
            AppUtils.startActivityClearTop(getContext(), PrivacyPolicyActivity.class);
            return;
        }
        if (!LocationUtils.checkLogin(getContext()))
            return;

        switch (lifeData.ads_url_type) {
            case "1": {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = miniProgramUserName; // 填小程序原始id
                req.path = lifeData.ads_url;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                wxApi.sendReq(req);

                break;
            }
            case "2": {
                Intent intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtra("title", lifeData.title);
                intent.putExtra("url", lifeData.ads_url);
                startActivity(intent);
                break;
            }
            case "3":
                // Every type "3" entry needs a house in the same area. Without one, the auth
                // dialog is shown and nothing else happens.
                if (!LocationUtils.hasHouseInSameArea()) {
                    DialogUtils.showAuthDialog(getContext());
                    return;
                }
                if (openCampaign) {
                    MobclickAgent.onEvent(getContext(), "N_campaign");
                    // An empty ads_url falls back to the list of property events.
                    if (TextUtils.isEmpty(lifeData.ads_url)) {
                        startActivity(new Intent(getContext(), PropertySpecialEventsActivity.class));
                        break;
                    }
                    UserInfoBean userInfoBean = LocationUtils.getUserInfo();
                    if (userInfoBean == null) {
                        return;
                    }
                    String adsUrl = lifeData.ads_url;
                    // Adds the user id with the right separator. For example, "page?a=1" becomes
                    // "page?a=1&user_id=42", and "page" becomes "page?user_id=42".
                    String link = (adsUrl.contains("?") ? adsUrl + "&" : adsUrl + "?") + "user_id=" + userInfoBean.getUser_id();
                    // Service center and community ids are added only when the user has a space.
                    if (userInfoBean.getUserSpace() != null) {
                        link = link + "&sc_id=" + userInfoBean.getUserSpace().getServicecenter_id()
                                + "&com_id=" + userInfoBean.getUserSpace().getPksmallarea();
                    }
                    // The house id is appended for residents, and omitted for visitors.
                    String url = !LocationUtils.isVisitor(userInfoBean) ? link + "&house_id=" + LocationUtils.getHouseId() : link;
                    Intent intent = new Intent(requireActivity(), WebViewActivity.class);
                    intent.putExtra("title", lifeData.title);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    break;
                }
                if (!LocationUtils.hasHouseInSameArea()) {
                    DialogUtils.showAuthDialog(getContext());
                    break;
                }
                // A type "3" entry without openCampaign opens housekeeping.
                MobclickAgent.onEvent(getContext(), "N_Housekeepingservices_link1");
                startActivity(new Intent(getContext(), HousekeepingActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Initialises the back end named by the door supplier. Then, for a user with a space, it shows
     * keys cached in the local database and requests a fresh key list.
     */
    public final void initDoorLock() {

        // Falls back to empty when there is no home info, which skips back-end setup below.
        doorSupplier = LocationUtils.getHomeInfo() != null ? LocationUtils.getHomeInfo().getDoor_supplier() : "";

        //配置钥匙
        if (!TextUtils.isEmpty(doorSupplier)) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if ("ikey".equals(doorSupplier)) {
                LopeManager.getInstance().setContext(App.instance);
                LopeManager.getInstance().init();
                LopeManager.getInstance().setCallback(this);

            } else if ("dnake".equals(doorSupplier)) {
                dnakeManager.init();
            } else {
                MiaodouKeyAgent.registerBluetooth(getActivity());
                MiaodouKeyAgent.setMDActionListener(this);
            }

        }

        if (userInfo != null && userInfo.getUserSpace() != null) {
            // Cached keys are loaded only while keyList is empty. They go through the same
            // keyInfoList LiveData that initView observes, so they reach the screen the same way
            // as fetched keys.
            if (keyList.isEmpty()) {
                List<KeyInfoBean> keyInfoList = AppDatabase.getInstance(App.instance).roomDao().getAllKey();
                if (keyInfoList != null && !keyInfoList.isEmpty()) {
                    viewModel.keyInfoList.postValue(keyInfoList);
                }
            }

            //请求钥匙列表
            HomeMainViewModel presenter = viewModel;
            // The request sends client id, app version, community, device id and house id.
            HashMap params = new HashMap<>();
            params.put("c_id", "YOUR_CLIENT_ID");
            params.put("c_version", VersionUtils.getVersionName());
            params.put("c_pid", "2.0");
            params.put("c_communityid", LocationUtils.getPksmallarea());
            params.put("imei", LocationUtils.getUserUuid());
            params.put("house_id", LocationUtils.getHouseId());
            MainApiHolder apiHolder = presenter.repository;
            // Tracked in the view model's CompositeDisposable. Success goes to
            // HomeResponseConsumer index 0 and errors to ON_KEY_LIST_ERROR. RequestMax requests an
            // unbounded number of items.
            presenter.compositeDisposable.add(new KeyInfoRequest(apiHolder, apiHolder.app, params).asFlowable()
                    .compose(SchedulerProvider.applySchedulers(presenter.showLoading))
                    .subscribe(new HomeResponseConsumer(presenter, 0), ResultCallback.ON_KEY_LIST_ERROR,
                            Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
        }

    }

    /**
     * 防止开蓝牙之后长时间停留在开门页面，20s之后关闭开门按钮动画
     */
    public Handler timeoutHandler = new Handler() {
        // Only message 1 is handled. Result callbacks remove it when an attempt ends. If it fires
        // after the spin was already cleared, nothing is shown.
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                Animation anim = binding.iconSeventh.getAnimation();
                if(anim!=null){
                    binding.iconSeventh.clearAnimation();
                    ToastUtil.showMessageAsync("开门超时，请再靠近一点门口试试！");

                }
            }
        }
    };

    //开门日志上报
    public final void openDoorComplete(String msg) {
        // Called from each back end's failure path. It logs one map per attempt: community name,
        // supplier, open type, key for targeted opens, and the result text.
        HashMap<String, String> logsMap = new HashMap<>();
        String communityName;
        // A missing user and a missing community name both log "".
        if (LocationUtils.getUserInfo() == null || (communityName = LocationUtils.getCommunityName(LocationUtils.getUserInfo())) == null) {
            communityName = "";
        }
        logsMap.put("communityName", communityName);
        logsMap.put("doorKeyType", doorSupplier);
        logsMap.put("openType", assignedKey != null ? "指定开门" : "首页开门");
        if (assignedKey != null)
            logsMap.put("key", assignedKey);

        logsMap.put("OPEN_DOOR", msg);
        CLogs.getInstance().print(logsMap);

    }

    /**
     * Runs on every resume. "dnake" is initialised again, and any other non-"ikey" supplier, even
     * an empty one, re-registers this fragment as the MiaodouKeyAgent listener. The LopeManager
     * callback set in initDoorLock is left unchanged.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if(!"ikey".equals(doorSupplier)){
            if("dnake".equals(doorSupplier))
                dnakeManager.init();
            else
                MiaodouKeyAgent.setMDActionListener(this);
        }
    }

    @Override
    public final void onComplete(int type, MDVirtualKey mdVirtualKey) {

        if (type == 1008) {
            ToastUtil.showMessageAsync("开门成功");
            MobclickAgent.onEvent(getContext(), "N_miudouOpenDoorSuccess");
            viewModel.unlockDoor("opensuccess");
        }

        binding.iconSeventh.clearAnimation();
        //消除开门超时的延时消息
        timeoutHandler.removeMessages(1);
    }

    @Override
    public final void onOpendoorGetSurpirsed(List<BigSurprise> list) {

    }

    @Override
    public final void scaningDevices() {

    }

    /**
     * Opens as soon as the scan reports a usable key, which connects scanDevices to the completion
     * callbacks.
     */
    @Override
    public final void findAvaliableKey(MDVirtualKey mdVirtualKey) {
        MiaodouKeyAgent.openDoor(mdVirtualKey);
    }

    @Override
    public final void onError(int type, int errorCode, MDVirtualKey mdVirtualKey) {

    }

    @Override
    public final void onDisconnect() {
    }

    /**
     * A long press opens BluetoothKeySelectActivity with the whole keyList. It is ignored while
     * the button spins, and refused for a "GG" house type or an empty list. Returning true
     * consumes the press in every case, while other views return false.
     */
    @Override
    public final boolean onLongClick(View v) {

        if (!LocationUtils.hasAgreedPrivacy()) {
            AppUtils.startActivityClearTop(getContext(), PrivacyPolicyActivity.class);
        }

        switch (v.getId()) {
            case R.id.icon_seventh: //开单元门，长按
                if (binding.iconSeventh.getAnimation() != null) {
                    return true;
                }
                UserSpaceBean userSpaceBean = LocationUtils.getUserSpace();
                String housetype = null != userSpaceBean ? userSpaceBean.getHousetype() : null;
                if ("GG".equals(housetype)){
                    ToastUtil.showMessageAsync("请先在“我的”切换回房屋后再点击开门按钮");
                }else {
                    if(keyList!=null && keyList.size()>0){

                        MobclickAgent.onEvent(getContext(), "N_keyList");

                        Intent intent = new Intent(getContext(), BluetoothKeySelectActivity.class);
                        intent.putExtra("key_list", keyList);
                        startActivity(intent);

                    }else{
                        ToastUtil.showMessageAsync("没有钥匙！");
                    }
                }
                return true;
        }

        return false;
    }

    /**
     * Both managers are destroyed whatever the supplier is. MiaodouKeyAgent is unregistered only
     * when the supplier is "imiaodou".
     */
    @Override
    public final void onDestroy() {
        dnakeManager.destory();
        LopeManager.getInstance().destory();
        super.onDestroy();

        if (!"ikey".equals(doorSupplier) && !"dnake".equals(doorSupplier) && "imiaodou".equals(doorSupplier)) {
            MiaodouKeyAgent.unregisterMiaodouAgent();
        }
    }

    /**
     * Success path for the "dnake" back end. It ends the spin and timeout, then toasts and reports
     * success.
     */
    @Override
    public final void onUnlockSuccess() {//狄耐克的回调
        binding.iconSeventh.clearAnimation();
        timeoutHandler.removeMessages(1);
        requireActivity();
        ToastUtil.showMessageAsync("开锁成功");
        MobclickAgent.onEvent(requireActivity(), "N_dnakeOpenDoorSuccess");
        viewModel.unlockDoor("opensuccess");
    }

    /**
     * Code -1 gets no toast and leaves the timeout pending. The spin is cleared first, so when
     * that message fires it finds no animation and shows nothing. Codes -5 and -4 get specific
     * toasts, and all others get a generic move-closer toast. Every code is logged.
     */
    @Override
    public final void onUnlockFail(int code, String msg) {//狄耐克的回调
        binding.iconSeventh.clearAnimation();
        if (code != -1) {
            timeoutHandler.removeMessages(1);
        }
        switch (code) {
            case -5:
                requireActivity();
                ToastUtil.showMessageAsync("操作过于频繁，请稍候再试");
                break;
            case -4:
                requireActivity();
                ToastUtil.showMessageAsync("未找到锁，请再靠近一点门口试试");
                break;
            case -1:
                break;
            default:
                requireActivity();
                ToastUtil.showMessageAsync("开锁失败，请再靠近一点门口试试");
                break;
        }

        openDoorComplete("狄耐克回调：code=" + code + "；msg=" + msg);

    }

    /**
     * Code 0 is success. Any other code ends the attempt with a toast and a log entry.
     */
    @Override
    public final void onLopeResult(int code, String msg) {
        if (code == 0) {

            ToastUtil.showMessageAsync("开门成功");

            binding.iconSeventh.clearAnimation();
            timeoutHandler.removeMessages(1);
            MobclickAgent.onEvent(getContext(), "N_ikeyOpenDoorSuccess");
            viewModel.unlockDoor("opensuccess");
        } else {
            timeoutHandler.removeMessages(1);
            String showMsg = msg;
            // Both timeout messages are reworded for the user, for example "扫描超时" becomes the
            // move-closer text. The log still receives the raw message.
            if ("连接超时".equals(msg) || "扫描超时".equals(msg)) {
                showMsg = "开锁失败，请再靠近一点门口试试";
            }
            ToastUtil.showMessageAsync(showMsg);
            binding.iconSeventh.clearAnimation();
            openDoorComplete("智锁回调：code=" + code + "；msg=" + msg);
        }

    }

    @Override
    public final void onError(int errorType, int errorCode) {
        String msg;
        switch (errorCode) {
            case -2002://未开启蓝牙

                msg = "蓝牙未开启";

                break;
            case -2003:

                msg = "设备失效";
                break;
            case -2004:

                msg = "无法建立连接";
                break;
            case -2006:

                msg = "与设备断开连接";
                break;
            case -2007:

                msg = "开门成功";
                break;
            case -2005:

                msg = "开门失败";
                break;
            case -2009:

                msg = "附近没有可用设备";
                break;

            default:
                msg = "开门异常";
                break;
        }
        ToastUtil.showMessageAsync(msg);
        binding.iconSeventh.clearAnimation();
        timeoutHandler.removeMessages(1);


        // -2007 maps to the open-success text, so it is the one code that is not logged as a
        // failure.
        if (errorCode != -2007) {
            openDoorComplete("妙兜回调：code=" + errorCode + "；msg=" + msg);
        }
    }

}
