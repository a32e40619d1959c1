/*
 * Builds a network-location request configuration from a JSON object and DeviceConfig, then
 * creates an NlpClient and starts its worker. Each fix reaches the listener, which compares it
 * with the last accepted fix kept in the shared LocationFilterState and may report that earlier
 * fix instead. The result is cached, tagged with source "amapnl" and passed to notifyLocation.
 * Every access to the filter state synchronizes on it. start registers the listener only while
 * running is false; stop unregisters it and clears the filter history, so the next start filters
 * afresh.
 */
package location;

import android.os.SystemClock;

import binding.ClickBinder;
import build.BuildFlags;
import callbacks.Subscription;
import app.location.filter.ConfigMaps;
import app.location.filter.JsonUtils;
import app.location.filter.LocationConfig;
import filter.LocationFilterState;
import app.location2.LocationUtils;
import netloc.NlpClient;
import netloc.NlpWorker;
import netloc.RequestConfig;
import app.location.system.DeviceHelper;
import provider.LocationProvider;
import app.location.state.LocationRequest;
import app.device.info.DeviceConfig;
import app.security.SecuritySdk;
import settings.FlagState;
import app.telbero.FileUtils;

import com.amap.location.protocol.aos.RecentLocCache;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationNetwork;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class NetworkLocationClient extends LocationProvider {

    public NlpClient netClient;
    public LocationFilterState filterState = new LocationFilterState();
    /**
     * Filter code of the previous unpaused fix; a shake record is flushed only when the new code
     * differs from it.
     */
    public int lastFilterCode = -1;
    public Subscription callback;
    public RequestConfig requestConfig;
    /**
     * When true, fixes skip the filter and are reported as received.
     */
    public boolean paused = false;
    /**
     * Last indoor status derived from the result's retype and resubtype; a change copies it into
     * locationConfig.forceOnline.
     */
    public boolean indoor = false;
    /**
     * Sent to requestUpdates on the first start, or on any start when DeviceConfig.debugEnabled is
     * set, and cleared after each start.
     */
    public boolean forceRequest = true;
    public boolean running = false;
    public LocationRequest listener = new LocationRequest( 1 ) {
        @Override
        public final void onNetworkLocation( AmapLocationNetwork location ) {
            AmapLocationNetwork result = location;
            String describedLoc = FileUtils.describe( location );
            // A null or incorrect fix is logged and dropped; nothing is cached or notified for it.
            if ( location == null || !location.isCorrect() ) {
                SecuritySdk.setLogLevel( 112 );
                LocationUtils.info( "netloc", "receive wrong net loc:" + describedLoc );
                return;
            }
            if ( !paused ) {
                // UTC time of the incoming fix, kept so that a later mismatch with result shows
                // that the filter substituted the stored fix.
                long utcTime = location.getLocationUtcTime();
                LocationFilterState filter = filterState;
                // Filters out jitter and implausible jumps against the last accepted location
                synchronized ( filter ) {
                    // Any "break done" lets the incoming fix through; filterCode stays -1 unless a
                    // branch sets it to 1 to 5, the code of the rule that held a fix back.
                    done:
                    if ( filter.enabled ) {
                        filter.filterCode = -1;
                        // The first fix after the filter is enabled only starts the clock; it
                        // passes but does not become the reference.
                        if ( filter.firstLocationTime == 0L ) {
                            filter.firstLocationTime = SystemClock.elapsedRealtime();
                            break done;
                        }
                        // For 10 s after the first fix, fixes pass unfiltered while no reference
                        // exists. Example: first fix at 0 s, another at 4 s passes unstored; a fix
                        // at 12 s falls through and becomes the reference.
                        if ( filter.lastLocation == null && SystemClock.elapsedRealtime() - filter.firstLocationTime < 10000L ) {
                            break done;
                        }
                        AmapLocationNetwork last = filter.lastLocation;
                        // With no usable reference, the new fix is stored as the reference and
                        // passes.
                        if ( last == null || !AmapLocation.isLocationCorrect( last ) || !AmapLocation.isLocationCorrect( location ) ) {
                            filter.lastLocationTime = SystemClock.elapsedRealtime();
                            filter.lastLocation = location;
                            break done;
                        }
                        // A repeat of the reference's UTC time with accuracy under 300 passes
                        // without replacing the reference.
                        if ( location.getLocationUtcTime() == last.getLocationUtcTime() && location.getAccuracy() < 300.0F ) {
                            break done;
                        }
                        // GPS fixes, fixes whose getCoord value differs from the reference, and
                        // fixes with a non-empty POI id different from the reference's are all
                        // accepted and stored.
                        if ( location.getProvider().equals( "gps" ) ) {
                            filter.lastLocationTime = SystemClock.elapsedRealtime();
                            filter.lastLocation = location;
                        } else if ( location.getCoord() != last.getCoord() ) {
                            filter.lastLocationTime = SystemClock.elapsedRealtime();
                            filter.lastLocation = location;
                        } else if ( !FileUtils.isEmptyPoiId( location.getPoiid() ) && !location.getPoiid().equals( last.getPoiid() ) ) {
                            filter.lastLocationTime = SystemClock.elapsedRealtime();
                            filter.lastLocation = location;
                        } else {
                            // Otherwise the decision rests on distance, both accuracies and the
                            // time since the last accepted fix.
                            double distance = last.distanceTo( location );
                            float lastAccuracy = last.getAccuracy();
                            float accuracy = location.getAccuracy();
                            float accuracyDelta = accuracy - lastAccuracy;
                            long now = SystemClock.elapsedRealtime();
                            long elapsed = now - filter.lastLocationTime;
                            // Accuracy drops from 100 or better to 300 or worse, or stays at 300
                            // or worse. The first such fix starts the bad-accuracy timer; once the
                            // timer is more than 30 s old, the next such fix is accepted.
                            if ( lastAccuracy <= 100.0F && accuracy >= 300.0F || lastAccuracy >= 300.0F && accuracy >= 300.0F ) {
                                long lowSince = filter.badAccuracyStartTime;
                                if ( lowSince == 0L ) {
                                    LocationUtils.info( "locfilter", "acc become low or continue low" + filter.lastLocation.toJSONSimpleObject() + ",new:"
                                            + location.toJSONSimpleObject() );
                                    filter.badAccuracyStartTime = now;
                                } else if ( now - lowSince > 30000L ) {
                                    LocationUtils.info( "locfilter", "delay report new loc" + location.toJSONSimpleObject() );
                                    filter.lastLocationTime = now;
                                    filter.lastLocation = location;
                                    filter.badAccuracyStartTime = 0L;
                                    break done;
                                }
                                // The fix is otherwise accepted only if at least 30 s have passed
                                // since the last accepted fix; if not, it is held back with code
                                // 1.
                                if ( elapsed >= 30000L ) {
                                    filter.lastLocationTime = now;
                                    filter.lastLocation = location;
                                    filter.badAccuracyStartTime = 0L;
                                } else {
                                    LocationUtils.info( "locfilter", "time invaild:" + elapsed );
                                    filter.filterCode = 1;
                                }
                                // This is the new fix when it was just accepted, or the old
                                // reference when it was held back.
                                result = filter.lastLocation;
                            } else if ( accuracy < 150.0F && lastAccuracy >= 300.0F ) {
                                filter.lastLocationTime = now;
                                filter.lastLocation = location;
                                filter.badAccuracyStartTime = 0L;
                            } else {
                                // Any fix with accuracy better than 300 ends a bad-accuracy
                                // period.
                                if ( accuracy < 300.0F ) {
                                    filter.badAccuracyStartTime = 0L;
                                }
                                // Jitter between 0.1 m and 10 m keeps the reference unless
                                // accuracy improves by more than 300 and at least halves. Example:
                                // 500 to 150 gives a delta of -350 and a ratio of 3.3, so the fix
                                // is accepted; 500 to 300 gives code 2.
                                if ( distance < 10.0 && distance > 0.1 ) {
                                    LocationUtils.info( "locfilter", "little shake:" + distance + "m" );
                                    if ( accuracyDelta >= -300.0F ) {
                                        filter.filterCode = 2;
                                        result = filter.lastLocation;
                                    } else if ( accuracy != 0.0F && lastAccuracy / accuracy >= 2.0F ) {
                                        filter.lastLocationTime = now;
                                        filter.lastLocation = location;
                                    } else {
                                        filter.filterCode = 3;
                                        result = filter.lastLocation;
                                    }
                                } else if ( distance >= 300.0 ) {
                                    if ( elapsed >= 30000L ) {
                                        filter.lastLocationTime = now;
                                        filter.lastLocation = location;
                                    } else {
                                        LocationUtils.info( "locfilter", "big shake in short time" + distance + ",old:"
                                                + filter.lastLocation.toJSONSimpleObject() + ",new:" + location.toJSONSimpleObject() );
                                        filter.filterCode = 4;
                                        result = filter.lastLocation;
                                    }
                                } else {
                                    // speed in km/h
                                    int speed;
                                    // Seconds come from integer division, so 100 m over 5000 ms
                                    // gives 100*3.6/5 = 72 km/h and is accepted. Under 1000 ms the
                                    // divisor is 0 and a positive distance yields infinity, which
                                    // casts to Integer.MAX_VALUE and is rejected.
                                    if ( elapsed > 0L ) {
                                        speed = (int) ( distance * 3.6 / ( elapsed / 1000L ) );
                                    } else {
                                        speed = Integer.MAX_VALUE;
                                    }
                                    // 130 km/h or faster is held back with code 5; for example,
                                    // 200 m in 4 s gives 180 km/h.
                                    if ( speed < 130 ) {
                                        filter.lastLocationTime = now;
                                        filter.lastLocation = location;
                                    } else {
                                        LocationUtils.info( "locfilter", "fast move speed:" + speed + ",dt:" + elapsed + ",old:"
                                                + filter.lastLocation.toJSONSimpleObject() + ",new:" + location.toJSONSimpleObject() );
                                        filter.filterCode = 5;
                                        result = filter.lastLocation;
                                    }
                                }
                            }
                        }
                    }
                }

                int lcode;
                LocationFilterState state = filterState;
                // The code is read again under the lock, so it matches the state this fix left
                // behind.
                synchronized ( state ) {
                    lcode = state.filterCode;
                }
                // A differing UTC time means the stored fix replaced the incoming one. It is
                // marked as last and filtered, and a record of the code with both fixes is flushed
                // only when the code changed since the previous fix.
                if ( result != null && result.getLocationUtcTime() != utcTime ) {
                    result.setLast( true );
                    result.setFilterOther( true );
                    SecuritySdk.setLogLevel( 100231 );
                    LocationUtils.info( "netloc", "net loc filter shake:" + describedLoc );
                    if ( lcode != lastFilterCode ) {
                        String record = ( new StringBuffer() ).append( "code:" ).append( lcode ).append( "|" ).append( describedLoc ).append( "|" )
                                                              .append( FileUtils.describe( result ) ).toString();
                        SecuritySdk.flushRecord( 110113, record.getBytes() );
                    }
                }
                // Updated on every unpaused fix, including -1 for a fix that passed, so a later
                // hold-back with the same code is recorded again.
                lastFilterCode = lcode;
            } else {
                LocationFilterState filter = filterState;
                synchronized ( filter ) {
                    // While paused, an existing reference follows the raw fixes, so filtering
                    // resumes against the latest one; an empty reference stays empty.
                    if ( filter.lastLocation != null ) {
                        filter.lastLocation = location;
                    }
                }
            }

            // The reported object can be the stored reference itself, so setting the source also
            // changes the filter's reference.
            RecentLocCache.getInstance().add( result );
            result.setSource( "amapnl" );
            NetworkLocationClient.this.notifyLocation( result );

            String retype = result.getRetype();
            String resubtype = result.getResubtype();
            // Indoor means retype "-1" together with resubtype "3"; forceOnline is rewritten only
            // when this status flips.
            boolean indoorFlag = "-1".equals( retype ) && "3".equals( resubtype );
            if ( indoorFlag != indoor ) {
                requestConfig.locationConfig.forceOnline = indoorFlag;
                LocationUtils.info( "SdkLocationStrategy", "updateIndoorStatus:" + indoorFlag );
                indoor = indoorFlag;
            }

            int locType = result.getLocType();
            // Location types 1 to 4 each set their own log levels; other types set none.
            switch ( locType ) {
                case 1:
                    SecuritySdk.setLogLevel( 108 );
                    break;
                case 2:
                    SecuritySdk.setLogLevel( 100042 );
                    SecuritySdk.setLogLevel( 107 );
                    break;
                case 3:
                    SecuritySdk.setLogLevel( 100048 );
                    SecuritySdk.setLogLevel( 107 );
                    break;
                case 4:
                    SecuritySdk.setLogLevel( 100044 );
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The JSON object is read and also modified: keys from "aosextra" are moved to its top level.
     */
    public NetworkLocationClient( JSONObject object, Subscription callback ) {
        this.callback = callback;
        requestConfig = new RequestConfig();
        requestConfig.channel = DeviceConfig.getChannel();
        requestConfig.sdkKey = DeviceConfig.getSdkKey();
        // Service type 0 uses a fixed product string; every other type uses the device id.
        requestConfig.product = DeviceConfig.serviceType == 0 ? "AmapSS_v2.0_R131029" : DeviceConfig.getDeviceId();
        requestConfig.appKey = DeviceConfig.getAppKey();
        // Extra request data is built only for service types 0, 3 and 8.
        if ( DeviceConfig.serviceType == 0 || DeviceConfig.serviceType == 3 || DeviceConfig.serviceType == 8 ) {
            RequestConfig rc = requestConfig;
            RequestConfig.ExtraData extraData = new RequestConfig.ExtraData();
            HashMap dict = new HashMap( 100 );
            HashMap extra = new HashMap( 100 );
            // An exception anywhere in this block leaves dict only partly filled, yet it is still
            // wrapped into extraData below.
            try {
                String[] diItem = new String[] { "p", "v", "e", "d", "c", "u", "u2", "u3" };
                String[] plainItem = new String[] { "channel", "cifa", "from" };
                String session;
                // The session comes from the JSON if present; otherwise from a static getSession
                // call made by name, and it becomes null if that call fails or returns null.
                if ( JsonUtils.hasKey( object, "session" ) ) {
                    session = object.getString( "session" );
                } else {
                    Object obj = null;
                    try {
                        obj = FileUtils.callStatic( "com.amap.bundle.network.request.param.NetworkParam", "getSession" );
                    } catch ( Exception e ) {
                    }
                    session = obj != null ? String.valueOf( obj ) : null;
                }

                Object spmObj;
                try {
                    spmObj = FileUtils.callStatic( "com.amap.bundle.network.request.param.NetworkParam", "getSpm" );
                } catch ( Exception e ) {
                    spmObj = null;
                }

                String spm;
                if ( spmObj != null ) {
                    spm = String.valueOf( spmObj );
                }
                else {
                    spm = null;
                }

                String stepId;
                // Missing "stepid" becomes "Unknown" and missing "tid" an empty string.
                if ( JsonUtils.hasKey( object, "stepid" ) ) {
                    stepId = object.getString( "stepid" );
                }
                else {
                    stepId = "Unknown";
                }

                String tid;
                if ( JsonUtils.hasKey( object, "tid" ) ) {
                    tid = object.getString( "tid" );
                } else {
                    tid = "";
                }

                String appKey;

                // Move known keys out of "aosextra" to the top level; the rest is kept as extra data
                if ( JsonUtils.hasKey( object, "aosextra" ) ) {
                    // Each item gets a "di" prefix before lookup; for example, "p" becomes "dip".
                    // The moved value overwrites any top-level value under that key.
                    JSONObject extraJson = object.getJSONObject( "aosextra" );

                    int i;
                    String key;
                    int index;
                    Iterator keys;
                    for ( i = 0; i < diItem.length; ++i ) {
                        key = diItem[ i ];
                        key = ( new StringBuilder() ).append( "di" ).append( key ).toString();
                        if ( JsonUtils.hasKey( extraJson, key ) ) {
                            object.put( key, extraJson.get( key ) );
                            extraJson.remove( key );
                        }
                    }

                    for ( index = 0; index < plainItem.length; ++index ) {
                        key = plainItem[ index ];
                        if ( JsonUtils.hasKey( extraJson, key ) ) {
                            object.put( key, extraJson.get( key ) );
                            extraJson.remove( key );
                        }
                    }

                    // Whatever stays in "aosextra" after the moves goes into the extra map as
                    // strings.
                    for ( keys = extraJson.keys(); keys != null && keys.hasNext(); ) {
                        key = (String) keys.next();
                        extra.put( key, extraJson.getString( key ) );
                    }

                    // A "tid" inside "aosextra" overrides the top-level one; because it is not
                    // among the moved keys, it also appears in the extra map.
                    if ( extraJson.has( "tid" ) ) {
                        tid = extraJson.optString( "tid" );
                    }

                    appKey = extraJson.optString( "appkey" );
                } else {
                    appKey = "";
                }

                // optString gives an empty string for absent keys, so every dict entry from here
                // is non-null.
                String dip = object.optString( "dip" );
                String div = object.optString( "div" );
                String die = object.optString( "die" );
                String did = object.optString( "did" );
                String dic = object.optString( "dic" );
                String diu = object.optString( "diu" );
                String diu2 = object.optString( "diu2" );
                String diu3 = object.optString( "diu3" );
                String channel = object.optString( "channel" );
                String cifa = object.optString( "cifa" );
                String from = object.optString( "from" );
                String dibv;
                if ( object.has( "dibv" ) ) {
                    dibv = object.optString( "dibv" );
                }
                else {
                    dibv = "";
                }

                if ( object.has( "loc_scene" ) ) {
                    // Written to a shared static; when "loc_scene" is absent, the value already
                    // held there goes into dict.
                    ClickBinder.locScene = object.optString( "loc_scene", "0" );
                }

                if ( object.has( "drive_mode" ) ) {
                    object.optString( "drive_mode", "-1" );
                }

                dict.put( "session", session );
                dict.put( "spm", spm );
                dict.put( "dip", dip );
                dict.put( "div", div );
                dict.put( "dibv", dibv );
                dict.put( "die", die );
                dict.put( "did", did );
                dict.put( "dic", dic );
                dict.put( "diu", diu );
                dict.put( "diu2", diu2 );
                dict.put( "diu3", diu3 );
                dict.put( "channel", channel );
                dict.put( "cifa", cifa );
                dict.put( "from", from );
                dict.put( "tid", tid );
                dict.put( "stepid", stepId );
                dict.put( "appkey", appKey );
                dict.put( "loc_scene", ClickBinder.locScene );
                dict.put( "adiu", object.optString( "adiu" ) );
                dict.put( "autodiv", object.optString( "autodiv" ) );
            } catch ( Exception e ) {

            }

            extraData.maps = new ConfigMaps( dict, extra );
            rc.extraData = extraData;
        }
        RequestConfig rc = requestConfig;
        // The flags take the service type and are always enabled.
        FlagState flags = new FlagState();
        // return values are not used
        DeviceConfig.getAdiu();
        DeviceConfig.getUserId();
        DeviceConfig.getSessionToken();
        DeviceConfig.getTrackingId();
        flags.state = DeviceConfig.serviceType;
        flags.enabled = true;
        rc.flags = flags;
        // A fresh LocationConfig replaces any earlier one before the JSON overrides are applied to
        // it and to the existing options.
        requestConfig.locationConfig = new LocationConfig();
        rc = requestConfig;
        RequestConfig.ResultOptions options = rc.options;
        LocationConfig config = rc.locationConfig;
        // Each key present overrides one field. The first key whose value has the wrong type
        // throws, and the keys after it are skipped.
        try {
            if ( JsonUtils.hasKey( object, "multi" ) ) {
                options.multi = "1".equals( object.getString( "multi" ) );
            }

            if ( JsonUtils.hasKey( object, "reversegeo" ) ) {
                options.reverseGeo = "1".equals( object.getString( "reversegeo" ) );
            }

            // "isoverseas" equal to 1 sets a static flag in DeviceHelper for the whole process.
            if ( JsonUtils.hasKey( object, "isoverseas" ) && object.optInt( "isoverseas", 0 ) == 1 ) {
                DeviceHelper.modelReady = true;
            }

            if ( JsonUtils.hasKey( object, "cacheEnable" ) ) {
                config.strategyEnabled = object.getBoolean( "cacheEnable" );
            }

            if ( JsonUtils.hasKey( object, "wifiScanEnabledOnColdBootFirstRequest" ) ) {
                config.fallbackEnabled = object.getBoolean( "wifiScanEnabledOnColdBootFirstRequest" );
            }

            if ( JsonUtils.hasKey( object, "wifiScanEnable" ) ) {
                config.fusionEnabled = object.getBoolean( "wifiScanEnable" );
            }
        } catch ( Exception e ) {
        }

        // The new client is also published in SecuritySdk.deviceService. Its worker is created and
        // started under the client's lock, and only if it has none yet.
        SecuritySdk.deviceService = netClient = new NlpClient( requestConfig );
        NlpClient client = netClient;
        synchronized ( client ) {
            LocationUtils.info( "nlclient", "nl init" );
            if ( client.worker == null ) {
                client.worker = new NlpWorker( client.params );
                client.worker.start();
            }

        }
    }

    @Override
    public final void start() {
        // Repeated starts do nothing until stop clears running.
        if ( !running ) {
            running = true;
            listener.intervalMillis = (int) interval;
            listener.started = false;
            listener.connectTimeout = 3000;
            // Timeouts are 3 s for connect and 10 s for read, or 3 s for read when
            // BuildFlags.shortTimeout is set.
            listener.readTimeout = !BuildFlags.shortTimeout ? 10000 : 3000;
            if ( DeviceConfig.debugEnabled ) {
                forceRequest = true;
            }

            netClient.requestUpdates( listener, forceRequest, callback );
            forceRequest = false;
            LocationUtils.info( "netloc", "req net update" );
        }
    }

    public final void onLocation( AmapLocation location ) {
        // A fix from any other source stops this provider when stopOnOtherSource is set; fixes
        // tagged "amapnl" never do.
        if ( location != null && !"amapnl".equals( location.getSource() ) && stopOnOtherSource ) {
            stop();
        }
    }

    public final void setPaused( boolean paused ) {
        this.paused = paused;
        // Only in local mode does pausing also force offline requests, and the timeouts are then
        // set again.
        if ( DeviceConfig.isLocalMode() ) {
            requestConfig.locationConfig.forceOffline = paused;
            listener.connectTimeout = 3000;
            listener.readTimeout = !BuildFlags.shortTimeout ? 10000 : 3000;
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final void stop() {
        if ( running ) {
            running = false;
            // Clearing the reference and both times makes the next start go through the filter's
            // warm-up again; firstLocationTime is left as it is.
            netClient.removeUpdates( listener );
            LocationFilterState filter = filterState;
            synchronized ( filter ) {
                filter.lastLocation = null;
                filter.lastLocationTime = 0L;
                filter.badAccuracyStartTime = 0L;
            }
        }
    }

    @Override
    public final boolean isRunning() {
        return running;
    }
}
