/*
 * fromJson and toJson convert through wrap and unwrap, recursing into arrays and objects: parsing
 * [1, 2.5] gives a list of Value(1L) and Value(2.5), since JSON integers become Long and other
 * numbers Double. JSON null becomes nullValue(), and a parse failure comes back as the Expected's
 * error message rather than a thrown exception.
 */
package com.mapbox.bindgen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Stand-in for the Mapbox SDK's com.mapbox.bindgen.Value (not served): a style value holding a
 * Long, Double, Boolean, String, a list of Values or a map of Values, read back by getContents()
 * and written to and from JSON with the platform's org.json.
 */
public class Value {
    private final Object contents;

    public Value(long value) { this.contents = value; }

    public Value(double value) { this.contents = value; }

    public Value(boolean value) { this.contents = value; }

    public Value(String value) { this.contents = value; }

    public Value(List<Value> value) { this.contents = value; }

    public Value(HashMap<String, Value> value) { this.contents = value; }

    public Object getContents() { return contents; }

    private Value() { this.contents = null; }

    public static Value nullValue() { return new Value(); }

    public static Expected<String, Value> fromJson(String json) {
        try {
            return Expected.value(wrap(new JSONTokener(json).nextValue()));
        } catch (JSONException e) {
            return Expected.error(e.getMessage());
        }
    }

    public String toJson() {
        Object json = unwrap(this);
        return json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
    }

    private static Value wrap(Object json) throws JSONException {
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Value> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(wrap(array.get(i)));
            return new Value(list);
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            HashMap<String, Value> map = new HashMap<>();
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, wrap(object.get(key)));
            }
            return new Value(map);
        }
        if (json instanceof Boolean) return new Value((Boolean) json);
        if (json instanceof Integer || json instanceof Long) return new Value(((Number) json).longValue());
        if (json instanceof Number) return new Value(((Number) json).doubleValue());
        if (json == JSONObject.NULL) return nullValue();
        return new Value(String.valueOf(json));
    }

    @SuppressWarnings("unchecked")
    private static Object unwrap(Value value) {
        Object contents = value.getContents();
        if (contents instanceof List) {
            JSONArray array = new JSONArray();
            for (Value item : (List<Value>) contents) array.put(unwrap(item));
            return array;
        }
        if (contents instanceof Map) {
            JSONObject object = new JSONObject();
            try {
                for (Map.Entry<String, Value> entry : ((Map<String, Value>) contents).entrySet()) {
                    object.put(entry.getKey(), unwrap(entry.getValue()));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return object;
        }
        return contents == null ? JSONObject.NULL : contents;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Value && java.util.Objects.equals(contents, ((Value) other).getContents());
    }

    @Override
    public int hashCode() { return java.util.Objects.hashCode(contents); }

    @Override
    public String toString() { return toJson(); }
}
