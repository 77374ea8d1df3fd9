// Stand-in for React Native's Android API, written for this app (React Native's native core does not load on the JVM).
package com.facebook.react.bridge;

/** A native module, reached from JavaScript under its name. */
public interface NativeModule {
    String getName();
}
