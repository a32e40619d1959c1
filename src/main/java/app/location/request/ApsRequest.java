/*
 * Builds the URL and the binary body for a location request. buildUrl chooses the overseas host
 * when the main cell's MCC counts as overseas and the service type is neither 6 nor 12. Otherwise
 * it uses the configured host. It then appends the version, a protobuf response format, the common
 * suffix and the trace id. encode sets up a protocol request, then passes the fingerprint, raw
 * bytes, history and extra info to the codec. It returns the bytes that the protocol manager
 * builds.
 */
package app.location.request;

import app.device.info.DeviceConfig;
import app.location.system.DeviceHelper;
import app.telbero.FileUtils;
import app.protocol.codec.ProtocolCodec;
import app.protocol.codec.ProtocolManager;
import app.protocol.fields.RequestFields.RequestHeader;
import app.protocol.fields.RequestFields.RequestParams;
import app.protocol.request.ProtocolRequest;
import app.util.RequestUtils;
import com.amap.location.support.bean.AmapFps;
import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.protocal.HistoryLocation;
import com.autonavi.aps.protocol.aps.common.enums.Version;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.FormatType;

import java.util.List;

/**
 * APS请求
 */
public final class ApsRequest extends BaseRequest {

    @Override
    public final String buildUrl(LocationRequest locationRequest, boolean isHttps) {
        AmapCell mainCell = locationRequest.fps.mainCell;
        // A missing main cell is treated as not overseas, so the configured host is used.
        boolean isOversea = mainCell != null && FileUtils.isOverseaMcc(mainCell.getMccInt());

        StringBuilder url = new StringBuilder();
        if (isOversea && DeviceConfig.serviceType != 6 && DeviceConfig.serviceType != 12)//判断是否为海外服务地址
            url.append(isHttps ? "https://" : "http://").append("aps.oversea.amap.com/APS/r?&q=0&ver=");
        else {
            url.append(isHttps ? "https://" : "http://");
            url.append(DeviceHelper.apsUrl);
        }
        String urlStr = url.append(locationRequest.version).toString();
        url.setLength(0);
        url.append(urlStr);

        // The value pb asks for a protobuf reply, which matches the PB response type set in
        // encode.
        url.append("&rt=pb");//返回数据规格

        url.append(RequestUtils.getRequestSuffix());//请求地址的公共参数
        url.append("&csid=").append(locationRequest.traceId);
        // Only forced requests carry the language parameter.
        if (locationRequest.isForced()) {
            url.append("&language=").append(DeviceConfig.language);
        }
        return url.toString();
    }

    @Override
    public final byte[] encode(LocationRequest locationRequest) throws Exception {
        // Every encoded request gets et=111 in its params, added before anything else is built.
        locationRequest.putParam("et", "111");
        boolean isLowLoctype = locationRequest.lowPower;
        boolean isForced = locationRequest.isForced();
        boolean isWifiSwitchOpen = locationRequest.useRawBytes;

        ProtocolRequest protocolRequest = new ProtocolRequest();
        Version version = Version.fromString(locationRequest.version);
        protocolRequest.params.setVersion(version);

        RequestHeader header = new RequestHeader();
        // The request body is gzipped, and the response is expected without gzip. Neither
        // direction uses XXTEA.
        header.disableResponseGzip();
        header.enableRequestGzip();
        header.disableRequestXxtea();
        header.disableResponseXxtea();
        protocolRequest.header = header;

        RequestParams params = new RequestParams();
        params.setVersion(version);
        params.setResponseType(FormatType.PB);
        protocolRequest.params = params;

        AmapFps fps = locationRequest.fps;
        byte[] wifiImageData = locationRequest.rawData;
        List<HistoryLocation> historyLocations = locationRequest.historyLocations;
        String extraBssids = locationRequest.extraInfo;
        DeviceConfig.refresh();

        // The sixth argument is always passed as null here.
        ProtocolCodec.encode(protocolRequest, fps, wifiImageData, historyLocations,
                extraBssids, null, isLowLoctype, isForced, isWifiSwitchOpen, locationRequest.recentCount);

        // Only the data bytes of the built result are returned.
        return ProtocolManager.getInstance().buildResponse(protocolRequest).data;
    }
}
