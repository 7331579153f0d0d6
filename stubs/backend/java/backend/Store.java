package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The backend's tables: rows of JSON objects, each with an "id" given on insert when absent. */
public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    public void clear() {
        tables.clear();
        lastIds.clear();
    }

    public List<JsonObject> all(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    public JsonObject insert(String table, JsonObject row) {
        int last = lastIds.getOrDefault(table, 0);
        if (row.has("id")) {
            last = Math.max(last, row.get("id").getAsInt());
        } else {
            last++;
            row.addProperty("id", last);
        }
        lastIds.put(table, last);
        all(table).add(row);
        return row;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return all(table).stream().filter(test).collect(Collectors.toList());
    }

    public JsonObject findBy(String table, String key, String value) {
        for (JsonObject row : all(table)) {
            JsonElement e = row.get(key);
            if (e != null && !e.isJsonNull() && e.getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    public JsonObject find(String table, int id) {
        return findBy(table, "id", String.valueOf(id));
    }

    public boolean remove(String table, int id) {
        return all(table).removeIf(row -> row.get("id").getAsInt() == id);
    }
}
