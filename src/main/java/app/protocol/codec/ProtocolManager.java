/*
 * Process-wide codec entry that turns request bytes into encoded responses and raw responses into
 * location results, using a VersionRegistry built for the current key. configureKey must run
 * first: it builds the registry and records currentKey, which processRequest parses into the
 * request version. Both directions look up handlers by Version in the registry's static handler
 * tables and give each handler the registry's KeyConfig before use.
 */
package app.protocol.codec;

import app.crypto.KeyConfig;
import app.protocol.decode.DecoderRegistry;
import app.protocol.handler.ProtocolHandler;
import app.protocol.handler.RequestHandler;
import app.protocol.handler.ResponseHandler;
import app.protocol.model.ApsResponse;
import app.protocol.model.ParsedResponse;
import app.protocol.output.EncodedMessage;
import app.protocol.raw.RawResponse;
import network.registry.VersionRegistry;
import app.protocol.request.ApsRequest;
import app.protocol.result.LocationResult;
import app.settings.EncoderRegistry;

import com.autonavi.aps.protocol.aps.common.enums.Status;
import com.autonavi.aps.protocol.aps.common.enums.Version;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.FormatType;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ProtocolManager {
    /**
     * volatile, so the double-checked getInstance publishes a fully built instance.
     */
    public static volatile ProtocolManager instance;
    /**
     * Empty until configureKey succeeds. It is compared with the new key to skip rebuilding for
     * the same key.
     */
    public String currentKey = "";
    public static Object instanceLock = new Object();
    public VersionRegistry protocolHub;

    public final LocationResult buildResponse(RawResponse responseContent) {
        VersionRegistry hub = this.protocolHub;
        Objects.requireNonNull(hub);

        // The parser is chosen by the raw header's version. A version with no handler makes get
        // return null, and the parse call then throws.
        ParsedResponse decoded = ((ResponseHandler) VersionRegistry.responseHandlers.get(responseContent.header.version)).parse(responseContent);
        EncoderRegistry encoders = hub.encoders;
        Objects.requireNonNull(encoders);

        LocationResult result = new LocationResult();
        // Without a decoded version or a matching handler, the result stays an empty
        // LocationResult rather than null.
        if (decoded != null && decoded.getVersion() != null) {
            ProtocolHandler handler = (ResponseHandler) ((Map) encoders.handlers).get(decoded.getVersion());
            if (handler != null) {
                // The config is set on the shared handler before converting and is also copied
                // onto the result.
                handler.config = (KeyConfig) encoders.config;
                result = (LocationResult) handler.convert(decoded);
                result.config = (KeyConfig) encoders.config;
            }
        }

        return result;
    }

    public final EncodedMessage processRequest(byte[] data) {
        ApsRequest dataWrap = new ApsRequest();
        // Requires configureKey first, because protocolHub is null until then. If the key parses
        // to a null version, the null branch below returns the default empty response.
        dataWrap.version = Version.fromString(this.currentKey);
        ApsRequest.Header nameHeader = dataWrap.header;
        String fmtTp = FormatType.PB.toString();
        nameHeader.format = fmtTp;
        // The format is stored both in the header and as the "rt" parameter.
        HashMap data_map = nameHeader.params;
        if (fmtTp != null) {
            data_map.put("rt", fmtTp);
        } else {
            data_map.remove("rt");
        }
        dataWrap.body = data;
        DecoderRegistry register = this.protocolHub.decoders;
        Objects.requireNonNull(register);

        Object version = dataWrap.version;
        ApsResponse response;
        if ((Version) version == null) {
            // A null version skips decoding and reuses the shared default empty response with a
            // null-message status.
            response = ApsResponse.Defaults.empty;
            response.status = Status.REQ_DEC_MSG_IS_NULL;
        } else {
            ProtocolHandler handler = (RequestHandler) register.handlers.get((Version) version);
            handler.config = register.config;
            response = (ApsResponse) handler.decode(dataWrap);
            // A decoded response without a valid version inherits the request's version.
            if (response.getVersion() == null || response.getVersion() == Version.INVALID) {
                response.version = (Version) dataWrap.version;
            }
        }

        // The response is encoded by the writer it supplies itself.
        return response.getWriter().write(response);
    }

    public final void configureKey(String key) {
        // Rebuilt only on first use or when the key changes; repeating the same key keeps the
        // existing registry.
        if (this.protocolHub == null || !this.currentKey.equals(key)) {
            KeyConfig cfg = new KeyConfig(11, null);
            HashMap cpCfg = new HashMap();
            cpCfg.put(Version.fromString(key), "YOUR_ENCRYPT_KEY");
            cfg.keys = cpCfg;
            if (cpCfg.size() <= 0) {
                throw new IllegalArgumentException("Encrypt key is required");
            }

            // Decoders get the request-handler table and encoders the response-handler table,
            // sharing one KeyConfig. currentKey is updated only after the new registry is
            // installed.
            VersionRegistry registry = new VersionRegistry();
            DecoderRegistry decodeReg = registry.decoders;
            decodeReg.config = cfg;

            EncoderRegistry encodeReg = registry.encoders;
            encodeReg.handlers = VersionRegistry.responseHandlers;
            encodeReg.config = cfg;

            decodeReg.handlers = VersionRegistry.requestHandlers;
            this.protocolHub = registry;
            this.currentKey = key;
        }
    }

    /**
     * Double-checked locking on instanceLock creates at most one instance.
     */
    public static ProtocolManager getInstance() {
        if (instance == null) {
            synchronized(instanceLock) {
                if (instance == null) {
                    instance = new ProtocolManager();
                }
            }
        }

        return instance;
    }

}
