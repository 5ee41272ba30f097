// Stand-in for the app's own backend: its data, tables of records kept for the run (part of stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Tables of JSON records, each with a string "id", seeded from seed.json (its sections, one per
 * area, hold tables; "${base}" in a value is the server's own address) and kept for the run.
 * Uploaded files are kept here too.
 */
public final class Store {

    /** An uploaded file. */
    public static final class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final String baseUrl;
    private long nextId = 100000;

    private Store(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    static Store seeded(String baseUrl) throws IOException {
        Store store = new Store(baseUrl);
        try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${base}", baseUrl);
            for (Map.Entry<String, JsonElement> section : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                for (Map.Entry<String, JsonElement> table : section.getValue().getAsJsonObject().entrySet()) {
                    for (JsonElement record : table.getValue().getAsJsonArray()) {
                        store.insert(table.getKey(), record.getAsJsonObject());
                    }
                }
            }
        }
        return store;
    }

    /** The records of a table, in insertion order (a new table is empty). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a record, giving it a new "id" when it has none; returns it. */
    public synchronized JsonObject insert(String table, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", newId());
        }
        table(table).add(record);
        return record;
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** The first record whose field has the value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject record : table(table)) {
            if (matches(record, field, value)) {
                return record;
            }
        }
        return null;
    }

    public JsonObject byId(String table, String id) {
        return find(table, "id", id);
    }

    /** The record of the table with that id when its userId is the user's; otherwise refused with the message. */
    public JsonObject owned(String table, String id, JsonObject user, String missing) {
        JsonObject record = byId(table, id == null ? "" : id);
        if (record == null || !text(record, "userId").equals(text(user, "id"))) {
            throw new Server.Refusal(400, missing);
        }
        return record;
    }

    /** The records whose field has the value. */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : table(table)) {
            if (matches(record, field, value)) {
                found.add(record);
            }
        }
        return found;
    }

    /** Removes the records whose field has the value; returns how many. */
    public synchronized int delete(String table, String field, String value) {
        int before = table(table).size();
        table(table).removeIf(record -> matches(record, field, value));
        return before - table(table).size();
    }

    /** Keeps an uploaded file; returns the address it is served at. */
    public synchronized String saveFile(String contentType, byte[] bytes) {
        String id = newId();
        files.put(id, new StoredFile(contentType, bytes));
        return baseUrl + "files/" + id;
    }

    synchronized StoredFile file(String id) {
        return files.get(id);
    }

    /** A field's text, or "" when absent or null. */
    public static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A copy of the record with only the given fields (absent ones left out). */
    public static JsonObject pick(JsonObject record, String... fields) {
        JsonObject copy = new JsonObject();
        for (String field : fields) {
            if (record.has(field)) {
                copy.add(field, record.get(field).deepCopy());
            }
        }
        return copy;
    }

    public static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }

    private static boolean matches(JsonObject record, String field, String value) {
        return record.has(field) && Objects.equals(text(record, field), value);
    }
}
