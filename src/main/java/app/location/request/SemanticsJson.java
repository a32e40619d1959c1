/*
 * Converts the four Semantics sub-objects into org.json objects for the semantics array that
 * LocationResponse.parseResult builds. Each helper copies id, name, lon, lat, categoryIds and
 * extConfidence, and the building and poi helpers also copy floor. Every helper returns null for a
 * null input and also when put throws a JSONException, so a caller never gets a partly filled
 * object from here.
 */
package app.location.request;

import com.autonavi.aps.protocol.aps.response.model.vo.fields.Semantics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SemanticsJson {
    /**
     * For example, a NaN or infinite coordinate makes JSONObject.put throw, and the whole area
     * becomes null rather than a partial object.
     */
    public static JSONObject areaToJson(Semantics.Area area) {
        if (area == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // A null getter result makes org.json drop that key, so the object can lack fields
            // without failing.
            jsonObject.put("id", area.getId());
            jsonObject.put("name", area.getName());
            jsonObject.put("lon", area.getLon());
            jsonObject.put("lat", area.getLat());
            jsonObject.put("categoryIds", area.getCategoryIds());
            jsonObject.put("extConfidence", area.getExtConfidence());
            return jsonObject;
        } catch (JSONException ignoredAndDisCard) {
            return null;
        }
    }

    /**
     * Copies the same fields and follows the same failure rule as areaToJson.
     */
    public static JSONObject blockToJson(Semantics.Block block) {
        if (block == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", block.getId());
            jsonObject.put("name", block.getName());
            jsonObject.put("lon", block.getLon());
            jsonObject.put("lat", block.getLat());
            jsonObject.put("categoryIds", block.getCategoryIds());
            jsonObject.put("extConfidence", block.getExtConfidence());
            return jsonObject;
        } catch (JSONException ignoredAndDiscard) {
            return null;
        }
    }

    /**
     * Writes floor first, then the same fields as areaToJson; a NaN or infinite number in any
     * field makes the whole building null.
     */
    public static JSONObject buildingToJson(Semantics.Building building) {
        if (building == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("floor", building.getFloor());
            jsonObject.put("id", building.getId());
            jsonObject.put("name", building.getName());
            jsonObject.put("lon", building.getLon());
            jsonObject.put("lat", building.getLat());
            jsonObject.put("categoryIds", building.getCategoryIds());
            jsonObject.put("extConfidence", building.getExtConfidence());
            return jsonObject;
        } catch (JSONException ignoredAndDiscard) {
            return null;
        }
    }

    /**
     * Uses the same field order and failure rule as buildingToJson.
     */
    public static JSONObject poiToJson(Semantics.Poi poi) {
        if (poi == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("floor", poi.getFloor());
            jsonObject.put("id", poi.getId());
            jsonObject.put("name", poi.getName());
            jsonObject.put("lon", poi.getLon());
            jsonObject.put("lat", poi.getLat());
            jsonObject.put("categoryIds", poi.getCategoryIds());
            jsonObject.put("extConfidence", poi.getExtConfidence());
            return jsonObject;
        } catch (JSONException ignoredAndDiscard) {
            return null;
        }
    }
}
