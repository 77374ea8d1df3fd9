// Stand-in for React Native's Android API, written for this app (React Native's native core does not load on the JVM).
package com.facebook.react.bridge;

public class Arguments {
    /**
     * Gives a JavaOnlyMap; React Native's gives a WritableNativeMap.
     */
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
