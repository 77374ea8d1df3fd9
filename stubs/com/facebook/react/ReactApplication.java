// Stand-in for React Native's Android API, written for this app (React Native's native core does not load on the JVM).
package com.facebook.react;

/** An Application that hosts React Native names its host, which lists its packages. */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
