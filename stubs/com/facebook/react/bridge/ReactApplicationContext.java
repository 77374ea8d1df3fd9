// Stand-in for React Native's Android API, written for this app (React Native's native core does not load on the JVM).
package com.facebook.react.bridge;

import android.content.Context;

/** The context that packages and native modules get; it holds the modules and the sent events. */
public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context);
    }
}
