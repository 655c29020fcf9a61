/*
 * Stores named attribute values in three lazily created maps, for strings, string arrays and JSON
 * objects, built from a JSONObject or a native map. Each value is classified in this order:
 * arrays, collections and JSONArrays become string arrays; JSONObjects and maps become JSON
 * objects; anything else becomes its toString text. The mutators clear two cached JSON strings,
 * which the serializers fill on demand. Lookups and the serializers give different precedence when
 * one key sits in more than one map.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class JsonAttributes {
    /**
     * Comes from the caller for JSON input and from the current clock for map input.
     */
    public final long timestamp;
    /**
     * toSortedJsonString writes both caches, and clearCache empties both.
     */
    public String cachedSortedJson;
    public String cachedJson;
    public HashMap<String, String> stringValues;
    public HashMap<String, String[]> stringArrayValues;
    public HashMap<String, JSONObject> jsonValues;

    public JsonAttributes(long timestamp, JSONObject jsonObj) {
        this.timestamp = timestamp;
        for (Iterator<String> iter = jsonObj.keys(); iter.hasNext(); ) {
            String key = iter.next();
            Object value = jsonObj.opt(key);
            // Empty keys, missing values and the JSON null sentinel are skipped, so such keys
            // never reach any map.
            if (TextUtils.isEmpty(key) || value == null || JSONObject.NULL.equals(value)) {
                continue;
            }
            String[] arrayValue = coerceToStringArray(value);
            if (arrayValue != null) {
                getStringArrayMap().put(key, arrayValue);
            } else {
                JSONObject jsonObject = coerceToJsonObject(value);
                if (jsonObject != null) {
                    getJsonObjectMap().put(key, jsonObject);
                }
                else {
                    getStringMap().put(key, value.toString());
                }
            }
        }
    }

    public JsonAttributes(Map<String, ?> nativeAttributes) {
        this.timestamp = System.currentTimeMillis();
        if (nativeAttributes != null) {
            for (Entry<String, ?> e : nativeAttributes.entrySet()) {
                if (TextUtils.isEmpty(e.getKey()) || e.getValue() == null) {
                    continue;
                }
                String[] arrayValue = coerceToStringArray(e.getValue());
                if (arrayValue != null) {
                    getStringArrayMap().put(e.getKey(), arrayValue);
                } else {
                    JSONObject jsonObject = coerceToJsonObject(e.getValue());
                    if (jsonObject != null) {
                        getJsonObjectMap().put(e.getKey(), jsonObject);
                    }
                    else {
                        getStringMap().put(e.getKey(), e.getValue().toString());
                    }
                }
            }
        }
    }

    /**
     * Walks any array type through reflection, so primitive arrays work too; the first pass sizes
     * the result. For [a, null, b] the count is 2 and the result is ["a", "b"], and int[]{1, 2}
     * gives ["1", "2"].
     */
    public static String[] toStringArray(Object values) {
        if (values == null) {
            return null;
        }

        int nonNullValueCount = 0;
        for (int i = 0; i < Array.getLength(values); i++) {
            if (Array.get(values, i) != null) {
                nonNullValueCount++;
            }
        }

        String[] stringArray = new String[nonNullValueCount];
        int j = 0;
        for (int i = 0; i < Array.getLength(values); i++) {
            Object value = Array.get(values, i);
            if (value != null) {
                stringArray[j] = value.toString();
                j++;
            }
        }
        return stringArray;
    }

    /**
     * Returns null for anything that is not an array, Collection or JSONArray, which lets callers
     * fall through to the JSON-object and string branches.
     */
    public static String[] coerceToStringArray(Object o) {
        if (o == null) {
            return null;
        }
        if (o.getClass().isArray()) {
            return toStringArray(o);
        }
        if (o instanceof Collection) {
            o = ((Collection<?>)o).toArray();
            return toStringArray(o);
        }
        // A JSONArray holding JSON null stores the non-null NULL sentinel, so that slot is counted
        // and becomes its text.
        if (o instanceof JSONArray) {
            JSONArray array = (JSONArray)o;

            int nonNullValueCount = 0;
            for (int i = 0; i < array.length(); i++) {
                if (array.opt(i) != null) {
                    nonNullValueCount++;
                }
            }

            String[] stringArray = new String[nonNullValueCount];
            int j = 0;
            for (int i = 0; i < array.length(); i++) {
                Object value = array.opt(i);
                if (value != null) {
                    stringArray[j] = value.toString();
                    j++;
                }
            }
            return stringArray;
        }
        return null;
    }

    /**
     * Map keys are cast to String, so a non-String key throws ClassCastException, and a null key
     * throws NullPointerException.
     */
    public static JSONObject coerceToJsonObject(final Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof JSONObject) {
            return (JSONObject)o;
        }
        if (o instanceof Map) {
            Map<?, ?> map = (Map<?, ?>)o;
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String key = (String)e.getKey();
                if (key == null) {
                    throw new NullPointerException("key == null");
                }
                try {
                    jsonObject.put(key, e.getValue());
                } catch (JSONException ignore) {
                    // A value the JSONObject rejects, such as a non-finite number, makes the whole
                    // map fail; the caller then stores the map's toString text instead.
                    return null;
                }
            }
            return jsonObject;
        }
        return null;
    }

    public final void clearCache() {
        this.cachedJson = null;
        this.cachedSortedJson = null;
    }

    /**
     * The three getters create their maps on first use, so a null field means nothing of that kind
     * has been stored.
     */
    public final Map<String, String[]> getStringArrayMap() {
        if (stringArrayValues == null) {
            stringArrayValues = new HashMap<>();
        }
        return stringArrayValues;
    }

    public final Map<String, JSONObject> getJsonObjectMap() {
        if (jsonValues == null) {
            jsonValues = new HashMap<>();
        }

        return jsonValues;
    }

    /**
     * Checks each map only if it exists, since unused maps stay null.
     */
    public final boolean contains(String key) {
        return (stringValues != null && stringValues.containsKey(key)) || (stringArrayValues != null && stringArrayValues.containsKey(key)) || (jsonValues != null && jsonValues.containsKey(key));
    }

    public final Map<String, String> getStringMap() {
        if (stringValues == null) {
            stringValues = new HashMap<String, String>();
        }
        return stringValues;
    }

    /**
     * Strings win over JSON objects, which win over arrays, when the same key is in several maps;
     * a key found nowhere returns null.
     */
    public final Object getValue(String key) {

        if (stringValues != null) {
            Object value = stringValues.get(key);
            if (value != null) {
                return value;
            }
        }
        if (jsonValues != null) {
            Object value = jsonValues.get(key);
            if (value != null) {
                return value;
            }
        }
        if (stringArrayValues != null) {
            return stringArrayValues.get(key);
        }

        return null;
    }

    /**
     * An empty key throws; a null value removes the key if strings exist, and otherwise nothing
     * changes.
     */
    public final void putString(final String key, final String value) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException();
        }
        if (value == null && stringValues != null) {
            stringValues.remove(key);
            clearCache();
            return;
        }
        if (value != null) {
            getStringMap().put(key, value);
            clearCache();
        }
    }

    /**
     * JSON objects overwrite any existing entry, while strings and arrays are added only if their
     * key is absent from their own map. The cache is cleared once at the end whatever was added.
     */
    public final void putAll(Map<String, ?> nativeAttributes) {
        if (nativeAttributes == null) {
            return;
        }

        for (Entry<String, ?> e : nativeAttributes.entrySet()) {
            if (TextUtils.isEmpty(e.getKey()) || e.getValue() == null) {
                continue;
            }
            String[] arrayValue = coerceToStringArray(e.getValue());
            if (arrayValue != null) {
                putStringArray(e.getKey(), arrayValue);
            } else {
                JSONObject jsonObject = coerceToJsonObject(e.getValue());
                if (jsonObject != null) {
                    getJsonObjectMap().put(e.getKey(), jsonObject);
                }
                else {
                    // An existing string under this key is kept and the new value ignored.
                    putStringIfAbsent(e.getKey(), e.getValue().toString());
                }
            }
        }
        clearCache();
    }

    /**
     * The cache is cleared only when a value is actually added.
     */
    public final void putStringIfAbsent(final String key, final String value) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException();
        }
        if (value == null) {
            return;
        }
        if (stringValues == null) {
            getStringMap().put(key, value);
            clearCache();
        } else if (!stringValues.containsKey(key)) {
            stringValues.put(key, value);
            clearCache();
        }
    }

    /**
     * Stores a fresh copy made by toStringArray, so later changes to the caller's array do not
     * reach the stored one.
     */
    private void putStringArray(final String key, final String[] array) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException();
        }
        if (stringArrayValues == null) {
            getStringArrayMap().put(key, toStringArray(array));
            clearCache();
        } else if (!stringArrayValues.containsKey(key)) {
            stringArrayValues.put(key, toStringArray(array));
            clearCache();
        }
    }

    /**
     * Strings are copied in first, then arrays, then JSON objects, so for a key held in several
     * maps the JSON object ends up in the result.
     */
    public final JSONObject toJsonObject() {
        JSONObject json;
        if(stringValues == null) {
            json = new JSONObject();
        } else {
            json = new JSONObject(stringValues);
        }
        if (stringArrayValues != null) {
            try {
                for (Entry<String, String[]> e : stringArrayValues.entrySet()) {
                    json.put(e.getKey(), new JSONArray(e.getValue()));
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        if (jsonValues != null) {
            try {
                for (Entry<String, JSONObject> e : jsonValues.entrySet()) {
                    json.put(e.getKey(), e.getValue());
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return json;
    }

    /**
     * Key order follows HashMap iteration and is not sorted, and a cached sorted string is
     * returned as-is if one is present.
     */
    public final String toJsonString() {
        if (cachedJson != null) {
            return cachedJson;
        }

        try {
            JSONStringer jsonStringer = new JSONStringer().object();
            if (stringValues != null) {
                for (Entry<String, String> e : stringValues.entrySet()) {
                    jsonStringer.key(e.getKey())
                            .value(e.getValue());
                }
            }
            if (stringArrayValues != null) {
                for (Entry<String, String[]> e : stringArrayValues.entrySet()) {
                    jsonStringer.key(e.getKey())
                            .array();
                    for (int i = 0; i < e.getValue().length; i++) {
                        jsonStringer.value(e.getValue()[i]);
                    }
                    jsonStringer.endArray();
                }
            }
            if (jsonValues != null) {
                for (Entry<String, JSONObject> e : jsonValues.entrySet()) {
                    jsonStringer.key(e.getKey())
                            .value(e.getValue());
                }
            }
            // Only a completed build is cached; on a JSONException null is returned and nothing is
            // stored.
            this.cachedJson = jsonStringer.endObject().toString();
            return this.cachedJson;
        } catch (JSONException e1) {
            return null;
        }
    }

    /**
     * The TreeMap gives keys in ascending order, so {b: "1", a: ["x"]} is written as
     * {"a":["x"],"b":"1"}.
     */
    public final String toSortedJsonString() {
        if (cachedSortedJson != null) {
            return cachedSortedJson;
        }

        // Arrays and then JSON objects are added after the strings, so for a duplicate key the
        // JSON object is the one written.
        Map<String, Object> map = stringValues == null ? new TreeMap<>() : new TreeMap(stringValues);
        if (stringArrayValues != null) {
            map.putAll(stringArrayValues);
        }
        if (jsonValues != null) {
            map.putAll(jsonValues);
        }
        try {
            JSONStringer jsonStringer = new JSONStringer().object();
            for (Entry<String, Object> e: map.entrySet()) {
                if (e.getValue() instanceof String) {
                    jsonStringer.key(e.getKey())
                            .value((String)e.getValue());
                } else if (e.getValue() instanceof JSONObject) {
                    jsonStringer.key(e.getKey())
                            .value((JSONObject)e.getValue());
                } else if (e.getValue() instanceof String[]) {
                    jsonStringer.key(e.getKey())
                            .array();
                    for (int i = 0; i < ((String[]) e.getValue()).length; i++) {
                        jsonStringer.value(((String[])e.getValue())[i]);
                    }
                    jsonStringer.endArray();
                }
            }
            this.cachedSortedJson = jsonStringer.endObject().toString();
            // The sorted text also fills the plain cache, so toJsonString afterwards returns this
            // sorted form.
            this.cachedJson = this.cachedSortedJson;
            return this.cachedSortedJson;
        } catch (JSONException e2) {
            // A failure also drops the plain cache, so the next toJsonString rebuilds it.
            this.cachedJson = null;
            return null;
        }
    }

    @Override
    public final String toString() {
        // Uses the sorted form so equal contents print the same.
        return toSortedJsonString();
    }

    
}
