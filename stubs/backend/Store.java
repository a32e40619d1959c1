package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see Backend): its records, held in memory. Each table is a list of
 * JSON objects, first read from the seed file (one array per table); a record's fields are compared
 * as strings. The Backend serves one request at a time, so a feature changes records in place.
 */
public final class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private long lastId = 1000;

    public Store(Path seed) {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                for (JsonElement record : table.getValue().getAsJsonArray()) {
                    table(table.getKey()).add(record.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend seed " + seed, e);
        }
    }

    /** The live list of a table's records; an unknown table starts empty. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** The records whose field equals value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : table(table)) {
            if (value != null && value.equals(text(record, field))) {
                found.add(record);
            }
        }
        return found;
    }

    /** The first record whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        List<JsonObject> found = where(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a record, giving it a new "id" when it has none, and returns it. */
    public JsonObject insert(String table, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", newId());
        }
        table(table).add(record);
        return record;
    }

    public boolean remove(String table, JsonObject record) {
        return table(table).remove(record);
    }

    public String newId() {
        return String.valueOf(++lastId);
    }

    /** A field as text: null when absent or null, the JSON text when it is an object or array. */
    public static String text(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A page of records, counting pages from 1. */
    public static JsonArray page(List<JsonObject> records, int page, int size) {
        JsonArray slice = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < records.size() && slice.size() < size; i++) {
            slice.add(records.get(i));
        }
        return slice;
    }
}
