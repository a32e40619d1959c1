/*
 * Sends vehicle lock and parking-log requests as JSON posts and turns each reply into a
 * VehicleReturnObj. Each request method builds a JSONObject from its string arguments and posts it
 * via the inherited webClient to getVEHICLEFULLBASEURL() plus an endpoint name. It then narrows
 * the reply with GetResultFromJsonRespons and maps it through string2Object. Any Date field in a
 * reply is read as seconds since the epoch by the nested deserializer.
 */
package com.meltavex.communcation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.meltavex.exception.CsqException;
import com.meltavex.model.vehicle.VehicleCom;
import com.meltavex.owner.bean.vehicle.VehicleReturnObj;
import com.meltavex.util.StringUtil;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleComImpl extends AbstractCom implements VehicleCom, String2Object<VehicleReturnObj> {


    /**
     * Shared by every string2Object call, so Date values go through the two nested adapters
     * registered here.
     */
    private Gson dateGson = new GsonBuilder().
            registerTypeAdapter(Date.class, new DateSerializer()).
            setDateFormat(DateFormat.LONG).
            registerTypeAdapter(Date.class, new DateDeserializer()).
            setDateFormat(DateFormat.LONG).create();


    @Override
    public VehicleReturnObj string2Object(String data) throws CsqException {
        // Malformed JSON makes Gson throw its unchecked JsonSyntaxException straight to the
        // caller.
        return dateGson.fromJson(data, VehicleReturnObj.class);
    }

    @Override
    public VehicleReturnObj getParkingRecoderList(String count, String begin_time, String end_time, String plate_number, String smallarea_number, String lastId) throws CsqException {
        JSONObject obj = new JSONObject();
        try {
            // Integer.parseInt throws NumberFormatException for null or for text such as "abc",
            // and only JSONException is caught below.
            obj.put("count", Integer.parseInt(count));
            obj.put("begin_time", Integer.parseInt(begin_time));
            obj.put("end_time", Integer.parseInt(end_time));
            obj.put("plate_number", plate_number);
            obj.put("smallarea_number", smallarea_number);
            // end_order is added only when lastId passes this check; otherwise just the five
            // fields above are sent.
            if (!StringUtil.isNull(lastId) && lastId != "") {
                obj.put("end_order", lastId);
            }
            String jsonString = webClient.doJsonPost(VehicleReturnObj.getVEHICLEFULLBASEURL() + "GetLockCarLog", obj);
            return string2Object(GetResultFromJsonRespons(jsonString));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, which is printed to standard error; the caller then
        // gets null instead of an exception.
        return null;

    }

    @Override
    public VehicleReturnObj getVehicleStatus(String num, String cId, String parking_place, String identify_type) throws CsqException {
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("smallarea_number", cId);
            obj.put("plate_number", num);
            obj.put("parking_place", parking_place);
            // A non-empty identify_type is sent as a number, e.g. "2" becomes 2; an empty one is
            // sent unchanged as a string.
            if (identify_type != "" && !identify_type.isEmpty()) {
                obj.put("identify_type", Integer.parseInt(identify_type));
            } else {
                obj.put("identify_type", identify_type);
            }

            String jsonString = webClient.doJsonPost(VehicleReturnObj.getVEHICLEFULLBASEURL() + "GetCarLockStatus", obj);

            return string2Object(GetResultFromJsonRespons(jsonString));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public VehicleReturnObj changeVehicleStatus(String num, String cId, String lock_status) throws CsqException {
        try {
            JSONObject obj = new JSONObject();
            obj.put("smallarea_number", cId);
            obj.put("plate_number", num);
            // lock_status is sent as the caller's string, not parsed to a number.
            obj.put("lock_status", lock_status);

            String jsonString = webClient.doJsonPost(VehicleReturnObj.getVEHICLEFULLBASEURL() + "SetCarLockStatus", obj);

            return string2Object(GetResultFromJsonRespons(jsonString));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public VehicleReturnObj changeVehicleEndTime(String pack_number, String plate_number, String begin_time, String end_time) throws CsqException {
        return null;
    }

    @Override
    public VehicleReturnObj getSystemStatus() throws CsqException {
        return null;
    }

    // 秒级时间戳转换为Date
    public class DateDeserializer implements JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Multiplies seconds by 1000, e.g. 1500000000 becomes 1500000000000 ms; a
            // non-primitive element makes getAsJsonPrimitive throw.
            return new Date(json.getAsJsonPrimitive().getAsLong() * 1000);
        }
    }

    //自定义序列化器，Date转换为秒级时间戳
    public class DateSerializer implements JsonSerializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            // Integer division drops the sub-second milliseconds, so 1500000000999 ms is written
            // as 1500000000.
            return new JsonPrimitive(src.getTime() / 1000);
        }
    }
}
