package com.track.event;

import android.content.Context;

/**
 * Stand-in for the statistics agent's event call (see com.b.a.UmsAgent), as the Lope SDK reports its
 * scan, connect and open events. Plain: it records and sends nothing.
 */
public final class EventReporter {
    public static void report(Context context, String event, String label, String json) {
    }
}
