/*
 * Runs the main home screen. On create it starts a version check in the background. If no
 * community is chosen it hands over to the community chooser and finishes. Otherwise it shows
 * HomeFragment, starts push, and wires a bottom tab bar: the home tab rebuilds the fragment, and
 * the personal tab opens the personal center or a login prompt. Background work is started as a
 * CsqRunnable with an operate code. doInBackground runs the matching business call, and
 * handleResult reacts under the same code. Taps on the fragment's grid go through
 * onItemClickListener, which checks login, then checkUser, then calls doAction. The car fee list
 * UCSFees is shared between the background fetch, the fragment callback and doAction, and is
 * copied into the application.
 */
package com.meltavex.owner;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalretec.miaodou.sdk.MiaodouKeyAgent;
import com.meltavex.biz.NoticeBiz;
import com.meltavex.biz.UserCarMonthStandardFeeBiz;
import com.meltavex.biz.VersionBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.bill.UserCarMonthStandardFee;
import com.meltavex.model.version.VersionInfo;
import com.meltavex.opendoor.NetUtil.NetUtil;
import com.meltavex.opendoor.activity.OpenDoorActivity;
import com.meltavex.opendoor.bean.KeyInfoBean;
import com.meltavex.opendoor.commonutils.ReturnCodeUtil;
import com.meltavex.opendoor.dataprovider.DataProxy;
import com.meltavex.opendoor.dataprovider.callback.OnProxyDataReceiveListener;
import com.meltavex.opendoor.dialog.LoadingDialog;
import com.meltavex.some.ActivityListActivity;
import com.meltavex.some.NoticeActivity;
import com.meltavex.some.ThroughItemActivity;
import com.meltavex.util.AppUtils;
import com.meltavex.util.CsqToast;
import com.meltavex.util.Gps;
import com.meltavex.util.PositionUtil;
import com.meltavex.util.StringUtil;
import com.meltavex.util.Util;
import com.meltavex.view.ChooseCommunityActivity;
import com.meltavex.view.GestureLockActity;
import com.meltavex.view.HomeFragment;
import com.meltavex.view.LoginActivity;
import com.meltavex.view.WebViewActivity;
import com.meltavex.view.base.BaseActivity;
import com.meltavex.view.base.BaseThreadActivity;
import com.meltavex.view.business.RegistrationAddressActivity;
import com.meltavex.view.butler.ButlerActivity;
import com.meltavex.view.lockcar.LockCarActivity;
import com.meltavex.view.lockcar.OnlinePayment;
import com.meltavex.view.lockcar.PersonalCenterActivity;
import com.meltavex.view.user.RegiseterActivity;
import com.meltavex.widget.MyDialog;
import com.meltavex.widget.MyProgress;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class MainActivity extends BaseThreadActivity implements View.OnClickListener, OnProxyDataReceiveListener, HomeFragment.CallBackValue {

    public static final int INDEX_HOME_PAGE = 0;
    public static final int INDEX_SHOP_PAGE = 1;

    public static final int INDEX_SERVICE_PAGE = 2;

    public static final int INDEX_PESONNAL_PAGE = 3;

    public static final int USER_TYPE_OWNER = 1092;
    public static final int USER_TYPE_SERVER = 1365;

    /**
     * Operate codes handed to CsqRunnable. doInBackground picks the work and handleResult picks
     * the reaction by the same value, so each code has to stay distinct from the other operate
     * codes.
     */
    private static final int GET_LOCATION = 0x103;
    private static final int GET_VERSION = 0x104;

    private static final int CHECK_MESSAGE_UNREAD = 0x105;
    /**
     * 开门
     */
    private static final int OPERATE_OPEN_DOOR = 0x122;
    private static final int USER_CAR_MONTH_STANDARD_FEE = 0x1111;


    /**
     * Request type passed to DataProxy for the key refresh in initData. Its reply comes back
     * through result().
     */
    private static final int REQUEST_KEY_BEFOR = 0x67;
    /**
     * Request code for the personal center. onActivityResult checks the home tab again on return,
     * whatever result code comes back.
     */
    private static final int TO_PERSONNAL_REQUEST = 0x121;
    public static final String HOME_PAGE_INDEX_KEY = "key4homepageindex";

    /**
     * Request code whose RESULT_OK reply carries EVENT_LIST_SELECT. onActivityResult copies that
     * value into this activity's intent and switches to the service tab.
     */
    public static final int TO_SEND_EVENT = 0x333;

    /**
     * Grid positions reported by the home fragment's item clicks. checkUser and doAction switch on
     * them, and LG and YELLOW_PAGE skip the login check in onItemClickListener.
     */
    private static final int POSTION_CAR = 7;
    private static final int POSTION_ACTIVITY = 2;
    private static final int POSTION_YELLOW_PAGE = 5;
    private static final int POSTION_MOVE_HOUSE = 6;
    private static final int POSTION_DOOR = 4;
    private static final int POSTION_LG = 3;
    private static final int POSTION_NOTICE = 1;
    private static final int POSTION_EVENT = 0;
    private static final int POSTION_FEE = 8;


    private RadioGroup mRadioGroup;

    /**
     * Changed only when the home tab really rebuilds or the personal tab is chosen. The id that
     * was checked before is moved into lastCheckId at the same time.
     */
    private int currentCheckedId = R.id.radio_home;
    private int lastCheckId;
    private HomeFragment homeFragment;
    private ImageView little_red_point;
    private Dialog dialog;

    /**
     * Monitor for hasGotLocation in onLocationGot, so that only one open-door task starts per
     * location round.
     */
    private Object lock = new Object();
    /**
     * Set to false just before the home tab is checked from code after the login prompt. That one
     * check then skips rebuilding HomeFragment, and the tab listener sets the flag back to true.
     */
    private boolean needRefresh = true;
    /**
     * True while the personal tab's login prompt is on screen. The item handler clears it before
     * resetting the tab, so the dismiss that follows does not reset the tab a second time.
     */
    private boolean isPersonShow = false;
    /**
     * Options of every login prompt. Index 1 leads to registration, index 2 to login, and index 0
     * only closes the prompt.
     */
    private String[] loginTips = {"再逛一下", "没有账号,去注册", "去登录"};

    /**
     * 上次的按键时间
     */
    private long firstTime;

    private LoadingDialog loadingDialog;

    private DataProxy mDataProxy;

    private UserCarMonthStandardFeeBiz userCarMonthStandardfeeBiz;
    /**
     * Car fee list for the current community. It is filled by the USER_CAR_MONTH_STANDARD_FEE task
     * or by SendMessageValue, and set to null after a failed fetch. doAction opens the lock-car
     * screen only when the list is non-empty.
     */
    private List<UserCarMonthStandardFee> UCSFees;

    /**
     * Shared handler for the login prompts shown from grid taps, the message button and the call
     * button. Both target screens get TO_MAIN_IF_IS_LOGIN set to false.
     */
    private AdapterView.OnItemClickListener loginTipsClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 1) {
                Intent intent = new Intent(MainActivity.this, RegiseterActivity.class);
                intent.putExtra("TO_MAIN_IF_IS_LOGIN", false);
                startActivity(intent);
            } else if (position == 2) {
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                intent.putExtra("TO_MAIN_IF_IS_LOGIN", false);
                startActivity(intent);
            }
        }
    };


    /**
     * LG and YELLOW_PAGE go straight to doAction. Every other position needs a logged-in user and
     * then must pass checkUser, except that the door position is always let through. For example,
     * a visitor tapping position 0 fails checkUser and sees the apply dialog if HomeFragment.info
     * reports bind status 1, and otherwise gets the notice about registering at the property
     * office.
     */
    public AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position != POSTION_LG && position != POSTION_YELLOW_PAGE) {
                if (StringUtil.isNull(userBiz.getCurrentUserID())) {
                    MyDialog.showWhiteTitleDialog(MainActivity.this, "该功能需要您登录", Arrays.asList(loginTips), null, loginTipsClickListener);
                } else {
                    // 第一步检测用户身份是否通过
                    if (checkUser(position) || position == POSTION_DOOR) {
                        doAction(position);
                    } else {
                        // Visitors are steered toward applying. A non-visitor who fails checkUser
                        // gets a toast only on the car position; on any other position nothing
                        // happens.
                        if (userBiz.isVistor()) {
                            if(HomeFragment.info!=null&&1==HomeFragment.info.getUser_bind_status()){
                            // The apply dialog is built on the first need and then reused. Later
                            // taps only show it again when it is not already showing.
                            if (applyDialog == null) {
                                applyDialog = new Dialog(MainActivity.this, R.style.MyDialog);
                                View v = View.inflate(MainActivity.this, R.layout.dialog4apply, null);
                                v.findViewById(R.id.dialog_one).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        applyDialog.dismiss();
                                    }
                                });
                                v.findViewById(R.id.dialog_two).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        toQuestion();
                                    }
                                });
                                v.findViewById(R.id.dialog_three).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        applyDialog.dismiss();
                                        Intent intent = new Intent(MainActivity.this, RegistrationAddressActivity.class);
                                        startActivity(intent);
                                    }
                                });
                                applyDialog.setContentView(v);
                                applyDialog.show();
                            } else {
                                if (!applyDialog.isShowing()) {
                                    applyDialog.show();
                                }
                            }
                            }else{
                                MyDialog.show(MainActivity.this, null, "该功能需要您向业主申请授权,请去物业管理处线下进行登记", null, "我知道了", null, null);
                            }
                        } else {
                        	if(position==POSTION_CAR){
                        		CsqToast.show("未获取到您在该小区的车辆信息", MainActivity.this);
                        	}
                        }
                    
                    }
                }
            } else {
                doAction(position);
            }
        }
    };
    private Dialog applyDialog;

    /**
     * The width and height measured here are later used to size the full-screen open-door result
     * image in handleResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_old);


        getDpi();
        // The version check starts before the community check. It is therefore already running
        // even when the activity goes on to finish and forward to the community chooser.
        new CsqRunnable(GET_VERSION).start();

        // getDpi may leave the size unset. A negative width or height is then filled from the
        // default display's metrics.
        if (width < 0 || height < 0) {
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            this.width = metric.widthPixels;
            this.height = metric.heightPixels;
        }

        // A stored user whose validation flag equals 1 is cleared here. The same flag value also
        // keeps onResume and doAction's car branch from starting server calls.
        if (userBiz.getCurrentUser()!=null&&1==userBiz.getCurrentUser().getIs_validation()){
            userBiz.cleanUser(userBiz.getCurrentUserID());
        }
        // Without a chosen community the activity forwards and finishes before init, so the tab
        // bar, listeners and push setup are never prepared in that case.
        if (StringUtil.isNull(userBiz.getCurrentCommunityName())) {
            Intent intent = new Intent();
            intent.setClass(this, ChooseCommunityActivity.class);
            startActivity(intent);
            finish();
        } else {
            startPush();
            init();
            initView();
            showHierarchyView(this);
        }
    }

    /**
     * Called from onCreate and again from onNewIntent. Each new intent therefore rebuilds the home
     * fragment and sends the key refresh again.
     */
    private void init() {
        initRadio();
        initData();
    }

    /**
     * On the first call the tab listener is not yet attached (initView runs after this), so
     * checking home here does not pass through onCheckedChanged.
     */
    private void initRadio() {
        mRadioGroup = (RadioGroup) findViewById(R.id.main_tab);
        mRadioGroup.check(R.id.radio_home);
        homeFragment = new HomeFragment();
        show(homeFragment, R.id.home_fragment);
    }

    private void initView() {
        little_red_point = (ImageView) findViewById(R.id.little_red_point);
        ImageView ivCall = (ImageView) findViewById(R.id.iv_call);
        ivCall.setOnClickListener(this);
        // Acts only when the reported button really is checked. If the lookup or cast throws,
        // isCheck stays false and the event is ignored. Checked ids other than home and personal
        // do nothing here.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, final int checkedId) {
                boolean isCheck = false;
                try {
                    isCheck = ((RadioButton) group.findViewById(checkedId)).isChecked();
                } catch (Exception e) {
                }

                if (group != null && isCheck) {
                    switch (checkedId) {
                        case R.id.radio_home: {
                            // A pending needRefresh of false swallows exactly one home check. The
                            // current fragment and both tab ids are left as they were.
                            if (!needRefresh) {
                                needRefresh = true;
                            } else {
                                lastCheckId = currentCheckedId;
                                currentCheckedId = checkedId;

                                homeFragment = new HomeFragment();
                                show(homeFragment, R.id.home_fragment);
                            }
                            break;
                        }

                        case R.id.radio_personal: {
                            lastCheckId = currentCheckedId;
                            currentCheckedId = checkedId;
                            toPersonal();
                            break;
                        }

                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Runs off the UI thread. The returned object reaches handleResult as obj under the same
     * operate code, and any code not listed returns null.
     */
    @Override
    public Object doInBackground(int operate, Object... objs) throws CsqException {
        switch (operate) {
            case GET_VERSION: {
                VersionBiz biz = (VersionBiz) CsqManger.getInstance().get(CsqManger.Type.VERSIONBIZ);

                return biz.getVersionFromServer();

            }

            case CHECK_MESSAGE_UNREAD: {

                // Message and notice lists are fetched first, and any error from them is dropped,
                // so the unread count is read after them. Only an exception from the count call
                // leaves this method.
                NoticeBiz biz = (NoticeBiz) CsqManger.getInstance().get(CsqManger.Type.NOTICEBIZ);

                try {
                    biz.getMessageList(userBiz.getCurrentUserID(), "1", "30");
                } catch (Exception e) {
                }

                try {
                    biz.getNoticeList(userBiz.getCurrentUserID(), userBiz.getCurrentCommunityId());
                } catch (Exception e) {
                }

                return biz.getUnReadNoticeCount(userBiz.getCurrentUserID(), userBiz.getCurrentCommunityId());
            }
            
            // The biz object is kept in a field, and the returned fee list goes on to
            // handleResult.
            case USER_CAR_MONTH_STANDARD_FEE:
                userCarMonthStandardfeeBiz = (UserCarMonthStandardFeeBiz) CsqManger.getInstance().get(CsqManger.Type.USERCARMONTHSTANDARDFEEBIZ);
                return userCarMonthStandardfeeBiz.get_user_car_month_standard_fee(userBiz.getCurrentCommunityId());

        }
        return null;
    }

    /**
     * handleResult's GET_LOCATION branch calls this with converted coordinates. The flag lets only
     * the first fix start an open-door task; the result dialog's dismiss listener clears it so the
     * next round can start.
     */
    @Override
    protected synchronized void onLocationGot(double lat, double lng, String desc) {
        super.onLocationGot(lat, lng, desc);

        synchronized (lock) {
            if (!hasGotLocation) {
                hasGotLocation = true;
                new BaseThreadActivity.CsqRunnable(OPERATE_OPEN_DOOR, lat, lng).start();
            }
        }
    }

    @Override
    protected void onLocationGotFailed() {
        super.onLocationGotFailed();
        CsqToast.show("获取位置信息失败", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!StringUtil.isNull(userBiz.getCurrentCommunityName())) {
            setTitle(userBiz.getCurrentCommunityName());
        } else {
            setTitle(Util.getString(R.string.home));
        }

        // The fromwelcome extra is cleared in the intent after its first use. The gesture-lock
        // prompt therefore appears once per arrival from the welcome screen, not on every resume.
        boolean isFromWeclome = getIntent().getBooleanExtra("fromwelcome", false);

        if (isFromWeclome) {
            getIntent().putExtra("fromwelcome", false);
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
            }
            dialog = MyDialog.show(this, "提示", "您可以通过设置手势密码来提高账号的安全性", "去设置", "以后再说", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    userBiz.openGestureLock();
                }
            }, null);
        }

        // With the gesture lock open and NEED_CHECK_LOCK set, the lock screen opens once and the
        // flag is cleared first. Otherwise a logged-in user without a lock is offered one while
        // NEED_CHECK_SET_LOCK is set, and that flag is also cleared. Any dialog already showing is
        // dismissed first.
        if (userBiz.isGestureLockOpen() && MainApplication.NEED_CHECK_LOCK) {
            MainApplication.NEED_CHECK_LOCK = false;
            startActivity(new Intent(this, GestureLockActity.class));
        } // 需要进行手势密码校验
        else if (!StringUtil.isNull(userBiz.getCurrentUserID()) && !userBiz.isGestureLockOpen() && MainApplication.NEED_CHECK_SET_LOCK) {
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
            }
            MainApplication.NEED_CHECK_SET_LOCK = false;
            dialog = MyDialog.show(this, "提示", "您可以通过设置手势密码来提高账号的安全性", "去设置", "以后再说", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    userBiz.openGestureLock();
                }
            }, null);
        }

        // The unread check needs a logged-in user whose validation flag is not 1. Its count drives
        // the red dot in handleResult.
        if (!StringUtil.isNull(userBiz.getCurrentUserID()) && 1!=userBiz.getCurrentUser().getIs_validation()) {
            new CsqRunnable(CHECK_MESSAGE_UNREAD).start();
        }
    }

    @Override
    public boolean handleResult(boolean result, int operate, Object obj) {
        // The progress indicator is dismissed for every result. The method returns false in every
        // branch.
        MyProgress.dismiss();
        // The full-screen result image is shown for every open-door call, success or failure. It is
        // sized to the width and height captured in onCreate.
        if (OPERATE_OPEN_DOOR == operate) {
            final BaseActivity.FullScreenDialog dialog = new BaseActivity.FullScreenDialog(this);
            ImageView iv = new ImageView(this);
            int res;
            if (result) {
                res = R.drawable.opendoor_success;
            } else {
                res = R.drawable.opendoor_failure;
            }
            iv.setImageResource(res);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
            dialog.showDialog(iv, layoutParams, 0, 0);

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    hasGotLocation = false;
                }
            });

        } else if (operate == GET_LOCATION && result) {
            if (obj != null) {
                Location location = (Location) obj;

                Gps gps = PositionUtil.gps84_To_Gcj02(location.getLatitude(), location.getLongitude());
                onLocationGot(gps.getWgLat(), gps.getWgLon(), null);
            }
        } else if (operate == GET_VERSION && result) {
            VersionInfo info = (VersionInfo) obj;

            // The server's v_code string is parsed as an integer and compared with the installed
            // version code. For example, a server code of 12 against an installed 11 shows the
            // dialog; equal codes do not.
            if (info != null && Integer.parseInt(info.getV_code()) > AppUtils.getVersionCode(getApplicationContext())) {
                showUpDateDialog(info);
            }
        } else if (operate == CHECK_MESSAGE_UNREAD && result) {
            if (result) {
                int count = ((Integer) obj).intValue();

                // A positive count shows the red dot and switches the left title icon. Zero hides
                // the dot and puts back the plain icon that initTiltle sets.
                if (count > 0) {
                    little_red_point.setVisibility(View.VISIBLE);
                    setLeftTitleImage(R.drawable.xinfengkai);
                } else {
                    little_red_point.setVisibility(View.GONE);
                    setLeftTitleImage(R.drawable.xingfeng);
                }
            }
        } else if (operate == 0) {
            // Code 0 shows the current homeFragment again without creating a new one.
            show(homeFragment, R.id.home_fragment);
        }else if (USER_CAR_MONTH_STANDARD_FEE==operate) {
            // A failed fetch stores null, so the next car tap in doAction shows the toast and
            // fetches again. Either way the application's copy is overwritten with the same value.
            if(result)
                UCSFees=  (List<UserCarMonthStandardFee>) obj;
            else
                UCSFees=null;
            MainApplication.getInstance().setUserCarList(UCSFees);
        }
        return false;
    }

    @Override
    public void initTiltle(TextView left, TextView title, TextView right) {
        // The left title slot becomes the message button, starting with the plain icon.
        // handleResult switches the icon once the unread count arrives.
        setLeftTitleImage(R.drawable.xingfeng);
        left.setText("消息");
        left.setVisibility(View.VISIBLE);
        right.setVisibility(View.VISIBLE);
        title.setText(getTitle());
    }

    @Override
    protected void onLeftViewClick(View v) {
        if (StringUtil.isNull(userBiz.getCurrentUserID())) {
            MyDialog.showWhiteTitleDialog(this, "该功能需要您登录", Arrays.asList(loginTips), null, loginTipsClickListener);

        } else {
            Intent noticeIntent = new Intent(this, NoticeActivity.class);
            noticeIntent.putExtra("notice", "消息");
            startActivity(noticeIntent);
        }
    }

    /**
     * Back must be pressed twice within 800 ms to exit. A press more than 800 ms after the
     * recorded time shows a toast, records the time and consumes the event. For example, presses
     * at 1000 and 1500 ms exit, while presses at 1000 and 1900 ms only show the toast again. Since
     * firstTime starts at 0, the first press always toasts. Other keys go to super and return
     * false.
     */
    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        if (keyCoder == KeyEvent.KEYCODE_BACK) {
            boolean isDealed = false;

            try {
                mRadioGroup.getCheckedRadioButtonId();
            } catch (Exception e) {
            }

            if (!isDealed) {
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 800) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                    return true;
                } else {
                    MainApplication.getInstance().exit();
                }
            }
        }
        super.onKeyDown(keyCoder, event);
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_call:
                callCustomerService();
                break;
        }
    }

    @Override
    protected int getActionBarColor() {
        return super.getActionBarColor();
    }

    private void callCustomerService() {
        if (!StringUtil.isNull(userBiz.getCurrentUserID())) {
            // The dialog shows the service center phone from HomeFragment.info when it has one,
            // and otherwise a fixed fallback number. The same expression builds the tel: URI for
            // ACTION_CALL, so the number shown and the number dialed match.
            MyDialog.show(this, "物业服务中心电话\n" + (HomeFragment.info != null && HomeFragment.info.getCenter_phone() != null ? HomeFragment.info.getCenter_phone() : "400-0000-000"), -1, "取消", R.drawable.dialog_background_bottom_left2, "拨打", R.drawable.dialog_background_bottom_right2, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + (HomeFragment.info != null && HomeFragment.info.getCenter_phone() != null ? HomeFragment.info.getCenter_phone() : "400-0000-000")));
                    startActivity(intent);
                }
            }, new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {

                }
            }, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });

        } else {
            MyDialog.showWhiteTitleDialog(this, "该功能需要您登录", Arrays.asList(loginTips), null, loginTipsClickListener);
        }
    }


    /**
     * Fragments are tagged with the id written as text. Any fragment already under that tag is
     * removed before the container's content is replaced. commitAllowingStateLoss lets this run
     * even after state is saved, as can happen from onNewIntent or a background result.
     */
    private void show(Fragment fragment, int id) {
        FragmentManager manger = getSupportFragmentManager();
        FragmentTransaction transaction = manger.beginTransaction();
        Fragment fragmentOld = manger.findFragmentByTag(id + "");
        if (fragmentOld != null) {
            transaction.remove(fragmentOld);
        }
        transaction.replace(R.id.container, fragment, id + "");
        transaction.commitAllowingStateLoss();
        transaction.show(fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the view that showHierarchyView added in onCreate.
        removeHierarchyView(this);
    }


    /**
     * Logged-in users get PersonalCenterActivity for a result. Everyone else gets the login
     * prompt, and every way out of it checks the home tab again with needRefresh set to false, so
     * the existing home fragment is kept instead of rebuilt.
     */
    private void toPersonal() {
        if (StringUtil.isNull(userBiz.getCurrentUserID())) {
            MyDialog.showWhiteTitleDialog(this, "该功能需要您登录", Arrays.asList(loginTips), null, new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    isPersonShow = false;
                    if (position == 1) {
                        Intent intent = new Intent(MainActivity.this, RegiseterActivity.class);
                        intent.putExtra("TO_MAIN_IF_IS_LOGIN", false);
                        startActivity(intent);
                    } else if (position == 2) {
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.putExtra("TO_MAIN_IF_IS_LOGIN", false);
                        startActivity(intent);
                    }

                    needRefresh = false;
                    ((RadioButton) mRadioGroup.findViewById(R.id.radio_home)).setChecked(true);
                }
            }, new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialog) {
                    isPersonShow = true;
                }
            }, new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (isPersonShow) {
                        isPersonShow = false;
                        needRefresh = false;
                        ((RadioButton) mRadioGroup.findViewById(R.id.radio_home)).setChecked(true);
                    }
                }
            });

        } else {
            startActivityForResult(new Intent(this, PersonalCenterActivity.class), TO_PERSONNAL_REQUEST);
        }
    }

    private void showUpDateDialog(final VersionInfo info) {
        // An is_force value of 1 drops the "later" button and passes false for the following flag,
        // so the dialog cannot be put off. Any other value allows both. Choosing the update starts
        // VersionUpdateService with the download URL.
        int type = info.getIs_force();

        MyDialog.show(this, "有新的版本需要更新", info.getV_content(), "立即更新", type == 1 ? null : "下次再说", type != 1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, VersionUpdateService.class);
                intent.putExtra("URL", info.getV_url());
                startService(intent);

            }
        }, null);

    }

    /**
     * Returning from the personal center always checks home again, whatever the result code;
     * because needRefresh is true at that point, the home fragment is rebuilt. A RESULT_OK from
     * TO_SEND_EVENT stores the chosen type in this activity's intent and checks the service tab
     * unless it is already checked. All other codes go to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode == TO_PERSONNAL_REQUEST) {
            if (mRadioGroup != null) {
                ((RadioButton) mRadioGroup.findViewById(R.id.radio_home)).setChecked(true);
            }
        } else if (resultCode == RESULT_OK && requestCode == TO_SEND_EVENT) {
            if (data != null && mRadioGroup.getCheckedRadioButtonId() != R.id.radio_service) {
                int type = data.getIntExtra("EVENT_LIST_SELECT", 0);

                getIntent().putExtra("EVENT_LIST_SELECT", type);

                ((RadioButton) mRadioGroup.findViewById(R.id.radio_service)).setChecked(true);
            }

        } else if (requestCode == TO_PERSONNAL_REQUEST) {
            if (mRadioGroup != null) {
                ((RadioButton) mRadioGroup.findViewById(R.id.radio_home)).setChecked(true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs before init so that later getIntent reads, such as fromwelcome in
        // onResume, see the new intent.
        setIntent(intent);
        init();
    }

    @Override
    protected void onTitleClick(View v) {
        // The title opens the community chooser only while the home tab is checked, flagged as
        // coming from the main title.
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.radio_home) {
            Intent intent = new Intent(this, ChooseCommunityActivity.class);
            intent.putExtra("FROM_MAIN_TITLE", true);
            startActivity(intent);
        }
    }


    /**
     * 重新刷新首页
     */
    public void onRefesh() {
        // A fresh fragment instance makes the home page load again. show removes the old one by
        // its tag.
        homeFragment = new HomeFragment();
        show(homeFragment, R.id.home_fragment);
    }

    /**
     * Returns false for any position not listed. For example, a visitor on FEE gets false, NOTICE
     * passes for everyone, and DOOR and CAR are decided by userBiz.
     */
    public boolean checkUser(int position) {
        boolean ret = false;
        switch (position) {
            case POSTION_EVENT:
            case POSTION_MOVE_HOUSE:
            case POSTION_FEE:
                if (!userBiz.isVistor()) ret = true;
                break;
            case POSTION_NOTICE:
            case POSTION_ACTIVITY:
            case POSTION_LG:
            case POSTION_YELLOW_PAGE:
                ret = true;
                break;
            case POSTION_DOOR:
                ret = userBiz.canOpenDoor();
                break;
            case POSTION_CAR:
                ret = userBiz.canLockCar();
                break;
        }
        return ret;
    }

    public void doAction(int position) {
        userBiz.getCurrentSpace().getIdentity();
        Intent intent = null;
        switch (position) {
            case POSTION_EVENT:
               toButler();
                break;
            case POSTION_NOTICE:
                Intent noticeIntent = new Intent(this, NoticeActivity.class);
                noticeIntent.putExtra("notice", "通知");
                startActivity(noticeIntent);
                break;
            case POSTION_ACTIVITY:
                startActivity(new Intent(this, ActivityListActivity.class));
                break;
            case POSTION_LG:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("TITLE", "精选好房");
                intent.putExtra("URL","http://wls.myscrm.cn/?r=wlsfront/loushu/index&id=3&token=YOUR_TOKEN&theme=default");
                startActivity(intent);
                break;
            case POSTION_DOOR: // 开门
                Intent intent_door = new Intent(this, OpenDoorActivity.class);

                // Success and failure image URLs are passed on only when the home fragment has
                // loaded them. Otherwise OpenDoorActivity starts without those extras.
                if (homeFragment.getOpenDoorURL() != null) {
                    String failure_img = homeFragment.getOpenDoorURL().getFailure_img();
                    String success_img = homeFragment.getOpenDoorURL().getSuccess_img();
                    intent_door.putExtra("success_img", success_img);
                    intent_door.putExtra("failure_img", failure_img);

                }
                startActivity(intent_door);
                break;
            case POSTION_YELLOW_PAGE:
                String url = homeFragment.getYellowPageURL();
                // An empty yellow-page URL from the fragment makes this tap do nothing.
                if (!StringUtil.isNull(url)) {
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("TITLE", "周边商圈");
                    intent.putExtra("notitle", true);
                    intent.putExtra("URL", homeFragment.getYellowPageURL());
                    startActivity(intent);
                }
                break;
            case POSTION_MOVE_HOUSE:
                intent = new Intent(this, ThroughItemActivity.class);
                startActivity(intent);
                break;

            case POSTION_CAR:
                // The list travels as a Serializable inside a Bundle under "list", and the Bundle
                // is put under the extra "UCSFees". Without a loaded list the user gets a toast,
                // and for a logged-in user whose validation flag is not 1 a new fetch starts. A
                // later tap after that fetch arrives opens the screen.
                if(UCSFees!=null&&!UCSFees.isEmpty()) {
                    Intent lockCarIntent = new Intent(this, LockCarActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable("list", (Serializable) UCSFees);
                    lockCarIntent.putExtra("UCSFees", b);
                    startActivity(lockCarIntent);
                }else{
                    Toast.makeText(MainActivity.this,"未获取到您的车辆信息，请稍后再试！",1000).show();
                    if (!StringUtil.isNull(userBiz.getCurrentUserID()) && 1 !=userBiz.getCurrentUser().getIs_validation()) {
                        new CsqRunnable(USER_CAR_MONTH_STANDARD_FEE).start();
                    }
                }
                break;

            case POSTION_FEE:
                intent = new Intent(this, OnlinePayment.class);
                intent.putExtra("what_ac", "main");
                startActivity(intent);
                break;
        }
    }

    private void toButler() {
        Intent intent = new Intent(this, ButlerActivity.class);
        startActivity(intent);
    }

    /**
     * Values sent in the last key refresh, filled by initData.
     */
    private String userId;
    private String phone;
    private String pksmallarea;

    /**
     * Only a logged-in user gets a key refresh, which sends the door user id, phone and community
     * id to the /user_refesh path through DataProxy. The last argument passed to request is true
     * only when NetUtil reports a connection. The reply comes back through result().
     */
    private void initData() {
        if (!StringUtil.isNull(userBiz.getCurrentUserID())) {
            String path = "/user_refesh";
            Map<String, Object> map = new HashMap<String, Object>();
            userId = userBiz.getCurrentUser().getDoor_user_id();
            phone = userBiz.getCurrentUser().getPhone();
            pksmallarea = userBiz.getCurrentCommunityId();
            map.put("userId", userId);
            map.put("phone", phone);
            map.put("pksmallarea", pksmallarea);
            if (NetUtil.isConnected(getApplication())) {
                request(getApplicationContext(), path, map, KeyInfoBean.class, REQUEST_KEY_BEFOR, false, true);
            } else {
                request(getApplication(), path, map, KeyInfoBean.class, REQUEST_KEY_BEFOR, false, false);
            }
        }
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode,
                                       Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onPause() {
        // Turns off the key agent SDK's sensor use before the activity leaves the foreground.
        MiaodouKeyAgent.setNeedSensor(false);

        super.onPause();
    }

    @Override
    public void result(int requestType, int code, Object data, String json, boolean isCache) {
        // Every DataProxy reply, of any request type, is only handed to ReturnCodeUtil.hasFailed
        // with its code. The data and json are not read here.
        ReturnCodeUtil.hasFailed(getApplication(), code);
    }

    /**
     * Each call builds a new DataProxy, keeps it in mDataProxy and starts the request. With
     * showDialog set, it first creates and shows a LoadingDialog.
     */
    public void request(Context context, String field, Map<String, Object> params, Class<?> bean, int requestType, boolean showDialog, boolean isDirect) {
        if (showDialog) {
            loadingDialog = new LoadingDialog(context, R.style.dialog_white);
            loadingDialog.show();
        }
        mDataProxy = new DataProxy(context, this, field, params, bean, requestType, isDirect);
        mDataProxy.requestData();
    }

    /**
     * 跳转到后台问题
     */
    private void toQuestion() {
        // Opens the help page in WebViewActivity without a title bar. The apply dialog's second
        // button calls this.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("URL", "http://portal.example/help/reglog.html?open=sq");
        intent.putExtra("notitle", true);
        startActivity(intent);
    }

	/**
	 * Callback from HomeFragment. It replaces the car fee list both here and in the application,
	 * the same pair that handleResult sets after its own fetch.
	 */
	@Override
	public void SendMessageValue(List<UserCarMonthStandardFee> list) {
		UCSFees=list;
        MainApplication.getInstance().setUserCarList(list);
	}
}
