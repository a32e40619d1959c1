/*
 * Wraps one listener and turns the generic event tuple (eventId, arg1, arg2, obj) into typed
 * callbacks. The type fixed at construction picks which interface the item is cast to and how the
 * arguments are decoded. Type 0 serves Bluetooth requesters. Types 1 to 6 serve update, GNSS
 * measurement, navigation, NMEA, GNSS status and mode listeners, and any other type serves result
 * listeners. A value too wide for one int arrives split across arg1 and arg2.
 */
package bluetooth;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssNavigation;

import java.util.List;

import org.json.JSONObject;

import app.gnss.GnssMeasurementListener;
import app.gnss.GnssNavigationListener;
import app.gnss.GnssStatusListener;
import app.gnss.NmeaListener;
import app.listener.ModeListener;
import app.location2.LocationUtils;
import app.observer.ListenerEntry;
import app.request.Requester;
import app.result.ResultListener;
import app.update.UpdateListener;
import callbacks.Subscription;

public final class ListenerDispatcher<T> extends ListenerEntry<T> {
    /**
     * Chosen by the creator and never changed. An event sent to a wrapper of the wrong type causes
     * a cast failure or is ignored.
     */
    public final int type;

    public ListenerDispatcher(T item, Subscription subscription, int type) {
        super(item, subscription);
        this.type = type;
    }

    @Override
    public final void onEvent(int eventId, int arg1, int arg2, Object obj) {
        switch (this.type) {
            case 0:
                try {
                    // Delivered only when every bit of arg1 is in the requester's state: state 3
                    // accepts arg1 1 but not arg1 4.
                    if (eventId == 1 && (((Requester) this.item).getState() & arg1) == arg1) {
                        // A payload that is not a List reaches the requester as null.
                        List list = obj instanceof List ? (List) obj : null;
                        ((Requester) this.item).onDevicesChanged(arg1, list);
                    }
                } catch (Exception e) {
                    // An exception thrown by the requester is logged and not passed back to the
                    // dispatcher's caller.
                    LocationUtils.errorThrowable("BluetoothListenerWrapper", e);
                }
                break;
            case 1:
                if (eventId == 1) {
                    if (obj != null) {
                        ((UpdateListener) this.item).onListUpdated((List) obj);
                    }
                } else if (eventId == 2) {
                    if (obj != null) {
                        int[] values = (int[]) obj;
                        // An array shorter than three ints is dropped without a callback.
                        if (values.length >= 3) {
                            ((UpdateListener) this.item).onValuesUpdated(values[0], values[1], values[2]);
                        }
                    }
                } else if (eventId == 3) {
                    ((UpdateListener) this.item).onSignal();
                }
                break;
            case 2:
                if (eventId == 1) {
                    if (obj != null) {
                        try {
                            // The payload is expected to be an Object array holding the
                            // measurement list and then the clock. A shorter array or the wrong
                            // element types throw, and the event is dropped.
                            Object[] values = (Object[]) obj;
                            List list = values[0] != null ? (List) values[0] : null;
                            AmapGnssClock clock = values[1] != null ? (AmapGnssClock) values[1] : null;
                            ((GnssMeasurementListener) this.item).onMeasurementsReceived(list, clock);
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                } else if (eventId == 2) {
                    ((GnssMeasurementListener) this.item).onStatusChanged(arg1);
                }
                break;
            case 3:
                if (eventId == 1) {
                    ((GnssNavigationListener) this.item).onNavigationMessageReceived((AmapGnssNavigation) obj);
                } else if (eventId == 2) {
                    ((GnssNavigationListener) this.item).onStatusChanged(arg1);
                }
                break;
            case 4:
                if (eventId == 1) {
                    // arg1 and arg2 carry the high and low 32 bits of the value
                    long value = (long) arg1 << 32 | arg2 & 0xffffffffL;
                    if (obj != null) {
                        ((NmeaListener) this.item).onNmeaReceived(value, (String) obj);
                    }
                }
                break;
            case 5:
                if (eventId == 1) {
                    ((GnssStatusListener) this.item).onStarted();
                } else if (eventId == 2) {
                    ((GnssStatusListener) this.item).onStopped();
                } else if (eventId == 3) {
                    ((GnssStatusListener) this.item).onFirstFix(arg1);
                } else if (eventId == 4 && obj != null) {
                    ((GnssStatusListener) this.item).onSatelliteChanged(arg1, arg2 / 100.0F, (List) obj);
                }
                break;
            case 6:
                if (eventId == 1) {
                    // arg1 and arg2 carry the high and low 32 bits of the event mask
                    long mask = (long) arg1 << 32 | arg2 & 0xffffffffL;
                    JSONObject json = obj != null ? (JSONObject) obj : null;
                    // The callback runs only if the listener's mask contains every bit of the
                    // incoming mask. A listener with mask 256 gets 256 but not 257.
                    if ((((ModeListener) this.item).getEventMask() & mask) == mask) {
                        ((ModeListener) this.item).onModeChanged(mask, json);
                    }
                }
                break;
            default:
                if (eventId == 1) {
                    // Any positive arg1 counts as true, and zero or a negative value counts as
                    // false.
                    boolean flag = arg1 > 0;
                    if (obj != null) {
                        ((ResultListener) this.item).onResult((List) obj, flag);
                    }
                }
                break;
        }
    }
}
