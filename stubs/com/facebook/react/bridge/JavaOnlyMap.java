// Stand-in for React Native's Android API, written for this app (React Native's native core does not load on the JVM).
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** ReadableMap and WritableMap backed by a Java map, in insertion order. */
public class JavaOnlyMap implements WritableMap {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public static JavaOnlyMap from(Map<String, ?> values) {
        JavaOnlyMap result = new JavaOnlyMap();
        result.map.putAll(values);
        return result;
    }

    @Override public String getString(String name) { return (String) map.get(name); }

    /**
     * A LinkedHashMap keeping insertion order; React Native's JavaOnlyMap copies into a plain
     * HashMap.
     */
    @Override public HashMap<String, Object> toHashMap() { return new LinkedHashMap<>(map); }

    @Override public void putString(String key, String value) { map.put(key, value); }

    @Override public void putInt(String key, int value) { map.put(key, value); }

    @Override public void putBoolean(String key, boolean value) { map.put(key, value); }

    @Override public String toString() { return map.toString(); }
}
