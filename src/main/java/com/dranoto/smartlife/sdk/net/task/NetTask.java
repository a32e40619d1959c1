/*
 * Builds and sends one request per execute call and routes the reply to subclass hooks. execute
 * takes the subclass payload and wraps it with a transaction id and a ClientInfo filled from the
 * auth, account, feature and device stores. It then encodes the envelope with PacketCodec and
 * hands it to AsyncHttpRequest under getName(). The callback decodes the reply, and its paths end
 * in handleResponse, in onFailure, or in a restart message for MainHandler from handleError. The
 * static requestCount shared with TaskBase feeds the transaction id.
 */
package com.dranoto.smartlife.sdk.net.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dranoto.smartlife.frame.protocol.message.BaseModel;
import com.dranoto.smartlife.frame.protocol.message.BaseResponse;
import com.dranoto.smartlife.frame.protocol.message.ClientInfo;
import com.dranoto.smartlife.frame.protocol.message.PacketCodec;
import com.dranoto.smartlife.frame.protocol.message.RequestEnvelope;
import com.dranoto.smartlife.frame.protocol.message.RespBase;
import com.dranoto.smartlife.sdk.core.util.Clock;
import com.dranoto.smartlife.sdk.core.device.DeviceHelper;
import com.dranoto.smartlife.sdk.core.util.DeviceInfo;
import com.dranoto.smartlife.sdk.core.device.HardwareInfo;
import com.dranoto.smartlife.sdk.dispatch.MsgDispatcher;
import com.dranoto.smartlife.sdk.http.AsyncHttpRequest;
import com.dranoto.smartlife.sdk.http.StrategyCallback;
import com.dranoto.smartlife.sdk.data.store.AccountStore;
import com.dranoto.smartlife.sdk.data.store.AuthStore;
import com.dranoto.smartlife.sdk.data.store.FeatureSwitch;
import com.dranoto.smartlife.codec.DigestUtils;
import com.dranoto.smartlife.codec.JsonUtils;

import logging.Logger;

import java.util.Locale;

// Base for tasks that post a request envelope to the server and parse its state/data reply.
public abstract class NetTask extends TaskBase {

    public NetTask(MsgDispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * getPayload supplies the request data (null aborts with onFailure), getResponseClass is the
     * type "data" is parsed into, and getName is both the log label and the request name given to
     * AsyncHttpRequest.
     */
    public abstract RespBase getPayload();
    public abstract Class<? extends BaseModel> getResponseClass();
    public abstract void handleResponse(BaseResponse response, BaseModel payload);
    public abstract void onFailure();
    public abstract String getName();

    @Override
    public final void execute() {
        RespBase payload = getPayload();
        if (payload == null) {
            onFailure();
            return;
        }
        // requestCount is static and is also incremented in the TaskBase constructor, so it
        // changes per task and per execute; putting it in the digest keeps two ids made in the
        // same millisecond apart.
        requestCount++;
        // request id: digest of mac, current time and request counter
        String txid = DigestUtils.md5(new StringBuilder(HardwareInfo.getMac()).append(
                String.valueOf(System.currentTimeMillis())).append(String.valueOf(requestCount)).toString());
        // build envelope
        RequestEnvelope envelope = new RequestEnvelope();
        // The digest input is the mac, then the millisecond time, then the counter, joined with no
        // separators before md5.
        envelope.id = txid;
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.caller = "lope_sdk";
        FeatureSwitch.getInstance();
        clientInfo.pid = FeatureSwitch.getValue("app_id", "");
        clientInfo.appId = DeviceInfo.getAppId();
        clientInfo.appName = DeviceInfo.getAppName();
        clientInfo.appVersion = DeviceInfo.getAppVersion();
        clientInfo.oid = AuthStore.getInstance().getOid();
        clientInfo.thirdpartyId = AccountStore.getInstance().getThirdpartyId();
        clientInfo.ts = Clock.now();
        clientInfo.session = AuthStore.getInstance().getSession();
        clientInfo.version = "1";
        clientInfo.platform = 1;
        clientInfo.model = DeviceHelper.getModel();
        // Example: a 1080 by 1920 screen gives "1080*1920"; Locale.ENGLISH keeps ASCII digits
        // whatever the device locale.
        clientInfo.resolution = String.format(Locale.ENGLISH, "%d*%d", HardwareInfo.getWidth(), HardwareInfo.getHeight());
        clientInfo.rom = DeviceHelper.getRom();
        clientInfo.api = DeviceHelper.getApi();
        clientInfo.imei = HardwareInfo.getImei();
        clientInfo.imsi = HardwareInfo.getImsi();
        DeviceHelper.getInstance();
        clientInfo.sn = DeviceHelper.getSn();
        clientInfo.mac = HardwareInfo.getMac();
        clientInfo.btMac = HardwareInfo.getBtMac();
        ConnectivityManager cm = (ConnectivityManager) DeviceInfo.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // network: 0 offline, 1 wifi, 2/3/4 mobile generation, 5 other
        int network;
        // Offline (0) covers both a missing ConnectivityManager and no connected active network.
        if (cm == null) {
            network = 0;
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                network = 0;
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                network = 1;
            } else {
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    String name = info.getSubtypeName();
                    // Subtypes are grouped by explicit case lists; one that is in no list falls to
                    // default, where its name decides.
                    switch (info.getSubtype()) {
                        case 0x0001: // GPRS
                        case 0x0002: // EDGE
                        case 0x0004: // CDMA
                        case 0x0007: // 1xRTT
                        case 0x000B: // IDEN
                            network = 2;
                            break;
                        case 0x000d:
                            network = 4;
                            break;
                        case 0x0003:
                        case 0x0005:
                        case 0x0006:
                        case 0x0008: // HSDPA
                        case 0x0009: // HSUPA
                        case 0x000a: // HSPA
                        case 0x000c:
                        case 0x000e:
                        case 0x000f:
                            network = 3;
                            break;
                        default:
                            // Example: an unlisted subtype named "wcdma", in any letter case,
                            // gives 3, and any name other than the three gives 5.
                            if(name.equalsIgnoreCase("TD-SCDMA") || name.equalsIgnoreCase("WCDMA") || name.equalsIgnoreCase("CDMA2000")){
                                network = 3;
                            } else {
                                network = 5;
                            }
                    }
                } else {
                    // Connected networks that are neither wifi nor mobile count as 5.
                    network = 5;
                }
            }
        }
        clientInfo.network = network;
        double[] location = DeviceHelper.getInstance().getLocation();
        // Without a location, latitude and longitude keep whatever ClientInfo starts with.
        if (location != null) {
            clientInfo.latitude = location[0];
            clientInfo.longitude = location[1];
        }

        envelope.client = clientInfo;
        envelope.data = payload;

        Logger.instance.info("NetTask run: " + getName());
        byte[] requestData = PacketCodec.encode(envelope, "lope_sdk", "YOUR_SIGN_KEY");
        // An encoding that yields null or zero bytes ends the task in onFailure without any HTTP
        // call.
        if (requestData == null || requestData.length <= 0) {
            onFailure();
            return;
        }
        AsyncHttpRequest.getInstance().execute(getName(), requestData, new StrategyCallback() {
            @Override
            public final void onSuccess(byte[] data) {
                // Inside the callback, onFailure() resolves to the callback's own method, which
                // forwards to the task.
                if (data != null && data.length > 0) {
                    JsonElement dataElement = PacketCodec.decode(data);
                    if (dataElement == null) {
                        onFailure();
                        return;
                    }
                    JsonObject json = dataElement.getAsJsonObject();
                    // The reply is one JSON object: "state" holds the BaseResponse fields code,
                    // result and tips, and "data" holds the payload.
                    dataElement = json.get("state");
                    if (dataElement == null) {
                        onFailure();
                        return;
                    }
                    BaseResponse response = JsonUtils.fromJson(dataElement, BaseResponse.class);
                    if (response == null) {
                        onFailure();
                        return;
                    }
                    int code = response.code;
                    int result = response.result;
                    String tips = response.tips;
                    // Only code 2000000 counts as success; any other code goes to handleError.
                    if (code == 2000000) {
                        // A non-zero result with non-blank tips posts 40003 carrying the tips
                        // text, and the payload is still processed; tips of only spaces post
                        // nothing.
                        if (result != 0 && tips != null && !tips.trim().isEmpty()) {
                            NetTask.this.dispatcher.sendMessage(40003, 0, 0, tips);
                        }
                        BaseModel payload = null;
                        dataElement = json.get("data");
                        if (dataElement != null) {
                            payload = JsonUtils.fromJson(dataElement, getResponseClass());
                        }
                        // A missing "data" still counts as success, and handleResponse gets a null
                        // payload; a "data" that is present but does not parse into
                        // getResponseClass ends in onFailure.
                        if (dataElement == null || payload != null) {
                            handleResponse(response, payload);
                        } else {
                            onFailure();
                        }
                    } else {
                        handleError(NetTask.this, code);
                    }
                } else {
                    onFailure();
                }
            }

            @Override
            public final void onError() {
                onFailure();
            }

            @Override
            public final void onFailure() {
                // NetTask.this is needed here, because a bare onFailure() would call this
                // callback's own method and recurse.
                NetTask.this.onFailure();
            }
        });
    }

    /**
     * The two session codes become MainHandler restart messages, posted on the task's dispatcher
     * with no delay, and onFailure is not called for them; any other code ends the task in
     * onFailure. Example: 3000012 posts 40002, which clears session and oid before restarting.
     */
    public static void handleError(NetTask task, int code) {
        switch (code) {
            case 3000012:
                task.dispatcher.sendEmptyDelayed(40002, 0);
                break;
            case 3000002:
                task.dispatcher.sendEmptyDelayed(40001, 0);
                break;
            default:
                task.onFailure();
        }
    }
}
