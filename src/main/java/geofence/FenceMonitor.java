/*
 * Tracks whether successive coordinates stay inside one of a list of bounding-box fences, using
 * hit and miss counters to confirm entering and leaving. matchArea is the entry point: it keeps
 * checking the current fence and, when there is none or it was dropped before confirmation, picks
 * the first fence in the list that contains the point. check turns the counters into a state code
 * from 0 to 5 and writes a security record when entry or exit is confirmed.
 */
package geofence;

import app.security.SecuritySdk;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 围栏状态判断处理类
 */

public final class FenceMonitor {


    public final CopyOnWriteArrayList areas;
    public BoundingBox currentArea;

    // 连续命中次数
    public int inCount = 0;
    // 连续未命中次数
    public int outCount = 0;
    public int enterThreshold;
    public int exitThreshold;
    public final  int defaultThreshold;
    public final String tag;

    /**
     * Default settings confirm entry and exit on a single sample; the tagged constructor needs two
     * hits to enter and exitCount misses to leave.
     */
    public FenceMonitor(){
        this.areas = new CopyOnWriteArrayList();
        enterThreshold = 1;
        exitThreshold = 1;
        defaultThreshold = 1;
        tag = "GnssAs";
    }

    public FenceMonitor(String tag,int exitCount){
        this.areas = new CopyOnWriteArrayList();
        this.tag = tag;
        enterThreshold = 2;
        exitThreshold = exitCount;
        defaultThreshold = 2;
    }

    /**
     * 重置
     */
    public final void reset() {
        inCount = 0;
        outCount = 0;
        currentArea = null;
        // Only enterThreshold is restored here; exitThreshold keeps its constructor value.
        enterThreshold = defaultThreshold;
    }

    /**
     * Codes: 0 for no fence or a dropped unconfirmed entry, 1 inside but below enterThreshold, 2
     * entry just confirmed, 3 still inside after confirmation, 4 outside a confirmed fence but
     * below exitThreshold, 5 exit confirmed. With enter 2 and exit 3, samples in, in, out, out,
     * out give 1, 2, 4, 4, 5.
     */
    public final int check(double lat, double lng) {
        if (currentArea == null) {
            return 0;
        }
        if (currentArea.contains(lat, lng)) {
            // 命中则重置未命中计数器
            outCount = 0;
            // The cap keeps a long stay inside from overflowing inCount into a negative value.
            if (inCount < Integer.MAX_VALUE) {
                inCount++;
            }
            if (inCount > enterThreshold) {
                return 3;
            }else if(inCount == enterThreshold) {
                // The record is written once per entry, at the sample where inCount equals the
                // threshold.
                SecuritySdk.flushRecord(110138, (tag + ":" + currentArea + " in").getBytes());
                return 2;
            }
            return 1;
        } else {
            // 未命中
            int oc = ++outCount;
            if (inCount >= enterThreshold) {
                if (oc >= exitThreshold) {
                    // 离开当前围栏
                    SecuritySdk.flushRecord(110138, (tag + " out").getBytes());
                    reset();
                    return 5;
                } else {
                    return 4;
                }
            } else {
                // 尚未确认进入围栏，直接重置
                reset();
            }
        }
        return 0;
    }


    /**
     * 判断围栏状态
     *
     * @param lat 纬度
     * @param lng 经度
     * @return 围栏状态，0表示不在任何围栏内
     */
    public final int matchArea(double lat, double lng) {
        // With no fences configured, 0 is returned and the counters and current fence are left as
        // they are.
        if (areas.size() == 0) {
            return 0;
        }
        BoundingBox area;
        if (currentArea != null) {
            int r = check(lat, lng);
            // A nonzero code means the current fence still decides this sample, including exit
            // code 5, so no rescan happens.
            if (r != 0) {
                return r;
            }

            // 检查是否进入了所有围栏中的某一个
            Iterator iterator = areas.iterator();
            do {
                if (!iterator.hasNext()) {
                    return 0;
                }
                area = (BoundingBox) iterator.next();
            } while (!area.contains(lat, lng));
        } else {
            Iterator iterator = areas.iterator();
            do {
                if (!iterator.hasNext()) {
                    return 0;
                }
                area = (BoundingBox) iterator.next();
            } while (!area.contains(lat, lng));
        }

        currentArea = area;
        // This call counts the sample as the first hit, so with the default threshold of 1 it
        // returns 2 at once.
        return check(lat, lng);
    }

    /**
     * 设置围栏
     *
     * @param areas 围栏列表
     */
    public final void setAreas(List<? extends BoundingBox> areas) {
        // The list is cleared before addAll; if addAll throws, for example on a null list, the
        // exception is swallowed and the list stays empty. currentArea is not reset, so a fence
        // dropped from the list is still checked until it is left.
        try {
            this.areas.clear();
            this.areas.addAll(areas);
        } catch (Exception ignored) {}
    }
}
