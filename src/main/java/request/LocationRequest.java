/*
 * Request object holding a header, a parameter set and a raw body byte array. The nested classes
 * pair each typed setting with a string entry in their own paramsMap, so each setter keeps a flag
 * and its map entry in step and returns this for chaining. RequestParams adds or removes the "ver"
 * and "rt" entries, while RequestHeader edits an "et" string one character at a time and the
 * "gzipped" and "accept-encoding" entries. Both toString methods print some fixed false and null
 * values alongside the real fields.
 */
package request;

import protocol.BaseRequest;

import com.autonavi.aps.protocol.aps.common.enums.Version;
import com.autonavi.aps.protocol.aps.request.model.fields.RgeoLanguage;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.FormatType;

import response.ResponseCtrl;

import java.util.HashMap;

public final class LocationRequest extends BaseRequest {


    public RequestHeader header = new RequestHeader();
    public RequestParams params = new RequestParams();
    public byte[] body;

    public LocationRequest() {
        super(0);
    }


    public static final class RequestParams {
        public Version version = Version.UNKNOWN;
        public FormatType responseType = FormatType.XML;
        public RgeoLanguage rgeoLanguage = RgeoLanguage.CHINESE;

        /**
         * Raw map of request parameter strings; getParam casts values to String, so only strings
         * may be stored here.
         */
        public HashMap paramsMap = new HashMap();

        @Override
        public final String toString() {
            return new StringBuilder("Params{version=").append(version).append(", responseType=")
                    .append(responseType).append(", rgeoLanguage=").append(rgeoLanguage).append(", samsungSkyhookQ=")
                    .append(false).append(", paramsMap=").append(paramsMap).append('}').toString();
        }


        public final RequestParams setVersion(Version version) {
            this.version = version;
            // A null version or one at or below V30 drops "ver", and higher versions store their
            // toString; a null version short-circuits before toFloat is called.
            if (version == null || version.toFloat() <= Version.V30.toFloat()) {
                this.paramsMap.remove("ver");
            } else {
                this.paramsMap.put("ver", this.version.toString());
            }
            return this;
        }

        public final RequestParams setResponseType(FormatType responseType) {
            this.responseType = responseType;
            // null removes "rt"; otherwise the format's toString is stored.
            if (responseType == null) {
                this.paramsMap.remove("rt");
            } else {
                this.paramsMap.put("rt", this.responseType.toString());
            }
            return this;
        }


        public final String getParam(String key) {
            return (String) this.paramsMap.get(key);
        }


    }

    public static final class RequestHeader {
        public ResponseCtrl responseCtrl = new ResponseCtrl();
        public boolean responseXxteaEncrypted = false;
        public boolean requestXxteaEncrypted = false;

        public boolean requestGzipped = false;
        public boolean responseGzipped = false;
        /**
         * Header key/value strings; the setters below add, overwrite or remove entries.
         */
        public HashMap paramsMap = new HashMap();

        public int currAppipPriority = 99;


        static {
            HashMap appIPTypesMap = new HashMap();
            appIPTypesMap.put("appip", 0);
            appIPTypesMap.put("x-forwarded-for", 1);
            appIPTypesMap.put("proxy-client-ip", 2);
            appIPTypesMap.put("wl-proxy-client-ip", 3);
        }

        @Override
        public final String toString() {
            return new StringBuilder("Header{responseCtrl=")
                    .append(responseCtrl).append(", responseEncrypted=").append(false)
                    .append(", responseXxteaEncrypted=").append(responseXxteaEncrypted)
                    .append(", requestXxteaEncrypted=").append(requestXxteaEncrypted).append(", requestGzipped=")
                    .append(requestGzipped).append(", responseGzipped=").append(responseGzipped).append(", appIP='")
                    .append((String) null).append('\'').append(", isSupporToMac=").append(false).append(", osInfo='")
                    .append((String) null).append('\'').append(", host='").append((String) null).append('\'').append(", paramsMap=")
                    .append(paramsMap).append(", currAppipPriority=").append(currAppipPriority).append('}').toString();

        }

        public final RequestHeader disableResponseXxtea() {
            this.responseXxteaEncrypted = false;
            // A missing "et" starts as "100", then character 2 is set to '0', so the default stays
            // "100" and "111" would become "110". The stored value needs at least three
            // characters, or the array index throws.
            if (!this.paramsMap.containsKey("et")) {
                this.paramsMap.put("et", "100");
            }

            char[] et = ((String) this.paramsMap.get("et")).toCharArray();
            et[2] = '0';
            this.paramsMap.put("et", new String(et));
            return this;
        }

        public final RequestHeader disableRequestXxtea() {
            this.requestXxteaEncrypted = false;
            if (!this.paramsMap.containsKey("et")) {
                this.paramsMap.put("et", "100");
            }

            char[] et = ((String) this.paramsMap.get("et")).toCharArray();
            // Same as above for character 1: "100" stays "100" and "111" becomes "101".
            et[1] = '0';
            this.paramsMap.put("et", new String(et));
            return this;
        }


        /**
         * 请求开启gzip
         */
        public final RequestHeader enableRequestGzip() {
            this.requestGzipped = true;
            // The flag and the "gzipped" entry with value "1" are set together.
            this.paramsMap.put("gzipped", "1");
            return this;
        }

        /**
         * 禁用响应gzip
         */
        public final RequestHeader disableResponseGzip() {
            this.responseGzipped = false;
            // Disabling response gzip removes "accept-encoding" rather than writing a value for
            // it.
            this.paramsMap.remove("accept-encoding");
            return this;
        }


    }


}
