/*
 * Keeps peak time windows as text in the "sp_picktimes_cloud" preferences and parses that text
 * into rows of {start, end} seconds of the day, which isPeakTime checks a timestamp against. The
 * same store keeps pick counts by key, and randomDelayMillis draws a delay in whole seconds. Every
 * method except getStore is synchronized on the class, so the stored text and counts are read and
 * committed one call at a time.
 */
package app.telbero;

import java.util.Objects;
import java.util.Random;

import encoding.ByteDecoder;

import storage.PrefsStore;

import prefs.SwitchPrefs;

import app.security.SecuritySdk;

import app.location2.LocationUtils;

// 解析和判断高峰模结构
public final class PeakTimes {
    public static SwitchPrefs store;

    /**
     * The store is made on first use; requireNonNull throws if SecuritySdk.configProvider is still
     * null, and store then stays unset.
     */
    public static PrefsStore getStore() {
        if (store == null) {
            Objects.requireNonNull(SecuritySdk.configProvider);
            store = new SwitchPrefs("sp_picktimes_cloud");
        }
        return store;
    }

    public static Random random = new Random();

    public static synchronized int[][] parseTimes(String key, String str, boolean saveCache) {
        // The raw text is saved before parsing, so even text that fails to parse is kept and is
        // read back later by getPeakTimesFromKey.
        if (saveCache) {
            ((SwitchPrefs) getStore()).putString(key, str);
            ((SwitchPrefs) getStore()).commit();
        }

        String[] timeStr;
        int[][] peakTimes = null;

        if (!FileUtils.isEmpty(str)) {
            try {
                byte[] res = ByteDecoder.decode(str.getBytes(), 2);
                timeStr = new String(res).split(";");
                peakTimes = new int[timeStr.length][2];

                for (int i = 0; i < peakTimes.length; ++i) {
                    String[] xx = timeStr[i].split(",");
                    // A part without a comma leaves its row as {0, 0}. A bad number ends the loop,
                    // so the rows parsed up to that point are returned with the rest left at zero.
                    if (xx.length > 1) {
                        peakTimes[i][0] = Integer.parseInt(xx[0]);
                        peakTimes[i][1] = Integer.parseInt(xx[1]);
                    }
                }
            } catch (Exception e) {
                LocationUtils.errorThrowable("telbero", e);
            }
        }
        // This is null when str is null, is empty, or fails to decode.
        return peakTimes;
    }

    public static synchronized int randomDelayMillis(int diffTime) {
        int timeSec = 0;
        // For example, diffTime 5 gives 1 to 5 seconds, which is 1000 to 5000 ms. Zero or a
        // negative value gives 0.
        if (diffTime > 0) {
            timeSec = random.nextInt(diffTime);
            ++timeSec;
        }

        return timeSec * 1000;
    }

    public static synchronized int getPickCount(String key) {
        return ((SwitchPrefs) getStore()).getInt(key, 0);
    }

    public static synchronized int[][] getPeakTimes(String key, String value) {
        return parseTimes(key, value, true);
    }

    public static synchronized int[][] getPeakTimesFromKey(String key) {
        String str = ((SwitchPrefs) getStore()).getString(key, "");
        return parseTimes(key, str, false);
    }

    public static synchronized boolean isPeakTime(long timezoneTs, int[][] peakTimes) {
        try {
            if (peakTimes != null && peakTimes.length != 0) {
                // 按东八区计算当天的秒数
                int secCount = (int) ((timezoneTs / 1000L + 28800L) % 86400L);

                for (int[] time : peakTimes) {
                    // Both ends count: with a row {3600, 7200}, seconds 3600 and 7200 are both
                    // peak time.
                    if (Integer.compare(secCount, time[0]) >= 0 && Integer.compare(secCount, time[1]) <= 0) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LocationUtils.errorThrowable("telbero", e);
        }

        return false;
    }

    public static synchronized void saveCount(String key, int count) {
        ((SwitchPrefs) getStore()).putInt(key, count);
        ((SwitchPrefs) getStore()).commit();
    }
}
