/*
 * Turns a raw HTTP location response into an AmapLocationNetwork held in the public network field.
 * The constructor reads the body bytes and chooses a path based on DeviceConfig.dataType. One path
 * passes the bytes to d7_2.a and maps that result through parseProtobuf. The other runs them
 * through ProtocolManager and maps the ProcessResult through parseResult. Both mappers fill the
 * same kinds of fields, serialize semantic entries into a JSON array string and stamp the local
 * time. Both also write park bytes into the static ParkCache.parkData, which is shared state that
 * the last parsed response overwrites.
 */
package app.location.request;

import com.amap.location.support.bean.location.AmapLocationNetwork;
import com.autonavi.aps.protocol.aps.common.enums.Status;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Semantics;
import com.meltavex.filelock.c7_2;
import com.meltavex.filelock.d7_2;
import com.meltavex.filelock.f7_2;
import com.meltavex.filelock.h7_2;
import com.meltavex.filelock.i7_2;
import com.meltavex.filelock.k7_2;
import com.meltavex.filelock.l4_2;
import com.meltavex.filelock.l7_2;

import app.device.info.DeviceConfig;
import app.location2.LocationUtils;
import app.telbero.FileUtils;
import app.protocol.codec.ParkCache;
import app.protocol.codec.ProtocolManager;
import app.security.SecuritySdk;
import app.util.HttpResponse;
import clock.ClockSource;
import model.AddressData;
import model.LocationItem;
import model.PoiItem;
import result.ProcessResult;
import tree.DecisionTree;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocationResponse {
    /**
     * Stays null when the body is null or empty, when either parser returns null, or when any
     * exception is thrown while reading or parsing, so callers must check it before use.
     */
    public AmapLocationNetwork network;

    /**
     * Parsing happens eagerly in the constructor, and failures are logged under the tag
     * LocationResponseV59 rather than thrown, so a constructed object may carry no result.
     */
    public LocationResponse(HttpResponse response) {
        try {
            byte[] data = response.readBytes(response.body);
            // An empty array is treated like null: only a warning is logged and network is left
            // unset.
            if (data != null && data.length > 0) {
                // "WANXIANG" responses use the protobuf format, all others the APS protocol
                AmapLocationNetwork network = DeviceConfig.dataType.equals("WANXIANG")
                        ? parseProtobuf(d7_2.a(data))
                        : LocationResponse.parseResult(ProtocolManager.getInstance().processRequest(data));
                this.network = network;
                // Returning here skips the "response is null" warning below, so that warning is
                // only reached for a missing or empty body.
                return;
            }
            LocationUtils.warn("LocationResponseV59", "response is null");
        } catch (Exception e) {
            LocationUtils.errorWithException("LocationResponseV59", "Failed to parse PB response", e);
        }
    }

    /**
     * Returns null without building anything when protoResponse.r() is not 1. Otherwise it fills a
     * new object section by section, and each section has its own null or size check, so a missing
     * part just leaves its fields unset.
     */
    public static AmapLocationNetwork parseProtobuf(d7_2 protoResponse) {
        if (protoResponse.r() != 1) {
            LocationUtils.error("LocationResponseV59", new StringBuilder("Failed to code").append(protoResponse.r()).toString());
            return null;
        }
        AmapLocationNetwork strategyResultApsmini = new AmapLocationNetwork();
        c7_2 mainInfo = protoResponse.q();
        if (mainInfo != null) {
            // String.valueOf turns each value into text; for an object value that is null this
            // gives the text "null", not an empty field.
            strategyResultApsmini.setRetype(String.valueOf(mainInfo.w()));
            strategyResultApsmini.setRdesc(String.valueOf(mainInfo.u()));
            strategyResultApsmini.setResubtype(String.valueOf(mainInfo.v()));
            // This coord value is provisional: when controlInfo is present further down, it
            // overwrites coord with "0" or "1".
            strategyResultApsmini.setCoord(String.valueOf(mainInfo.r()));
            strategyResultApsmini.setScenarioConfidence(mainInfo.q());
            l4_2 vector = mainInfo.x();
            if (vector != null && vector.size() != 0) {
                // Overwrites the static ParkCache.parkData shared across parses; a missing or
                // empty vector leaves the previous response's data in place.
                ParkCache.parkData = vector.g();
            }
            if (!FileUtils.isNullOrEmpty(mainInfo.t())) {
                strategyResultApsmini.setMainCell(mainInfo.t());
            }
        }
        if (protoResponse.v() > 0) {
            // Only entry 0 is read, however many entries the response carries.
            i7_2 location = protoResponse.b(0);
            try {
                // coordinates arrive scaled by 1e6, speed in units of 0.01 km/h
                strategyResultApsmini.setLongitude(location.t() / 1000000.0d);
                strategyResultApsmini.setLatitude(location.s() / 1000000.0d);
                strategyResultApsmini.setAccuracy(location.u());
                strategyResultApsmini.setSpeed((location.v() / 100.0f) / 3.6f);
                strategyResultApsmini.setBearing(location.r());
                strategyResultApsmini.setAltitude(location.q());
            } catch (Exception e) {
                LocationUtils.warnWithException("LocationResponseV59", "Parse location error", e);
                strategyResultApsmini.setAccuracy(3891.0f);
                strategyResultApsmini.setError(true);
            }
        }
        k7_2 address = protoResponse.w();
        // Unlike parseResult, address fields are copied even when empty; only the poi name needs
        // the y() check before b(0) is read.
        if (address != null) {
            strategyResultApsmini.setAdcode(address.q());
            strategyResultApsmini.setCitycode(address.s());
            strategyResultApsmini.setCountry(address.u());
            strategyResultApsmini.setProvince(address.z());
            strategyResultApsmini.setCity(address.t());
            strategyResultApsmini.setDistrict(address.w());
            strategyResultApsmini.setRoad(address.A());
            strategyResultApsmini.setStreet(address.B());
            strategyResultApsmini.setNumber(address.C());
            strategyResultApsmini.setAoiname(address.r());
            strategyResultApsmini.setDesc(address.x());
            if (address.y() > 0) {
                strategyResultApsmini.setPoiname(address.b(0).q());
            }
        }
        h7_2 poiInfo = protoResponse.u();
        if (poiInfo != null) {
            if (!FileUtils.isNullOrEmpty(poiInfo.s())) {
                strategyResultApsmini.setPoiid(poiInfo.s());
            }
            if (!FileUtils.isNullOrEmpty(poiInfo.r())) {
                try {
                    // Removes every "F" and parses the rest. "3F" gives 3 and "-1F" gives -1,
                    // while "B1" throws and is only logged at debug level, leaving floor unset.
                    strategyResultApsmini.setFloor(Integer.parseInt(
                            poiInfo.r().replace("F", "")));
                } catch (NumberFormatException e) {
                    LocationUtils.debug("LocationResponseV59", "Invalid floor: " + e);
                }
            }
        }
        f7_2 controlInfo = protoResponse.s();
        if (controlInfo != null) {
            // Maps s() true to "0" and false to "1", the same encoding parseResult uses for
            // outdoor.
            strategyResultApsmini.setCoord(controlInfo.s() ? "0" : "1");
            if (!FileUtils.isNullOrEmpty(controlInfo.q())) {
                strategyResultApsmini.setControlType(controlInfo.q());
            }
        }
        List<l7_2> semanticsList = protoResponse.x();
        if (semanticsList != null && !semanticsList.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            // Null entries are skipped; a JSONException stops filling that entry's object, but the
            // partly filled object is still appended.
            for (l7_2 semantic : semanticsList) {
                if (semantic != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("lon", semantic.v());
                        jsonObject.put("lat", semantic.u());
                        jsonObject.put("confidence", semantic.t());
                        jsonObject.put("scenes", semantic.x());
                        jsonObject.put("poi", LocationUtils.indoorPoiToJsonCopy(semantic.w()));
                        jsonObject.put("building", LocationUtils.indoorPoiToJson(semantic.s()));
                        jsonObject.put("block", LocationUtils.poiToJsonCopy(semantic.r()));
                        jsonObject.put("area", LocationUtils.poiToJson(semantic.q()));
                        jsonObject.put("scode", semantic.y());
                    } catch (JSONException ignored){;}
                    jsonArray.put(jsonObject);
                }
            }
            // A non-empty list whose entries are all null still yields "[]", which passes the
            // emptiness check below.
            String str = jsonArray.toString();
            if (!FileUtils.isNullOrEmpty(str)) {
                strategyResultApsmini.setSemantics(str);
            }
        }
        // Unlike mainInfo's vector, this one is stored on the result under the parkInfo option
        // rather than in the shared cache.
        l4_2 vector = protoResponse.t();
        if (vector != null && vector.size() != 0) {
            strategyResultApsmini.putOptAttr("parkInfo", protoResponse.t().g());
        }
        // Throws NullPointerException when SecuritySdk.sharedCache is null and ClassCastException
        // when it is not a ClockSource, aborting the parse. The timestamp below is
        // System.currentTimeMillis at parse time, not a value from the response.
        Objects.requireNonNull((ClockSource) SecuritySdk.sharedCache);
        strategyResultApsmini.setLocationUtcTime(System.currentTimeMillis());
        strategyResultApsmini.setServerError(0);
        return strategyResultApsmini;
    }

    /**
     * Maps the APS protocol result and returns null when processResult is null or its status is
     * anything but Status.SUCCESS. Unlike parseProtobuf, most string fields are copied only when
     * non-empty.
     */
    public static AmapLocationNetwork parseResult(ProcessResult processResult) {
        if (processResult == null || processResult.status != Status.SUCCESS) {
            return null;
        }
        AmapLocationNetwork apsmini = new AmapLocationNetwork();
        if (processResult.info != null) {
            // Appending to an empty StringBuilder turns the value into text; a null reference
            // becomes the text "null", which counts as non-empty in the check below.
            apsmini.setRetype(new StringBuilder("").append(processResult.info.retype).toString());
        }
        if (FileUtils.isNullOrEmpty(apsmini.getRetype())) {
            // Only logs a description of the partly filled object; parsing continues.
            LocationUtils.warn("LocationResponseV59", new StringBuilder("get retype is null:").append(
                FileUtils.describe(apsmini)).toString());
        }
        if (processResult.info != null) {
            apsmini.setRdesc(new StringBuilder("").append(processResult.info.rdesc).toString());
        }
        AddressData addressData = processResult.address;
        if (addressData != null) {
            if (!FileUtils.isNullOrEmpty(addressData.adcode)) {
                apsmini.setAdcode(addressData.adcode);
            }
            if (!FileUtils.isNullOrEmpty(addressData.citycode)) {
                apsmini.setCitycode(addressData.citycode);
            }
            if (!FileUtils.isNullOrEmpty(addressData.country)) {
                apsmini.setCountry(addressData.country);
            }
            if (!FileUtils.isNullOrEmpty(addressData.province)) {
                apsmini.setProvince(addressData.province);
            }
            if (!FileUtils.isNullOrEmpty(addressData.city)) {
                apsmini.setCity(addressData.city);
            }
            if (!FileUtils.isNullOrEmpty(addressData.district)) {
                apsmini.setDistrict(addressData.district);
            }
            DecisionTree road = addressData.road;
            // The road text comes from the DecisionTree's value cast to String, so a value of
            // another type throws ClassCastException out of this method.
            if (road != null && !FileUtils.isNullOrEmpty((String) road.value)) {
                apsmini.setRoad((String) addressData.road.value);
            }
            if (!FileUtils.isNullOrEmpty(addressData.street)) {
                apsmini.setStreet(addressData.street);
            }
            if (!FileUtils.isNullOrEmpty(addressData.number)) {
                apsmini.setNumber(addressData.number);
            }
            if (!FileUtils.isNullOrEmpty(addressData.aoiname)) {
                apsmini.setAoiname(addressData.aoiname);
            }
            ArrayList<PoiItem> arrayList = addressData.pois;
            // Only the first POI's name is used, and only when that name is non-empty.
            if (arrayList != null && arrayList.size() > 0 && !FileUtils.isNullOrEmpty(
                    processResult.address.pois.get(0).name)) {
                apsmini.setPoiname(processResult.address.pois.get(0).name);
            }
            if (!FileUtils.isNullOrEmpty(addressData.desc)) {
                apsmini.setDesc(addressData.desc);
            }
        }
        List<LocationItem> list = processResult.locations;
        // Each coordinate field is read in its own try block so one failure does not skip the
        // others; each failure sets a fixed fallback value and the error flag.
        if (list != null && list.size() > 0) {
            try {
                apsmini.setAccuracy(processResult.locations.get(0).accuracy);
            } catch (Exception e) {
                apsmini.setAccuracy(3891.0f);
                apsmini.setError(true);
            }
            try {
                apsmini.setLongitude(processResult.locations.get(0).longitude);
            } catch (Exception e2) {
                apsmini.setLongitude(-9999999.0d);
                apsmini.setError(true);
            }
            try {
                apsmini.setLatitude(processResult.locations.get(0).latitude);
            } catch (Exception e3) {
                apsmini.setLatitude(-9999999.0d);
                apsmini.setError(true);
            }
        }
        if (!FileUtils.isNullOrEmpty(processResult.poiId)) {
            apsmini.setPoiid(processResult.poiId);
        }
        if (!FileUtils.isNullOrEmpty(processResult.floor)) {
            // Uses the same "F" stripping as parseProtobuf, but an unparsable floor is ignored
            // silently.
            try {
                apsmini.setFloor(Integer.parseInt(processResult.floor.replace("F", "")));
            } catch (Exception e4) {
            }
        }
        byte[] parkBytes = processResult.parkBytes;
        // Overwrites the shared ParkCache.parkData only when bytes are present; null keeps the
        // earlier data.
        if (parkBytes != null) {
            ParkCache.parkData = parkBytes;
        }
        String str = null;
        if (!FileUtils.isNullOrEmpty(str)) {
            apsmini.setMainCell(str);
        }
        byte[] licto = processResult.parkInfo;
        if (licto != null) {
            apsmini.putOptAttr("parkInfo", licto);
        }
        List<Semantics> semanticsList = processResult.semantics;
        // Unlike parseProtobuf, an empty but non-null list is still serialized, so semantics
        // becomes "[]".
        if (semanticsList != null) {
            JSONArray jSONArray2 = new JSONArray();
            for (Semantics semantic : semanticsList) {
                // The SemanticsJson helpers return null for a missing or failed sub-object, and
                // org.json drops a key put with a null value, so that key is simply absent from
                // the entry.
                if (semantic != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("lon", semantic.getLon());
                        jsonObject.put("lat", semantic.getLat());
                        jsonObject.put("confidence", semantic.getConfidence());
                        jsonObject.put("scenes", semantic.getScenes());
                        jsonObject.put("poi", SemanticsJson.poiToJson(semantic.getPoi()));
                        jsonObject.put("building", SemanticsJson.buildingToJson(semantic.getBuilding()));
                        jsonObject.put("block", SemanticsJson.blockToJson(semantic.getBlock()));
                        jsonObject.put("area", SemanticsJson.areaToJson(semantic.getArea()));
                        jsonObject.put("scode", semantic.getScode());
                    } catch (JSONException ignoredAndDiscard) {
                    } 
                    jSONArray2.put(jsonObject);
                }
            }
            String str2 = jSONArray2.toString();
            if (!FileUtils.isNullOrEmpty(str2)) {
                apsmini.setSemantics(str2);
            }
        }
        // coord is always set here: "0" when outdoor is true, "1" otherwise.
        apsmini.setCoord(processResult.outdoor ? "0" : "1");
        apsmini.setServerError(0);
        apsmini.setScenarioConfidence(processResult.scenarioConfidence);
        apsmini.setResubtype("" + processResult.resubtype);
        String str3 = processResult.controlType;
        // Any non-null controlType is stored, including an empty one that parseProtobuf would
        // skip.
        if (str3 != null) {
            apsmini.setControlType(str3);
        }
        // Uses the same clock check and local timestamp as parseProtobuf; a null or wrong-typed
        // SecuritySdk.sharedCache throws before the result is returned.
        Objects.requireNonNull((ClockSource) SecuritySdk.sharedCache);
        apsmini.setLocationUtcTime(System.currentTimeMillis());
        return apsmini;
    }
}
