/*
 * Static helpers for the status bar. setDarkStatusIcon asks for dark status bar icons in three
 * steps. It first sets a MIUI window flag by reflection, then sets a Meizu LayoutParams flag by
 * reflection, and on API 23 and up it sets the standard light-status-bar flag. Each reflective
 * step swallows its exceptions, so a device without those hidden members simply falls through to
 * the next step. setTranslucentStatus makes the bar transparent and lets content draw under it. It
 * also keeps a transparent placeholder of status bar height in the content view and pushes an
 * optional view down by that height, at most once.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.meltavex.owner.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 修改状态栏图标颜色
 */
public final class StatusBarUtil {
    //透明度占位ID
    public static final int translucentViewId = R.id.statusbarutil_translucent_view;

    /**
     * 修改状态栏图标主题颜色为深色
     *
     * @param activity 要设置的Activity
     */
    @TargetApi(23)
    public static void setDarkStatusIcon(Activity activity) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParamsMiui = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            //小米手机
            Field extraFlagField = layoutParamsMiui.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // For a static field getInt ignores its receiver, so passing the Class object here is
            // harmless.
            int darkModeFlag = extraFlagField.getInt(layoutParamsMiui);
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            method.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
        } catch (Exception ignored) {
        }
        try {
            //魅族手机
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int value = meizuFlags.getInt(lp);
            int bit = darkFlag.getInt(null);
            // OR keeps any Meizu flags already set, and setAttributes then applies the changed
            // params to the window.
            value |= bit;
            meizuFlags.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
        } catch (Exception ignored) {
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // This call replaces all system UI flags set earlier. LIGHT_STATUS_BAR draws dark
            // icons, and LAYOUT_FULLSCREEN lets the layout extend under the bar.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the dimen is missing, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static void setTranslucentStatus(Activity activity, View view) {
        activity.getWindow().setStatusBarColor(0x00000000);
        // Unlike setDarkStatusIcon, this replaces the system UI flags with LAYOUT_STABLE plus
        // LAYOUT_FULLSCREEN, so a light-status-bar flag set earlier is cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ViewGroup mContentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The placeholder from an earlier call is found by translucentViewId and reused, so
        // repeated calls do not stack views.
        View mChildView = mContentView.findViewById(translucentViewId);
        if (mChildView != null) {
            if (mChildView.getVisibility() == View.GONE) {
                mChildView.setVisibility(View.VISIBLE);
            }
            mChildView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else {
            mChildView = new View(activity);
            mChildView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
            mChildView.setBackgroundColor(Color.argb(0, 0, 0, 0));
            mChildView.setId(translucentViewId);
            mContentView.addView(mChildView);
        }

        if (view != null) {
            // Tag key -123 marks views already shifted, so the margin is added once per view even
            // across calls.
            Object isSetPadding = view.getTag(-123);
            boolean flag = isSetPadding != null && ((boolean) isSetPadding);
            if (flag) {
                return;
            }
            // The view's layout params must be MarginLayoutParams or the cast throws. For example,
            // a top margin of 8 px with a 63 px status bar becomes 71 px.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            //这里是设置上间距
            lp.setMargins(lp.leftMargin, lp.topMargin + getStatusBarHeight(activity), lp.rightMargin, lp.bottomMargin);
            view.setTag(-123, Boolean.TRUE);
        }
    }

}
