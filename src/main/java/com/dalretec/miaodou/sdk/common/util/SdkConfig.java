/*
 * Holds static SDK settings and small helpers: a debug flag read by CommonUtils.showToast, a
 * settable prefix, a compact timestamp formatter and checks of the device API level. Every field
 * is static and mutable, so all callers in the process share the same values.
 */
package com.dalretec.miaodou.sdk.common.util;

import android.os.Build;

import java.util.Calendar;

/**
 * 获取SDK配置
 */
public class SdkConfig {
    // Debug mode
    public static boolean debugEnabled = true;

    /**
     * Defaults to "MD" until setPrefix replaces it, and setPrefix stores whatever it is given,
     * including null.
     */
    private static String prefix = "MD";

    private static String infoName = "CommonInfo";

    public static void setPrefix(String prefix) {
        SdkConfig.prefix = prefix;
    }

    public static String getPrefix() {
        return SdkConfig.prefix;
    }

    /**
     * 格式化时间戳（yyyyMMddHHmmss）
     */

    public static final String formatTimestamp(Calendar c) {

        StringBuilder sb = new StringBuilder();
        String year = Integer.toString(c.get(Calendar.YEAR));
        String month = null;
        // Calendar.MONTH is zero-based, hence the +1 before padding, e.g. month index 0 becomes
        // "01".
        if (c.get(Calendar.MONTH) + 1 < 10) {
            month = new StringBuilder().append("0").append(c.get(Calendar.MONTH) + 1).toString();
        } else {
            month = String.valueOf(c.get(Calendar.MONTH) + 1);
        }
        String day = null;
        if (c.get(Calendar.DATE) < 10) {
            day = new StringBuilder().append("0").append(c.get(Calendar.DATE)).toString();
        } else {
            day = String.valueOf(c.get(Calendar.DATE));
        }
        String hour = null;
        if (c.get(Calendar.HOUR_OF_DAY) < 10) {
            hour = new StringBuilder().append("0").append(c.get(Calendar.HOUR_OF_DAY)).toString();
        } else {
            hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
        }
        String minute = null;
        if (c.get(Calendar.MINUTE) < 10) {
            minute = new StringBuilder().append("0").append(c.get(Calendar.MINUTE)).toString();
        } else {
            minute = String.valueOf(c.get(Calendar.MINUTE));
        }
        String second = null;
        if (c.get(Calendar.SECOND) < 10) {
            second = new StringBuilder().append("0").append(c.get(Calendar.SECOND)).toString();
        } else {
            second = String.valueOf(c.get(Calendar.SECOND));
        }
        // Fields are appended year first, with two digits for each field after the year, so hour
        // 7, minute 5 and second 3 end the string as "070503".
        sb.append(year);
        sb.append(month);
        sb.append(day);
        sb.append(hour);
        sb.append(minute);
        sb.append(second);

        return sb.toString();
    }

    /**
     * 获取SDK版本号
     */

    public static int getSdkInt() {
        int curSdkInt;
        try {
            curSdkInt = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            // Falls back to API 17 (JELLY_BEAN_MR1) if reading the level throws.
            curSdkInt = Build.VERSION_CODES.JELLY_BEAN_MR1;
        }
        return curSdkInt;
    }

    /**
     * 判断SDK版本号是否大于等于18
     */

    public static boolean isApi18OrLater() {
        // The threshold is API 18, so the fallback level of 17 counts as older.
        if (SdkConfig.getSdkInt() >= 18) {
            return true;
        } else {
            return false;
        }
    }
}
