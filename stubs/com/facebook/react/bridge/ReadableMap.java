// Stand-in for React Native's Android API, written for this app (React Native's native core does not load on the JVM).
package com.facebook.react.bridge;

import java.util.HashMap;

/** A map that JavaScript passes to native code. */
public interface ReadableMap {
    String getString(String name);

    HashMap<String, Object> toHashMap();
}
