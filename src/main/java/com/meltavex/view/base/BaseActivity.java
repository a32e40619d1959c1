/*
 * Abstract base for the app's screens that puts a navigation bar with clickable title, left and
 * right views into the action bar each time content is set. By default the left view finishes the
 * screen, and the other two views call hooks that do nothing unless overridden. A static pause
 * timestamp shared by all instances drives onResume, which sends screens outside a listed set to
 * login when there is no user ID. It sends them to the gesture lock when the lock is on and more
 * than ten minutes have passed. initLoctation starts location through the BD client with a
 * 60-second failure timer, or first asks to turn GPS on. Fixes go to an optional listener and,
 * unless continuous mode is set, to onLocationGot, which stops everything.
 */
package com.meltavex.view.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.meltavex.biz.UserBiz;
import com.meltavex.manger.CsqManger;
import com.meltavex.owner.MainActivity;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.meltavex.util.AppUtils;
import com.meltavex.util.CsqToast;
import com.meltavex.util.Gps;
import com.meltavex.util.L;
import com.meltavex.util.PositionUtil;
import com.meltavex.util.StringUtil;
import com.meltavex.view.ChooseCommunityActivity;
import com.meltavex.view.GestureLockActity;
import com.meltavex.view.LoginActivity;
import com.meltavex.view.WebViewActivity;
import com.meltavex.view.user.ChangePwdActivity;
import com.meltavex.view.user.FindPwdActivity;
import com.meltavex.view.user.RegiseterActivity;
import com.meltavex.widget.MyProgress;

import java.lang.reflect.Method;

public abstract class BaseActivity extends ActionBarActivity
{

    /**
     * 是否需要自定义标题
     */
    private boolean canChangeCustomTitle = false;
    /**
     * Shared by every screen: stamped in onPause and by the lock screen's finish, saved and
     * restored under "PAUSETIME", and read in onResume. A value of 0 means no pause has been
     * recorded, so the lock check is skipped.
     */
    public static long PAUSE_TIME;
    /**
     * Set in onKeyDown when the home key arrives with an event, and reset to false in onRestart.
     */
    public static boolean IS_STOP_BY_HOME_PRESS = false;

    /**
     * Holds the action bar's custom view; only initActionBar assigns it, and
     * setCustomTitleBackgroundColor does nothing while it is null.
     */
    private View customView;
    protected UserBiz userBiz;
    protected ActionBar actionBar;
    /**
     * Both stay -1 until getDpi succeeds.
     */
    protected int width = -1;
    protected int height = -1;
    /**
     * Assigned by initActionBar and again by initCustomTitle; the show/hide and color helpers
     * check them for null.
     */
    private TextView titleView, tvLeft, tvRight;
    private View title;
    /**
     * Created in onCreate, so the local broadcast helpers work only after onCreate has run.
     */
    private LocalBroadcastManager lbm;

    /**
     * Hides the support action bar and wires the bar found at titleLayout inside the content
     * instead, so that layout must already be set. setContentView has already run initActionBar,
     * so this call replaces the three view fields with the in-layout views, while customView keeps
     * pointing at the action bar view.
     */
    protected void initCustomTitle()
    {
        getSupportActionBar().hide();
        title = findViewById(R.id.titleLayout);
        titleView = (TextView) title.findViewById(R.id.titleTextView);
        tvRight = (TextView) title.findViewById(R.id.rightView);
        tvLeft = (TextView) title.findViewById(R.id.leftView);
        titleView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                onTitleClick(v);
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                onLeftViewClick(v);
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                onRightViewClick(v);
            }
        });
        // Runs last, after all three listeners are wired, so a subclass can change text, images or
        // visibility.
        initTiltle(tvLeft, titleView, tvRight);
    }

    /**
     * Turns on onTitleChanged's copying of the activity title into the custom title view.
     */
    public void setcanChangeCustomTitleEnable(boolean canChange)
    {
        canChangeCustomTitle = canChange;
    }

    /**
     * A color of 0 is ignored, so fully transparent black cannot be set through this method.
     */
    void setCustomTitleTextcolor(int color)
    {
        if (titleView != null && color != 0)
        {
            titleView.setTextColor(color);
        }
    }

    void setCustomTitleBackgroundColor(int color)
    {
        if (customView != null && color != 0)
        {
            customView.setBackgroundColor(color);
        }
    }

    void hideRightView()
    {
        if (tvRight != null)
        {
            tvRight.setVisibility(View.GONE);
        }
    }

    void hideLeftView()
    {
        if (tvLeft != null)
        {
            tvLeft.setVisibility(View.GONE);
        }
    }

    void showLeftView()
    {
        if (tvLeft != null)
        {
            tvLeft.setVisibility(View.VISIBLE);
        }
    }

    void showRightView()
    {
        if (tvRight != null)
        {
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hook with an empty default; both setup paths call it with the freshly found left, title and
     * right views.
     */
    public void initTiltle(TextView left, TextView title, TextView right)
    {

    }

    /**
     * Default left-view action closes the screen.
     */
    protected void onLeftViewClick(View v)
    {
        finish();
    };

    protected void onRightViewClick(View view)
    {

    }

    /**
     * Static, so one handler is shared by every instance. startTimer creates it lazily, and any
     * screen's finish clears all of its pending callbacks, including failure timers posted by
     * other screens.
     */
    protected static Handler handler = null;

    /**
     * 扫描结果监听器
     */
    private ScanResultListener mScanResultListener;

    protected void setScanResultListener(ScanResultListener listener)
    {
        mScanResultListener = listener;
    }

    /**
     * 扫描结果处理
     * 
     * @param url
     */
    protected void resultForScan(String url)
    {
        CsqToast.show(url, this);
    }

    /**
     * Handles only request code 1 with RESULT_OK and ignores all other results. The listener gets
     * the first chance; an exception from it is swallowed and counts as not handled, so the
     * fallback still runs. When the intent is null, a failure toast is shown instead.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            if (data != null)
            {
                String url = data.getStringExtra("result");
                boolean isDeal = false;
                if (mScanResultListener != null)
                {
                    try
                    {
                        isDeal = mScanResultListener.resultForScan(url);
                    }
                    catch (Exception e)
                    {

                    }
                }
                if (!isDeal)
                {
                    resultForScan(url);
                }
            }
            else
            {
                Toast.makeText(this, "扫码失败！", Toast.LENGTH_SHORT).show();
            }
        }

    };

    /**
     * 扫码结果监听器
     * 
     */
    public static interface ScanResultListener
    {
        /**
         * Return true to suppress the activity's own resultForScan; returning false lets the
         * fallback run as well.
         */
        public boolean resultForScan(String url);
    }

    protected void onTitleClick(View v)
    {

    };

    /**
     * Puts nav_bar_layout into the action bar as its only content, with a background from
     * getActionBarColor. Both setContentView overrides call this, so it runs again on every
     * content change.
     */
    protected void initActionBar()
    {
        actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.nav_bar_layout);
        actionBar.setBackgroundDrawable(new ColorDrawable(getActionBarColor()));
        customView = actionBar.getCustomView();
        titleView = (TextView) customView.findViewById(R.id.titleTextView);
        titleView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(android.view.View v)
            {
                onTitleClick(v);
            }
        });
        tvLeft = (TextView) customView.findViewById(R.id.leftView);
        tvLeft.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                onLeftViewClick(v);

            }
        });

        // Must come after tvLeft is assigned, because setLeftTitleImage draws on it; the default
        // back arrow can be replaced later by a subclass.
        setLeftTitleImage(R.drawable.jiantou);
        tvRight = (TextView) customView.findViewById(R.id.rightView);
        tvRight.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                onRightViewClick(v);

            }
        });
        initTiltle(tvLeft, titleView, tvRight);
    }

    /**
     * Only positive resource IDs are loaded; 0 or negative leaves the current image.
     */
    protected final void setLeftTitleImage(int resId)
    {

        if (resId > 0)
        {
            setLeftTitleImage(getResources().getDrawable(resId));

        }
    }

    /**
     * Bounds are set from the minimum size because setCompoundDrawables draws with the drawable's
     * own bounds. The call also clears the other three sides of tvLeft.
     */
    protected final void setLeftTitleImage(Drawable leftImage)
    {

        if (leftImage != null)
        {
            leftImage
                    .setBounds(0, 0, leftImage.getMinimumWidth(), leftImage.getMinimumHeight());
            tvLeft.setCompoundDrawables(leftImage, null, null, null);
        }
    }

    /**
     * Each argument is a drawable resource ID, or -1 for none. For example, (-1, -1, arrowId, -1)
     * loads only the arrow and puts it right of the title. Resources are still loaded when
     * titleView is null, but nothing is applied.
     */
    final void setTitleImage(int left, int top, int right, int bottom)
    {

        Drawable l = null, t = null, r = null, b = null;

        if (left != -1)
        {
            l = getResources().getDrawable(left);
            l.setBounds(0, 0, l.getMinimumWidth(), l.getMinimumHeight());
        }
        if (right != -1)
        {
            r = getResources().getDrawable(right);
            r.setBounds(0, 0, r.getMinimumWidth(), r.getMinimumHeight());
        }
        if (top != -1)
        {
            t = getResources().getDrawable(top);
            t.setBounds(0, 0, t.getMinimumWidth(), t.getMinimumHeight());
        }

        if (bottom != -1)
        {
            b = getResources().getDrawable(bottom);
            b.setBounds(0, 0, b.getMinimumWidth(), b.getMinimumHeight());
        }
        if (titleView != null)
            titleView.setCompoundDrawables(l, t, r, b);
    }

    /**
     * Recycled or null bitmaps are skipped, because a recycled bitmap cannot be drawn.
     */
    protected final void setLeftTitleImage(Bitmap leftImage)
    {
        if (leftImage != null && !leftImage.isRecycled())
        {
            setLeftTitleImage(new BitmapDrawable(getResources(), leftImage));

        }
    }

    protected final void setRightTitleImage(int resId)
    {

        if (resId > 0)
        {
            setRightTitleImage(getResources().getDrawable(resId));
        }
    }

    /**
     * Same bounds rule as the left image; the right drawable replaces anything on the other sides
     * of tvRight.
     */
    protected final void setRightTitleImage(Drawable rightImage)
    {

        if (rightImage != null)
        {
            rightImage.setBounds(0, 0, rightImage.getMinimumWidth(), rightImage.getMinimumHeight());
            tvRight.setCompoundDrawables(null, null, rightImage, null);
        }
    }

    protected final void setRightTitleImage(Bitmap rightImage)
    {
        if (rightImage != null && !rightImage.isRecycled())
        {
            setRightTitleImage(new BitmapDrawable(getResources(), rightImage));
        }
    }

    /**
     * 导航栏左边view
     * 
     * @param drawableId
     * @param text
     */
    void initLeftView(int drawableId, String text)
    {
        if (drawableId > 0)
        {
            Drawable leftImage = getResources().getDrawable(drawableId);
            leftImage
                    .setBounds(0, 0, leftImage.getMinimumWidth(), leftImage.getMinimumHeight());
            tvLeft.setCompoundDrawables(leftImage, null, null, null);
        }
        if (text != null)
        {
            tvLeft.setText(text);
        }

    }

    /**
     * 导航栏右边view
     * 
     * @param drawableId
     * @param text
     */
    @SuppressLint("NewApi")
    void initRightView(int drawableId, String text)
    {
        if (drawableId > 0)
        {
            Drawable rightImage = getResources().getDrawable(drawableId);
            rightImage.setBounds(0, 0, rightImage.getMinimumWidth(), rightImage.getMinimumHeight());
            tvRight.setCompoundDrawables(null, null, rightImage, null);
            // Puts a 6-pixel gap between the label and the icon.
            tvRight.setCompoundDrawablePadding(6);
        }
        if (text != null)
        {
            tvRight.setText(text);
        }

    }

    View getLeftView()
    {
        return tvLeft;
    }

    View getRightView()
    {
        return tvRight;
    }

    @Override
    public void setContentView(int layoutResID)
    {

        // Super must run first so the window exists before the action bar is configured.
        super.setContentView(layoutResID);
        initActionBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {

        super.setContentView(view, params);
        initActionBar();
    }

    /**
     * The framework calls this when the activity title changes. It is mirrored into the custom
     * title only when enabled, and a color of 0 keeps the current text color.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color)
    {
        super.onTitleChanged(title, color);
        if (canChangeCustomTitle && titleView != null)
        {
            titleView.setText(title);
            if (color != 0)
            {
                titleView.setTextColor(color);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        if (savedInstanceState != null)
        {
            // Dropping the saved fragment state before super.onCreate means the support fragment
            // machinery finds nothing to restore, so old fragments are not recreated.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);

        // Registers with the application's list; onDestroy removes the entry.
        MainApplication.getInstance().addActivity(this);
        userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);

        lbm = LocalBroadcastManager.getInstance(this);
        if (savedInstanceState != null)
        {
            // Restores the shared pause time so the ten-minute lock check survives the activity
            // being recreated.
            PAUSE_TIME = savedInstanceState.getLong("PAUSETIME");
        }

    }

    /**
     * Override to change the action bar background color.
     */
    protected int getActionBarColor()
    {
        return getResources().getColor(R.color.action_bar);
    }

    public static void showHierarchyView(Activity activity)
    {

    }

    public static void removeHierarchyView(Activity activity)
    {

    }

    /**
     * Posted 60 seconds after startTimer. It acts only while hasGotLocation is false: the listener
     * hears of the failure first, then default failure handling runs unless continuous mode is
     * set.
     */
    private Runnable gotFailedCallBack = new Runnable() {
        public void run()
        {
            if (!hasGotLocation)
            {
                if (onResultListener != null)
                {
                    onResultListener.onLocationGotFailed();
                }
                if (!isContinueAfterGetLocation)
                {
                    onLocationGotFailed();
                }
            }

        }
    };

    private onLocationResultListener onResultListener;
    /**
     * When true, this activity's own onLocationGot and onLocationGotFailed are skipped. The client
     * then keeps reporting to the listener every scan span until clearOnLocationResultListener or
     * a teardown stops it.
     */
    private boolean isContinueAfterGetLocation;

    /**
     * 定位失败
     */
    protected void onLocationGotFailed()
    {
        // Default failure handling stops all location work and dismisses the progress dialog.
        removeLocationListenerAndStopBDLocationClient();
    }

    /**
     * @param listener 定位结果监听器
     * @param isContinueAfterGetLocation 拿到定位后是否继续定位
     */
    public void setOnLocationResultListener(onLocationResultListener listener,
            boolean isContinueAfterGetLocation)
    {
        onResultListener = listener;
        this.isContinueAfterGetLocation = isContinueAfterGetLocation;
    }

    protected void startPush()
    {
        // Relies on userBiz, which onCreate assigns.
        AppUtils.setPushAlias(userBiz.getCurrentUserID());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Home is only recorded and then passed on; the menu key is consumed by returning true, so
        // no options menu opens from it.
        if (event != null && keyCode == KeyEvent.KEYCODE_HOME)
        {
            IS_STOP_BY_HOME_PRESS = true;
        }
        else if (keyCode == KeyEvent.KEYCODE_MENU)
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        if (BaseActivity.IS_STOP_BY_HOME_PRESS)
        {
            BaseActivity.IS_STOP_BY_HOME_PRESS = false;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putLong("PAUSETIME", PAUSE_TIME);
    }

    /**
     * Skipped entirely for main, web, login, register, community choice and password screens.
     * Example: pause at time T and resume at T plus 11 minutes; 660000 ms is more than 600000 ms,
     * so the lock screen opens. Moving between screens also stamps PAUSE_TIME in the previous
     * screen's onPause, so the gap measures time since any screen last paused.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if (!(this instanceof MainActivity) && !(this instanceof WebViewActivity)
                && !(this instanceof LoginActivity) && !(this instanceof RegiseterActivity)
                && !(this instanceof ChooseCommunityActivity)
                && !(this instanceof FindPwdActivity) && !(this instanceof ChangePwdActivity))
        {
            // A missing user ID wins: login opens and the lock check is not reached.
            if (StringUtil.isNull(userBiz.getCurrentUserID()))
            {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
            else if (userBiz.isGestureLockOpen() && PAUSE_TIME > 0
                    && System.currentTimeMillis() - PAUSE_TIME > 10 * 60 * 1000)
            {
                if (!(this instanceof GestureLockActity))
                {
                    Intent intent = new Intent(this, GestureLockActity.class);
                    startActivity(intent);
                }
                else
                {
                    // On the lock screen itself the stamp is refreshed instead, so it does not
                    // start another lock screen on top of itself.
                    PAUSE_TIME = System.currentTimeMillis();
                }
            }

        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        PAUSE_TIME = System.currentTimeMillis();
    }

    @Override
    public void finish()
    {

        // Finishing the lock screen stamps the time, so resuming within ten minutes afterwards
        // does not bring the lock back.
        if (this instanceof GestureLockActity)
        {
            PAUSE_TIME = System.currentTimeMillis();
        }
        super.finish();
        if (handler != null)
        {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Drops the listener and continuous mode, then stops the client, the system updates, the timer
     * and the progress dialog.
     */
    public void clearOnLocationResultListener()
    {
        onResultListener = null;
        isContinueAfterGetLocation = false;
        removeLocationListenerAndStopBDLocationClient();
    }

    /**
     * Returns true only when the GPS provider is already on. Otherwise it shows a dialog and
     * returns false. Any exception from the provider check, including one thrown while
     * locationManager is unset, counts as GPS off.
     */
    public boolean showGpsOpenDialog(Context context)
    {
        boolean ret = false;
        boolean gpsOpen = false;
        try
        {
            gpsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        catch (Exception e)
        {
        }
        if (!gpsOpen)
        {
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle("提示")
                    .setMessage("该操作需要打开您的GPS,以获取您的当前位置")
                    .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            // After the settings are opened, location starts two seconds later
                            // through a handler created on the dialog's thread.
                            toggleGPS();
                            Handler handler = new Handler() {
                            };
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run()
                                {
                                    getLocation();

                                }
                            }, 2000);

                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            dialog.dismiss();
                        }
                    }).create();

            dialog.show();
        }
        else
        {
            ret = true;
        }
        return ret;
    }

    /**
     * The coordinate type passed to the client; it matches the conversion applied to
     * system-provider fixes, so both paths report in the same system.
     */
    private String tempcoor = "gcj02";
    private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
    protected LocationManager locationManager;
    /**
     * Built once by initBDLocationListener and reused for registering and unregistering.
     */
    protected BDLocationListener listener = null;

    /**
     * 打开GPS
     */
    private void toggleGPS()
    {

        // Opens the system location settings screen and also sends a broadcast to the settings
        // widget provider. If that pending intent is cancelled, it falls back to network-provider
        // updates with a 10 ms minimum time and a 10 m minimum distance.
        Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(gpsIntent);
        Intent intent = new Intent();
        intent.setClassName("com.android.settings",
                "com.android.settings.widget.SettingsAppWidgetProvider");
        intent.addCategory("android.intent.category.ALTERNATIVE");
        intent.setData(Uri.parse("custom:3"));
        try
        {
            PendingIntent.getBroadcast(this, 0, intent, 0).send();
        }
        catch (PendingIntent.CanceledException e)
        {
            L.printStackTrace(e);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10, 10,
                    locationListener);
        }
        finally
        {
            // In finally, so the 60-second failure timer starts whether or not the broadcast went
            // out. getLocation posts the same runnable again; removeTimer removes every pending
            // post of it.
            startTimer();
        }
    }

    private void getLocation()
    {
        // The progress dialog stays up until removeLocationListenerAndStopBDLocationClient
        // dismisses it on success or failure.
        MyProgress.show("正在获取位置信息", this);
        startGetLocation();
        startTimer();
    }

    /**
     * Entry point: the manager must be fetched and the BD listener registered before getLocation
     * starts the client.
     */
    public final void initLoctation()
    {

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        initBDLocationListener();
        if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER))
        {
            getLocation();
        }
        else
        {
            showGpsOpenDialog(this);
        }

    }

    protected void initBDLocationListener()
    {
        if (listener == null)
        {
            listener = new BDLocationListener() {

                @Override
                public void onReceiveLocation(BDLocation location)
                {
                    // Fixes that are null, have location type 0, or have both coordinates equal to
                    // INVALIDATE_LOCATION are ignored. The failure timer keeps running, so such
                    // fixes alone end in the failure path.
                    if (location == null || location.getLocType() == 0
                            || (location.getLatitude() == INVALIDATE_LOCATION && location
                                    .getLongitude() == INVALIDATE_LOCATION))
                    {

                    }
                    else
                    {
                        // The timer is cancelled first so a late failure callback cannot follow a
                        // success.
                        removeTimer();
                        if (onResultListener != null)
                        {
                            onResultListener.onLocationGot(location.getLatitude(),
                                    location.getLongitude());
                        }
                        if (!isContinueAfterGetLocation)
                        {
                            onLocationGot(location.getLatitude(), location.getLongitude(),
                                    location.getAddrStr());
                        }
                    }

                }
            };
        }
        MainApplication.getInstance().getLocationClient().registerLocationListener(listener);
    }

    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative number.
     */
    public static double INVALIDATE_LOCATION = Double.MIN_VALUE;

    /**
     * 拿到定位信息
     * 
     * 
     */
    protected void onLocationGot(double lat, double lgn, String address)
    {

        // Default success handling stops everything; an override that skips this call leaves
        // updates arriving every second and the progress dialog showing.
        removeLocationListenerAndStopBDLocationClient();

    }

    /**
     * Dismisses progress, removes system updates, unregisters and stops the BD client, then
     * cancels the failure timer.
     */
    protected final void removeLocationListenerAndStopBDLocationClient()
    {
        MyProgress.dismiss();
        removeLocationListener();
        stopGetBDLocation();
        removeTimer();
    }

    private void stopGetBDLocation()
    {
        // Runs only if initBDLocationListener has created the listener; it then stops the client
        // obtained from the application instance.
        if (listener != null)
        {
            MainApplication.getInstance().getLocationClient().unRegisterLocationListener(listener);
            MainApplication.getInstance().getLocationClient().stop();
        }
    }

    /**
     * 启动定位
     */
    private void startGetLocation()
    {
        // High-accuracy mode, a one-second scan span so fixes keep arriving until stopped, and
        // address lookup enabled, which supplies getAddrStr for onLocationGot.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(tempMode);// 设置定位模式
        // 返回的定位结果坐标系为gcj02
        option.setCoorType(tempcoor);
        int scanTime = 1000;
        // 设置发起定位请求的间隔时间为1000ms
        option.setScanSpan(scanTime);
        option.setIsNeedAddress(true);
        MainApplication.getInstance().getLocationClient().setLocOption(option);
        // 发起定位请求
        MainApplication.getInstance().getLocationClient().start();
    }

   

    /**
     * Read by the failure callback; no shown code here sets it, so subclasses control it.
     */
    protected boolean hasGotLocation;

    private void startTimer()
    {
        if (handler == null)
        {
            // Created on the calling thread the first time any screen starts a timer.
            handler = new Handler();
        }
        // 60秒后获取定位失败，停止再次获取定位
        handler.postDelayed(gotFailedCallBack, 60 * 1000);
    }

    public void removeTimer()
    {
        if (handler != null)
            handler.removeCallbacks(gotFailedCallBack);
    }

    private void removeLocationListener()
    {
        // Both checks are needed because locationManager is set only by initLoctation.
        if (locationManager != null && locationListener != null)
        {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Calls Display.getRealMetrics by reflection to get the full screen size in pixels, including
     * system bars. If the call fails, width and height keep their previous values, -1 at first.
     */
    protected final void getDpi()
    {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        try
        {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            @SuppressLint("InlinedApi")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
        }
        catch (Exception e)
        {
        }

    }

    /**
     * System-provider listener, registered only by toggleGPS's network fallback. Fixes are
     * converted from WGS-84 to GCJ-02 and passed on with no address.
     */
    LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {

        }

        @Override
        public void onProviderEnabled(String provider)
        {
            L.w(provider);
        }

        @Override
        public void onProviderDisabled(String provider)
        {
            L.w(provider);
        }

        @Override
        public void onLocationChanged(Location location)
        {
            if (location == null)
            {
                return;
            }
            // Cancelling the timer first keeps a late failure callback from following this fix.
            removeTimer();
            Gps gps = PositionUtil.gps84_To_Gcj02(location.getLatitude(), location.getLongitude());
            if (onResultListener != null)
            {
                onResultListener.onLocationGot(gps.getWgLat(), gps.getWgLon());
            }
            if (!isContinueAfterGetLocation)
            {
                onLocationGot(gps.getWgLat(), gps.getWgLon(), null);
            }
        }
    };

    /**
     * Unregisters the BD listener but does not stop the client, then removes this screen from the
     * application's list.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        removeLocationListener();
        if (listener != null)
        {
            MainApplication.getInstance().getLocationClient().unRegisterLocationListener(listener);
        }
        MainApplication.getInstance().removeActivity(this);
    }

    @Override
    public void sendBroadcast(Intent intent)
    {
        super.sendBroadcast(intent);
    }

    /**
     * In-process broadcasts through the manager created in onCreate; register and unregister must
     * use the same receiver instance.
     */
    public void sendLocalBroadcast(Intent intent)
    {
        lbm.sendBroadcast(intent);
    }

    public void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter)
    {
        lbm.registerReceiver(receiver, filter);
    }

    public void unregisterLocalReceiver(BroadcastReceiver receiver)
    {
        lbm.unregisterReceiver(receiver);
    }

    /**
     * 定位回调
     */
    public static interface onLocationResultListener
    {
        /**
         * 拿到定位信息
         * 
         * @param lat 纬度
         * @param lgn 经度
         */
        public void onLocationGot(double lat, double lgn);

        /**
         * 定位失败
         */
        public void onLocationGotFailed();
    }

    /**
     * Android获取fullscreen背景Dialog
     * 
     */
    public class FullScreenDialog extends Dialog {

        /**
         * Inner class, so each dialog holds a reference to its activity; the window is captured in
         * windowDeploy.
         */
        private Window window = null;

        public FullScreenDialog(Context context)
        {
            super(context);
        }

        /**
         * 
         * @param view 放入dialog的view
         * @param params view的宽高参数
         */
        public void showDialog(View view, ViewGroup.LayoutParams params, int anim, int gravity)
        {
            // windowDeploy must run before setContentView, because Window.requestFeature throws
            // once content has been added.
            windowDeploy(anim, gravity);
            setContentView(view, params);
            // Touching outside the content closes the dialog.
            setCanceledOnTouchOutside(true);
            show();
        }

        public void windowDeploy(int anim, int gravity)
        {
            window = getWindow(); // 得到对话框
            window.requestFeature(Window.FEATURE_NO_TITLE);// this is important
                                                           // do not forget it
            window.setWindowAnimations(anim); // 设置窗口弹出动画
            window.setGravity(gravity);
            // A transparent background lets the passed view define everything visible; gravity and
            // animation come from the caller.
            window.setBackgroundDrawableResource(R.color.transparent); // 设置对话框背景为透明
        }
    }
}
