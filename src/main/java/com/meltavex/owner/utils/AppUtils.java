package com.meltavex.owner.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.api.ApiException;
import com.meltavex.owner.api.CommonException;
import com.meltavex.owner.bean.GirdImageBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.regex.Pattern;

import app.adapter.BaseQuickAdapter;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The newer version's shared helpers: errors, prices, phones, starts, logout, uploads and signs. */
public final class AppUtils {

    /** The stored keys of a signed-in user, cleared on logout. */
    private static final String[] SESSION_KEYS = {"KEY_USER_INFO", "KEY_TOKEN", "KEY_SPACE_INFO", "KEY_USER_CAR",
            "KEY_USER_KEY_LIST", "KEY_HOME_INFO", "KEY_USER_COOKIES"};
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /** 6 to 16 characters, letters and digits both. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");
    private static final long LOGOUT_COOLDOWN = 1000L;
    private static long lastLogout;

    private AppUtils() {
    }

    // ----- errors

    /** The text to show for a failed request: the server's message, or fallback. */
    public static String getExceptionInfo(Throwable t, String fallback) {
        String info = null;
        if (t instanceof ApiException) {
            info = ((ApiException) t).getInfo();
        } else if (t instanceof CommonException) {
            info = ((CommonException) t).info;
        }
        return TextUtils.isEmpty(info) ? fallback : info;
    }

    /** Posts the text of a failed request to target, for its screen to show. */
    @SuppressWarnings("unchecked")
    public static void postErrorMessage(Throwable t, MutableLiveData target) {
        target.postValue(getExceptionInfo(t, App.instance.getString(R.string.request_failed)));
    }

    // ----- texts

    /** A price as shown: "¥" before the amount. */
    public static String formatPrice(String amount) {
        return "¥" + amount;
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /** The phone with its middle four digits hidden: 138****5678. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isNullOrEmptyText(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text);
    }

    /** The texts that are not empty, in order, one after another. */
    public static String concatStrings(List<String> texts) {
        StringBuilder sb = new StringBuilder();
        for (String text : texts) {
            if (!isNullOrEmptyText(text)) {
                sb.append(text);
            }
        }
        return sb.toString();
    }

    /** Picture paths as the server stores them: joined by ';'. */
    public static String joinWithSemicolon(List<String> paths) {
        return paths == null ? "" : TextUtils.join(";", paths);
    }

    /** The paths of a ';'-joined text; none for an empty text. */
    public static List<String> splitSemicolon(String text) {
        List<String> paths = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            for (String path : text.split(";")) {
                if (!path.isEmpty()) {
                    paths.add(path);
                }
            }
        }
        return paths;
    }

    /** A password must have 6 to 16 letters and digits, both kinds; otherwise a toast says so. */
    public static boolean checkPassword(Context context, String password) {
        if (password != null && PASSWORD.matcher(password).matches()) {
            return true;
        }
        ToastUtil.showMessageAsync(context.getString(R.string.password_rule));
        return false;
    }

    // ----- signs

    public static String sha1Hex(String text) {
        return hex(digest("SHA-1", text));
    }

    /** The request sign: text in Base64, upper case. */
    public static String base64Upper(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)).toUpperCase(Locale.ROOT);
    }

    /** A JSON object as signed: its keys in order, each "key=value", joined by '&'; nested values as JSON. */
    public static String jsonObjectToText(String json) throws JSONException {
        return toText(new JSONObject(json));
    }

    /** A JSON array as signed: each element as {@link #jsonObjectToText}, joined by ','. */
    public static String jsonArrayToText(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.get(i);
            parts.add(item instanceof JSONObject ? toText((JSONObject) item) : String.valueOf(item));
        }
        return TextUtils.join(",", parts);
    }

    private static String toText(JSONObject object) throws JSONException {
        TreeSet<String> keys = new TreeSet<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        List<String> parts = new ArrayList<>();
        for (String key : keys) {
            parts.add(key + "=" + object.get(key));
        }
        return TextUtils.join("&", parts);
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    // ----- device

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getExternalFilesPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir == null ? context.getFilesDir() : dir).getAbsolutePath();
    }

    /** A new file in the upload cache's "water_mark" folder for a watermarked picture. */
    public static String createWatermarkFilePath() {
        File dir = new File(UploadPhotoCache.getUploadDir(), "water_mark");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg").getPath();
    }

    // ----- dialogs

    /** A message with one button that closes it. */
    public static void showSimpleDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }

    /** Says that the permission named was refused, and offers the app's system settings. */
    public static void showPermissionDeniedDialog(Activity activity, String permissionName) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.permission_denied_format, permissionName))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.setting, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .show();
    }

    // ----- starts and logout

    /** Opens cls on top of the task's screens, closing those above an open cls. */
    public static void startActivityClearTop(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Forgets the signed-in user: the stored user, token, houses, cars, keys, home and cookies. */
    public static void logoutAndClearCache() {
        for (String key : SESSION_KEYS) {
            PrefsUtil.Holder.INSTANCE.putPrefObject(key, null, App.instance.prefs, Object.class);
        }
    }

    /** Logs out and opens the login screen as the only screen. */
    public static void toLogin(Context context) {
        logoutAndClearCache();
        Intent intent = new Intent().setClassName(context, "com.meltavex.owner.ui.login.LoginActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** A tap that needs a signed-in user: to the login screen. */
    public static void handleLoginClick() {
        toLogin(App.instance);
    }

    /** Logs out from a screen; a second logout within a second is ignored. */
    public static void logoutWithCooldown(Activity activity) {
        long now = System.currentTimeMillis();
        if (now - lastLogout < LOGOUT_COOLDOWN) {
            return;
        }
        lastLogout = now;
        toLogin(activity);
        activity.finish();
    }

    // ----- uploads

    /** The local paths of the pictures an image grid holds. */
    public static ArrayList<String> collectImageUrls(BaseQuickAdapter adapter) {
        ArrayList<String> paths = new ArrayList<>();
        for (Object item : adapter.getData()) {
            if (item instanceof GirdImageBean && !TextUtils.isEmpty(((GirdImageBean) item).getPathOrUrl())) {
                paths.add(((GirdImageBean) item).getPathOrUrl());
            }
        }
        return paths;
    }

    /** One upload part per file (a File or a path), each named "File[]". */
    public static List<MultipartBody.Part> createFileParts(List<?> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Object file : files) {
            parts.add(part("File[]", file instanceof File ? (File) file : new File(String.valueOf(file))));
        }
        return parts;
    }

    /** One file's upload part, named "file". */
    public static MultipartBody.Part toImagePart(File file) {
        return part("file", file);
    }

    private static MultipartBody.Part part(String name, File file) {
        return MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
    }
}
