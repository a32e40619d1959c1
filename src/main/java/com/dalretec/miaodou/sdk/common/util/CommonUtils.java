/*
 * Static helpers that read values out of org.json objects and arrays without throwing, test
 * strings for blankness, and wrap a few Android calls for toasts, logging, device info,
 * connectivity, sleeping and hex output. The JSON readers share one pattern. They check for null
 * and for the key, read with the throwing getter, and turn any failure into a fallback value, so
 * callers never see a JSONException. Toasts depend on the shared flag SdkConfig.debugEnabled.
 */
package com.dalretec.miaodou.sdk.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用工具类。
 */
public class CommonUtils {
    /**
     * Returns null, not an empty object, when the array is null, the index is out of range, or the
     * element is not an object.
     */
    public static JSONObject optJsonObjectAt(JSONArray response, int position) {
        try {
            if (response != null && position >= 0 && position < response.length()) {
                return response.getJSONObject(position);
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }

    public static int optIntZero(JSONObject response, String path) {
        return optInt(response, path, 0);
    }

    public static JSONObject optJsonObject(JSONObject response, String path) {
        try {
            // Never returns null: a null source, a missing key or a non-object value all give a
            // fresh empty JSONObject, so callers can chain reads on the result.
            if (response != null && response.has(path)) {
                return response.getJSONObject(path);
            } else {
                return new JSONObject();
            }
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static JSONArray optJsonArray(JSONObject response, String path) {
        try {
            if (response != null && response.has(path)) {
                return response.getJSONArray(path);
            }
        } catch (Exception e) {
            // This is only reached after response passed the null check, so toString here does not
            // meet a null. The raw JSON is logged under the tag "test" before falling back to an
            // empty array.
            logError("test", response.toString());
            return new JSONArray();
        }
        return new JSONArray();
    }

    public static boolean isNotBlank(String input) {
        return !isBlank(input);
    }

    public static String optString(JSONObject response, String path) {
        return optString(response, path, "");
    }

    public static String optString(JSONObject response, String path, String defaultReturnValue) {
        try {
            if (response != null && response.has(path)) {
                // getString converts non-string values to text, e.g. a number 5 becomes "5", and
                // trim removes surrounding spaces.
                String ret = response.getString(path).trim();
                // A stored literal "null", or JSON null, which getString renders as that text,
                // yields the empty string rather than defaultReturnValue. The default is used only
                // for a null object, a missing key or a read failure.
                if (ret.equals("null")) {
                    ret = "";
                }
                return ret;
            }
        } catch (Exception e) {
            return defaultReturnValue;
        }
        return defaultReturnValue;
    }

    public static int optInt(JSONObject response, String path, int defaultReturnValue) {
        try {
            if (response != null && response.has(path)) {
                // getInt accepts numbers and numeric strings, so {"n":"12"} gives 12, while
                // {"n":"abc"} throws and returns the default.
                return response.getInt(path);
            }
        } catch (Exception e) {
            return defaultReturnValue;
        }
        return defaultReturnValue;
    }

    public static boolean isBlank(String input) {
        // Whitespace-only text and the word "null" after trimming both count as blank, e.g. "
        // null " is blank.
        if (input == null || input.trim().length() == 0 || input.trim().equals("null")) {
            return true;
        } else {
            return false;
        }
    }


    public static void showToast(Context context, CharSequence msg) {
        // Toasts appear only while SdkConfig.debugEnabled is true, and null or empty messages are
        // dropped.
        if (!SdkConfig.debugEnabled) {
            return;
        }
        if (msg != null && msg.length() > 0) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void logError(String name, String message) {
        Log.e(name, message);
    }


    /**
     * 获取设备型号及系统版本信息
     */
    public static final String getDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        // Produces "model,apiLevel,release", e.g. "ModelX,28,9".
        String model = android.os.Build.MODEL + "," + Build.VERSION.SDK_INT + "," + android.os.Build.VERSION.RELEASE;
        sb.append(model);
        return sb.toString();
    }

    /**
     * 网络连接状况
     */

    public static boolean isNetworkAvailable(Context context) {
        try {
            // Any failure here, such as a null context, is printed and reported as no network.
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * thread睡眠方法
     */
    public static void sleep(long time) {
        try {
            // An interruption ends the sleep early, is printed, and the interrupt flag is kept.
            Thread.currentThread().sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

    }

    /**
     * 将byte转换为String.
     *
     * @param bytes 转换的byte数组
     * @return 转化后的String
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder("");
        if (bytes != null && bytes.length > 0) {
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF maps negative bytes to 0..255, e.g. -1 gives "ff".
                // Single-digit results get a leading zero, so each byte becomes two lowercase
                // characters.
                String hex = Integer.toHexString(bytes[i] & 0xFF);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            return sb.toString();
        }
        // Null or empty input returns null, unlike NativeCryptUtil.bytesToHex, which returns an
        // empty string and writes uppercase digits.
        return null;
    }

}
