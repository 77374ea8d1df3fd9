// Stand-in for React Native's Android API, written for this app (React Native's native core does not load on the JVM).
package com.facebook.react;

import android.app.Application;
import java.util.List;

/** The application's side of the host: the list of packages that a ReactRootView starts with. */
public abstract class ReactNativeHost {
    private final Application application;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public final Application getApplication() {
        return application;
    }

    public abstract List<ReactPackage> getPackages();
}
