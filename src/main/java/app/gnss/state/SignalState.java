/*
 * Immutable pair of an activity level and a timestamp, with four shared constants whose time is 0.
 */
package app.gnss.state;

/**
 * GNSS 信号状态
 */
public final class SignalState {
    
    public static final SignalState ACTIVE = new SignalState(1, 0);
    public static final SignalState INACTIVE = new SignalState(0, 0);
    /**
     * Has the same values as ACTIVE but is a separate instance. No equals is defined, so only
     * reference comparison tells them apart.
     */
    public static final SignalState ACTIVE_ALT = new SignalState(1, 0);
    public static final SignalState INACTIVE_ALT = new SignalState(0, 0);

    /** 状态: 1-活跃, 0-不活跃 */
    public final int level;
    
    /** 时间戳 */
    public final long time;

    public SignalState(int level, long time) {
        this.level = level;
        this.time = time;
    }
}
