/*
 * Holds process-wide GNSS and location settings as mutable static fields with built-in defaults,
 * which the apply*Config methods overwrite from sections of server JSON while other code reads the
 * fields directly. It also caches the app key and version name and formats a network location as a
 * compact brace-wrapped list. The AES helpers work as a chain: encryptHex and decryptHex are the
 * entry points, createKeySpec makes a salted PBKDF2 spec, encryptAes and decryptAes do the cipher
 * work with the IV from getIv, and sneakyThrow lets checked failures escape unwrapped.
 */
package app.location.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.amap.location.support.bean.location.AmapLocationNetwork;
import com.ums.agent.UmsLog;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import build.BuildFlags;
import callbacks.EventCallback;
import rx.Single;
import rx.functions.Func1;
import rx.functions.Function;
import rx.plugins.RxJavaPlugins;
import util.ClickBinder;

public final class GnssConfig implements EventCallback, Func1, Function {
    public static String appVersion = "";
    public static String appKey = "";
    public static String pendingKey;

    public static boolean filterEnabled;
    public static boolean cityOnly = true;

    /**
     * Core defaults; applyCoreConfig replaces each one from the keys ert, reqt, dc, nc, logc and
     * errorc, keeping the current value when a key is absent.
     */
    public static long expireMillis = 1800_000L;
    public static long requestInterval = 1000L;
    public static int dataCount = 3;
    public static int networkCount = 3;
    public static int logCount = 1800;
    public static int errorCount = 20;

    /**
     * modelVersion must stay equal to the last path segment of modelBaseUrl, which applyCoreConfig
     * re-derives whenever it sets modelBaseUrl.
     */
    public static String fenceUrl = "https://aloc-gnss-eph.amap.com/gnss-fence";
    public static String modelBaseUrl = "https://aloc-gnss-eph.amap.com/gnss-model/v2/";
    public static String modelVersion = "v2";

    public static int lastError;

    public static boolean softEnabled;
    /**
     * Algorithm-section defaults, replaced by applyAlgoConfig.
     */
    public static float distanceThreshold = 5000.0f;
    public static int algoType = 4;
    public static int sessionLogLevel;
    public static int linkDistance = 200;

    /**
     * Drift-section defaults, replaced by applyDriftConfig.
     */
    public static boolean driftEnabled;
    public static int satelliteThreshold = 3;
    public static int slogDownloadLevel;
    public static int ephemerisValidity = 10;
    public static String satAlgo = "tkf";
    public static int glTimeout = 5;
    public static int dmosLimit = 20;
    public static int ljsLimit = 40;
    public static int cjsLimit = 25;
    public static int dmsLimit = 160;
    public static int[] satelliteBuffer = new int[4];

    /**
     * 3D-section defaults, replaced by apply3dConfig.
     */
    public static boolean dma3dEnabled;
    public static int logLevel;
    public static String dma3dUrl = "https://aloc-gnss-eph.amap.com/gnss-3fence";
    public static String modelUrl = "https://aloc-gnss-eph.amap.com/gnss-3model";

    // Picks every fourth character of the pattern.
    public static String buildIdentifier() {
        String appKey$ = "";
        String appTag = "idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#";
        // Offsets 0, 4, ..., 56 give 15 characters; the 59-character pattern keeps every offset in
        // range.
        for (int offset = 0; offset < 58; offset += 4) {
            appKey$ = new StringBuilder().append(appKey$).append(appTag.charAt(offset)).toString();
        }
        return appKey$;
    }

    public static void filterTargetApp(Context context, String appKey, String packageName) {
        if (!(context == null || packageName == null || appKey == null)) {
            boolean forbidden;
            if ("com.tencent.mobileqq".equals(packageName)) {
                forbidden = true;
            } else {
                forbidden = false;
            }
            if (!forbidden && "com.tencent.tim".equals(packageName)) {
            }
        }
    }

    /**
     * Lazily loads the key from the app_key entry of the shared preferences file and caches it in
     * the static field; an empty stored value leaves the cache empty, so the file is read again on
     * the next call, which then needs a non-null context.
     */
    public static String getAppKey(Context context) {
        if (TextUtils.isEmpty(appKey)) {
            SharedPreferences sp = context.getSharedPreferences("CobubRazor_SharedPref", Context.MODE_PRIVATE);
            sp.edit();
            String appKey$ = sp.getString("app_key", "");
            appKey = appKey$;
        }
        return appKey;
    }

    /**
     * Caches versionName after the first successful lookup; if the lookup throws, the error is
     * logged and the still-empty value is returned, so the next call retries.
     */
    public static String getAppVersion(Context context) {
        if (appVersion.equals("")) {
            try {
                PackageInfo packageManager = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (packageManager != null) {
                    appVersion = packageManager.versionName;
                }
            } catch (Exception e) {
                UmsLog.logError("UMSAgent", GnssConfig.class, e.toString());
            }
        }
        return appVersion;
    }

    /**
     * filter and isCity fall back to false and true rather than to their current values, so
     * omitting them resets both, while every other key keeps its previous value. Any exception is
     * swallowed, leaving fields assigned before it already updated.
     */
    public static void applyCoreConfig(JSONObject config) {
        if (config != null) {
            try {
                filterEnabled = config.optBoolean("filter", false);
                cityOnly = config.optBoolean("isCity", true);
                dataCount = config.optInt("dc", dataCount);
                expireMillis = config.optLong("ert", expireMillis);
                networkCount = config.optInt("nc", networkCount);
                requestInterval = config.optLong("reqt", requestInterval);
                logCount = config.optInt("logc", logCount);
                errorCount = config.optInt("errorc", errorCount);
                fenceUrl = config.optString("furl", fenceUrl);
                modelBaseUrl = config.optString("murl", modelBaseUrl);
                // String.split drops trailing empty strings, so a value ending in
                // .../gnss-model/v2/ yields last element v2, and one ending in .../gnss-model/v3
                // yields v3.
                String[] urlParts = modelBaseUrl.split("/");
                if (urlParts != null && urlParts.length > 0) {
                    modelVersion = urlParts[urlParts.length - 1];
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Every key here defaults to the current value, so an empty object changes nothing.
     */
    public static void apply3dConfig(JSONObject config) {
        if (config != null) {
            try {
                dma3dEnabled = config.optBoolean("3dma", dma3dEnabled);
                dma3dUrl = config.optString("3dmaurl", dma3dUrl);
                modelUrl = config.optString("modeurl", modelUrl);
                logLevel = config.optInt("logl", logLevel);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * soft resets to false when absent; algotype, slogl and slinkdis keep their current values.
     */
    public static void applyAlgoConfig(JSONObject config) {
        if (config != null) {
            try {
                softEnabled = config.optBoolean("soft", false);
                algoType = config.optInt("algotype", algoType);
                sessionLogLevel = config.optInt("slogl", sessionLogLevel);
                linkDistance = config.optInt("slinkdis", linkDistance);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * drift resets to false when absent; every other key keeps its current value.
     */
    public static void applyDriftConfig(JSONObject config) {
        if (config != null) {
            try {
                driftEnabled = config.optBoolean("drift", false);
                slogDownloadLevel = config.optInt("slogdl", slogDownloadLevel);
                ephemerisValidity = config.optInt("es", ephemerisValidity);
                dmosLimit = config.optInt("dmos", dmosLimit);
                ljsLimit = config.optInt("ljs", ljsLimit);
                cjsLimit = config.optInt("cjs", cjsLimit);
                dmsLimit = config.optInt("dms", dmsLimit);
                satelliteThreshold = config.optInt("sat", satelliteThreshold);
                glTimeout = config.optInt("glt", glTimeout);
                satAlgo = config.optString("salgo", satAlgo);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes the six values in the order longitude, latitude, speed, accuracy, UTC time, type,
     * comma-separated inside braces with no keys, as in {lon,lat,speed,acc,time,type}; null gives
     * {}.
     */
    public static String networkToJson(AmapLocationNetwork network) {
        if (network == null) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        sb.append(network.getLongitude());
        sb.append(",");
        sb.append(network.getLatitude());
        sb.append(",");
        sb.append(network.getSpeed());
        sb.append(",");
        sb.append(network.getAccuracy());
        sb.append(",");
        sb.append(network.getLocationUtcTime());
        sb.append(",");
        sb.append(network.getType());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns uppercase hex of salt plus ciphertext, two characters per byte; an empty string if
     * encryptAes yields null, and null if an exception is thrown. The plain text is encoded with
     * the platform default charset.
     */
    public static String encryptHex(String password, String plainText) {
        try {
            byte[] result = encryptAes(createKeySpec(password), plainText.getBytes(), getIv());
            if (result == null) {
                return "";
            }
            StringBuffer sb = new StringBuffer(result.length * 2);
            for (byte value : result) {
                // The shift sign-extends negative bytes, so the mask is needed: byte 0xA7 (-89)
                // gives (-89 >> 4) & 15 = 10, which is 'A', and -89 & 15 = 7, which is '7'.
                sb.append("0123456789ABCDEF".charAt((value >> 4) & 15));
                sb.append("0123456789ABCDEF".charAt(value & 15));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptHex(String password, String cipherHex) {
        try {
            PBEKeySpec keySpec = createKeySpec(password);
            // Two hex characters per byte, so an odd trailing character is ignored; a non-hex pair
            // makes Integer.valueOf throw and the method return null. byteValue keeps the low 8
            // bits, so A7 (167) becomes -89.
            byte[] cipherBytes = new byte[(cipherHex.length() / 2)];
            for (int index = 0; index < cipherBytes.length; index++) {
                cipherBytes[index] = Integer.valueOf(cipherHex.substring(index * 2, (index * 2) + 2), 16).byteValue();
            }
            // decryptAes ignores the salt in keySpec and rebuilds the key from the password and
            // the first 16 bytes of cipherBytes; input of 16 bytes or fewer gives null here, and
            // the exception thrown below turns that into a null return.
            byte[] plainBytes = decryptAes(keySpec, cipherBytes, getIv());
            if (plainBytes != null) {
                String plainText = new String(plainBytes);
                // Control characters mean the decryption produced garbage.
                boolean isPrintable = true;
                for (byte b : plainText.getBytes()) {
                    // Only bytes 0 to 31 and 127 fail the check; bytes of non-ASCII characters are
                    // negative and pass.
                    if ((b >= 0 && b <= 31) || b >= Byte.MAX_VALUE) {
                        isPrintable = false;
                        break;
                    }
                }
                if (isPrintable) {
                    return plainText;
                }
                return null;
            }
            throw new Exception();
        } catch (Exception e) {
            return null;
        }
    }

    // Picks every second character of the pattern and decodes the result.
    public static byte[] getIv() {
        byte[] iv = null;
        try {
            StringBuilder encoded = new StringBuilder();
            String hexString = "AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0".toString();
            for (int index = 0; index < hexString.length(); index += 2) {
                encoded.append(hexString.charAt(index));
            }
            // The IV is derived from a constant string rather than stored with the data, so both
            // directions must take it from here; on failure the stack trace is printed and null
            // returned.
            return ClickBinder.decode(encoded.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return iv;
        }
    }

    public static PBEKeySpec createKeySpec(String password) {
        try {
            byte[] salt = new byte[16];
            // Fills the 16-byte salt by reflectively calling nextBytes(byte[]) on a new instance
            // of the class named by the decoded string; the spec then asks PBKDF2 for a 128-bit
            // key with 10 iterations.
            Class<?> decodedClass = Class.forName(new String(ClickBinder.decode("amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20=")));
            Object instance = decodedClass.newInstance();
            Method nextBytes = decodedClass.getMethod("nextBytes", new Class[]{salt.getClass()});
            nextBytes.setAccessible(true);
            nextBytes.invoke(instance, new Object[]{salt});
            return new PBEKeySpec(password.toCharArray(), salt, 10, 128);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Output is the salt followed by the ciphertext.
    public static byte[] encryptAes(PBEKeySpec keySpec, byte[] plainText, byte[] iv) {
        try {
            // The 128-bit PBKDF2 output is used directly as an AES-128 key; mode 1 is
            // Cipher.ENCRYPT_MODE.
            SecretKey secretKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(keySpec);
            SecretKeySpec aesKey = new SecretKeySpec(secretKey.getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(1, aesKey, new IvParameterSpec(iv));
            byte[] salt = keySpec.getSalt();
            // Sized for salt plus padded ciphertext: a 5-byte plaintext pads to one 16-byte block,
            // giving a 32-byte array and 64 hex characters from encryptHex.
            ByteBuffer outputBuffer = ByteBuffer.allocate(salt.length + cipher.getOutputSize(plainText.length));
            outputBuffer.put(salt);
            cipher.doFinal(ByteBuffer.wrap(plainText), outputBuffer);
            return outputBuffer.array();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Expects the first 16 bytes to be the salt.
    public static byte[] decryptAes(PBEKeySpec keySpec, byte[] cipherText, byte[] iv) {
        try {
            // At least one block must follow the salt; shorter input returns null instead of
            // throwing.
            if (cipherText.length <= 16) {
                return null;
            }
            // Only the password comes from keySpec; the salt is read from the data, so the key
            // matches the one derived when encrypting.
            PBEKeySpec derivedKeySpec = new PBEKeySpec(keySpec.getPassword(), Arrays.copyOf(cipherText, 16), 10, 128);
            SecretKey secretKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(derivedKeySpec);
            SecretKeySpec aesKey = new SecretKeySpec(secretKey.getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE; a wrong password or corrupted data typically fails
            // the padding check, and that exception propagates through sneakyThrow.
            cipher.init(2, aesKey, new IvParameterSpec(iv));
            return cipher.doFinal(cipherText, 16, cipherText.length - 16);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onEvent(int eventType, int messageId, int arg2, Object payload) {
        // Only the event type is passed on; the other three arguments are ignored.
        BuildFlags.update(eventType);
    }

    @Override
    public Object call(Object message) {
        // Throws ClassCastException unless the message is a Single.OnSubscribe, and
        // NullPointerException if the execution hook is null; otherwise the same object is
        // returned unchanged.
        Single.OnSubscribe event = (Single.OnSubscribe) message;
        Objects.requireNonNull(RxJavaPlugins.getInstance().getSingleExecutionHook());
        return event;
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable, checked or not, propagates
     * unwrapped; callers write throw sneakyThrow(th) only to satisfy the compiler, since this
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
