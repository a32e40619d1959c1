/*
 * Holds static lookup tables from protocol Version to request encoder and response decoder
 * singletons, filled once at class load for V56 and V57 only. Each instance also creates its own
 * LocationSensors and ApsResult. The maps are raw HashMaps, so callers cast what they get, and a
 * version not listed maps to null.
 */
package network.registry;

import com.autonavi.aps.protocol.aps.common.enums.Version;

import java.util.HashMap;

import app.location.net.LocationSensors;
import app.model.ApsResult;

public final class VersionRegistry {
    public static HashMap encoderByVersion = new HashMap();
    public static HashMap decoderByVersion = new HashMap();
    public LocationSensors requestCodec = new LocationSensors((Void) null);
    public ApsResult frameBuilder = new ApsResult();

    static {
        encoderByVersion.put(Version.V56, protocol.v56.RequestEncoder.Holder.INSTANCE);
        encoderByVersion.put(Version.V57, protocol.v57.RequestEncoder.Holder.INSTANCE);
        decoderByVersion.put(Version.V56, protocol.v56.ResponseDecoder.Holder.INSTANCE);
        decoderByVersion.put(Version.V57, protocol.v57.ResponseDecoder.Holder.INSTANCE);
    }
}
