/*
 * Wraps one delegate object whose real type is set by an integer type code, and implements several
 * interfaces by casting that object to whatever each method needs. Configuration getters forward
 * to a ConfigReader delegate and fall back to fixed defaults when it is null. Logging calls other
 * than debug forward to a Logger, and packet writes forward to a PacketWriter, with frame and
 * range writes also reported as "upwrap" statistics. Other methods treat the delegate as a Stack
 * of Releasable items, a MessageDispatcher, a BufferPool for stream copying, a byte array for
 * Base64, Resources for transcoding, or a string prefix for cached plugin lookups. Callers must
 * only invoke methods that match how the instance was built, since a mismatch fails with
 * ClassCastException.
 */
package plugin;

import android.content.res.Resources;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.amap.location.support.bean.AmapFps;
import com.amap.location.support.bean.location.AmapLocationNetwork;

import dispatch.MessageDispatcher;
import drawable.DrawableResources;
import jsoncache.StrategyCallback;
import lifecycle.Releasable;
import loader.PluginClasses;
import loader.PluginInfo;
import app.location2.LocationUtils;
import logging.Logger;
import app.norvador.PacketWriter;
import pool.BufferPool;
import prefs.SettingsStore;
import resource.VersionPresenter;
import settings.ConfigReader;
import app.transcode.ResourceTranscoder;
import app.image.transform.Encoder;
import app.image.transform.Options;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.Stack;

import org.json.JSONObject;

public class PluginDelegate implements ConfigReader, Logger, PacketWriter, Encoder, ResourceTranscoder {
    public static volatile PluginDelegate instance = null;
    /**
     * Held as Object and cast at each use; its runtime class is set by the constructor or by
     * initialize() and must match the methods called.
     */
    public Object delegate;
    /**
     * Type code: 4 makes drain() release a Stack and 0 makes initialize() create an FpsRecorder,
     * while any other value makes those two methods send dispatcher messages.
     */
    public final int type;

    @Override
    public final VersionPresenter transcode(VersionPresenter versionPresenter, Options options) {
        // Requires the Resources delegate from the type-14 constructor; the options argument is
        // not consulted.
        return DrawableResources.obtain((Resources) this.delegate, versionPresenter);
    }

    public final void drain() {
        // Type 4 releases every queued Releasable and empties the stack; every other type posts
        // message 1 to the dispatcher's handler instead.
        switch (this.type) {
            case 4:
                if (isQueueEmpty()) {
                    return;
                }
                // Releases in the stack's iteration order, bottom first, and clears only after the
                // loop so the iterator is never invalidated by removal.
                Iterator it = ((Stack) this.delegate).iterator();
                while (it.hasNext()) {
                    ((Releasable) it.next()).release();
                }
                ((Stack) this.delegate).clear();
                return;
            default:
                ((MessageDispatcher) this.delegate).handler.sendEmptyMessage(1);
                return;
        }
    }

    @Override
    public final boolean isEnabled() {
        ConfigReader configReader = (ConfigReader) this.delegate;
        // A null delegate reports disabled rather than throwing.
        return configReader != null ? configReader.isEnabled() : false;
    }

    @Override
    public final boolean isActive() {
        ConfigReader configReader = (ConfigReader) this.delegate;
        // Unlike isEnabled, a null delegate defaults to active.
        return configReader != null ? configReader.isActive() : true;
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        // Borrows a 64 KiB buffer from the BufferPool delegate; the finally block returns it to
        // the pool on both success and failure.
        byte[] buffer = ((BufferPool) this.delegate).get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Copies until read() returns -1; the input stream itself is left open for the caller.
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try flushes the file, so success is set only after a clean close;
            // a failing close falls into the catch and the method returns false.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Covers the path where writing failed before the close; after a normal close this
            // repeated close has its exception ignored.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((BufferPool) this.delegate).put(buffer);
        }
        return success;
    }

    @Override
    public final void stat(String tag, String msg, String extra) {
        ((Logger) this.delegate).stat(tag, msg, "");
    }

    @Override
    public final void i(String tag, String msg) {
        ((Logger) this.delegate).i(tag, msg);
    }

    @Override
    public final void d(String tag, String msg) {
    }

    @Override
    public final void e(String tag, String msg) {
        ((Logger) this.delegate).e(tag, msg);
    }

    @Override
    public final void w(String tag, String msg) {
        ((Logger) this.delegate).w(tag, msg);
    }

    @Override
    public final float getRatio() {
        ConfigReader configReader = (ConfigReader) this.delegate;
        // Each config getter uses this same null check with its own fixed default, for example
        // 1000.0 here, 100 for the index and 16 for the height.
        if (configReader != null) {
            return configReader.getRatio();
        }
        return 1000.0f;
    }

    @Override
    public final int getIndex() {
        ConfigReader configReader = (ConfigReader) this.delegate;
        return configReader != null ? configReader.getIndex() : 100;
    }

    @Override
    public final int getHeight() {
        ConfigReader configReader = (ConfigReader) this.delegate;
        return configReader != null ? configReader.getHeight() : 16;
    }

    @Override
    public final long getTimeout() {
        ConfigReader configReader = (ConfigReader) this.delegate;
        return configReader != null ? configReader.getTimeout() : 0L;
    }

    @Override
    public final boolean isReady() {
        ConfigReader configReader = (ConfigReader) this.delegate;
        return configReader != null ? configReader.isReady() : false;
    }

    @Override
    public final int getOffset() {
        ConfigReader configReader = (ConfigReader) this.delegate;
        return configReader != null ? configReader.getOffset() : 5;
    }

    @Override
    public final int getSize() {
        ConfigReader configReader = (ConfigReader) this.delegate;
        return configReader != null ? configReader.getSize() : 100;
    }

    @Override
    public final int getLimit() {
        ConfigReader configReader = (ConfigReader) this.delegate;
        return configReader != null ? configReader.getLimit() : 10;
    }

    @Override
    public final boolean isVisible() {
        ConfigReader configReader = (ConfigReader) this.delegate;
        return configReader != null ? configReader.isVisible() : false;
    }

    public final void initialize() {
        // Type 0 lazily creates the FpsRecorder that uploadLocation writes into; other types post
        // message 2 to the dispatcher.
        switch (this.type) {
            case 0:
                this.delegate = new FpsRecorder();
                return;
            default:
                ((MessageDispatcher) this.delegate).handler.sendEmptyMessage(2);
                return;
        }
    }

    /**
     * Synchronized so concurrent callers create the recorder once and record one at a time.
     */
    public final synchronized void uploadLocation(AmapFps amapFps, AmapLocationNetwork amapLocationNetwork) {
        if (this.delegate == null) {
            initialize();
        }
        ((FpsRecorder) this.delegate).record(amapFps, amapLocationNetwork);
    }

    @Override
    public final float getScale() {
        ConfigReader configReader = (ConfigReader) this.delegate;
        if (configReader != null) {
            return configReader.getScale();
        }
        return 0.95f;
    }

    @Override
    public final int getWidth() {
        ConfigReader configReader = (ConfigReader) this.delegate;
        return configReader != null ? configReader.getWidth() : 60;
    }

    @Override
    public final int getPriority() {
        ConfigReader configReader = (ConfigReader) this.delegate;
        return configReader != null ? configReader.getPriority() : 6;
    }

    @Override
    public final int getRetryCount() {
        ConfigReader configReader = (ConfigReader) this.delegate;
        return configReader != null ? configReader.getRetryCount() : 8;
    }

    public final Object loadCachedPlugin(String key) {
        try {
            // Key example: a delegate string "net" with key "a1" reads the entry "list_net_a1",
            // defaulting to a new JSONObject when absent.
            JSONObject cached = SettingsStore.Holder.INSTANCE.getJson("list_" + ((String) this.delegate) + "_" + key, new JSONObject());
            // The stored "t" field must equal the requested key; otherwise nothing is instantiated
            // and null is returned.
            if (cached.optString("t", "").equals(key)) {
                return newPluginInstance(PluginInfo.fromJson(cached));
            }
            return null;
        } catch (Throwable t) {
            LocationUtils.errorThrowable("PluginLoader", t);
            return null;
        }
    }

    public final boolean isQueueEmpty() {
        // Assumes the Stack delegate of type 4; other delegate types throw ClassCastException.
        return ((Stack) this.delegate).isEmpty();
    }

    @Override
    public final void writeFrame(int frameLength, byte[] data) {
        ((PacketWriter) this.delegate).writeFrame(frameLength, data);
        // Reports after the write, pairing the frame length with the data as text via describe().
        LocationUtils.reportStat("upwrap", describe(frameLength, data));
    }

    /**
     * The output has no trailing '=' and no line breaks.
     */
    public final String toBase64() {
        // Requires a byte[] delegate, passed in through the (Object, int) constructor.
        byte[] bytes = (byte[]) this.delegate;
        return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public final void flush() {
        ((PacketWriter) this.delegate).flush();
    }

    @Override
    public final void writeType(int bits) {
        ((PacketWriter) this.delegate).writeType(bits);
    }

    @Override
    public final void writeBytes(int bits, byte[] data) {
        ((PacketWriter) this.delegate).writeBytes(bits, data);
    }

    public final Object newPluginInstance(PluginInfo pluginInfo) {
        try {
            // A null class means loading failed and is reported with the plugin name; a loaded
            // class is instantiated through its public no-argument constructor.
            Class pluginClass = PluginClasses.loadClass(pluginInfo);
            if (pluginClass != null) {
                Object newInstance = pluginClass.newInstance();
                if (newInstance != null) {
                    LocationUtils.reportStat("PluginLoader", "loader class " + newInstance.getClass().getName());
                    return newInstance;
                }
            } else {
                LocationUtils.reportStat("PluginLoader", "loader class fail:" + pluginInfo.name);
            }
            return null;
        } catch (Throwable t) {
            LocationUtils.errorThrowable("PluginLoader", t);
            return null;
        }
    }

    @Override
    public final void writeBytesRange(int bits, byte[] data, int offset) {
        ((PacketWriter) this.delegate).writeBytesRange(bits, data, offset);
        // Reports the bit count, not the offset, together with the whole array as text.
        LocationUtils.reportStat("upwrap", describe(bits, data));
    }

    public final String describe(int i, byte[] data) {
        String text = "null";
        // Null or empty data yields "null", so describe(3, null) gives "3@null" and describe(3,
        // bytes of "hi") gives "3@hi"; decoding uses the platform default charset.
        if (data != null && data.length > 0) {
            try {
                text = new String(data);
            } catch (Exception ignored) {
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append("@");
        sb.append(text);
        return sb.toString();
    }

    public PluginDelegate(Looper looper) {
        // Looper-bound instances use type 7, so drain() and initialize() post messages 1 and 2 to
        // the dispatcher.
        this.type = 7;
        this.delegate = new MessageDispatcher(looper);
    }

    public PluginDelegate(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    // The backing container depends on the delegate type.
    public PluginDelegate(int type) {
        // Maps 4 to a Stack, 9 to StrategyCallback.DEFAULT, 12 to a PriorityQueue with initial
        // capacity 3, 15 to an ArrayList and every other code to an ArrayDeque.
        this.type = type;
        if (type != 4) {
            if (type != 9) {
                if (type != 12) {
                    if (type != 15) {
                        this.delegate = new ArrayDeque();
                        return;
                    } else {
                        this.delegate = new ArrayList();
                        return;
                    }
                } else {
                    this.delegate = new PriorityQueue(3);
                    return;
                }
            } else {
                this.delegate = StrategyCallback.DEFAULT;
                return;
            }
        }
        this.delegate = new Stack();
    }

    public PluginDelegate(Resources resources) {
        // Type 14 pairs with transcode(), which casts the delegate back to Resources.
        this.type = 14;
        this.delegate = resources;
    }
}
