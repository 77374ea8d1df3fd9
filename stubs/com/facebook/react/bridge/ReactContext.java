// Stand-in for React Native's Android API, written for this app (React Native's native core does not load on the JVM).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wraps an activity's context. It holds the native modules (the UIManagerModule among them), runs
 * both queues on the main looper, and its RCTEventEmitter keeps every event sent to JavaScript.
 */
public class ReactContext extends ContextWrapper {
    /** One event as JavaScript would get it: the view's tag, the event's name and its payload. */
    public static final class JSEvent {
        public final int targetTag;
        public final String eventName;
        public final WritableMap payload;

        JSEvent(int targetTag, String eventName, WritableMap payload) {
            this.targetTag = targetTag;
            this.eventName = eventName;
            this.payload = payload;
        }

        @Override public String toString() { return targetTag + " " + eventName + " " + payload; }
    }

    private final Activity currentActivity;
    private final Map<String, NativeModule> modules;
    private final List<JSEvent> events;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ReactContext(Context base) {
        this(base, null);
    }

    /** A context over base that shares the modules, events and activity of shared. */
    protected ReactContext(Context base, ReactContext shared) {
        super(base);
        if (shared != null) {
            currentActivity = shared.currentActivity;
            modules = shared.modules;
            events = shared.events;
        } else {
            Context context = base;
            // React Native sets the current activity on host resume; here it is fixed at
            // construction, found by unwrapping base, and is null when none is found.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            currentActivity = context instanceof Activity ? (Activity) context : null;
            modules = new LinkedHashMap<>();
            events = new CopyOnWriteArrayList<>();
            addNativeModule(new UIManagerModule());
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void addNativeModule(NativeModule module) {
        modules.put(module.getName(), module);
    }

    public NativeModule getNativeModule(String name) {
        return modules.get(name);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        for (NativeModule module : modules.values()) {
            if (moduleInterface.isInstance(module)) return moduleInterface.cast(module);
        }
        return null;
    }

    /**
     * Only RCTEventEmitter works here, recording each event; React Native returns a JavaScript
     * proxy for any JS module interface.
     */
    public <T> T getJSModule(Class<T> jsInterface) {
        RCTEventEmitter emitter = (targetTag, eventName, event) -> events.add(new JSEvent(targetTag, eventName, event));
        return jsInterface.cast(emitter);
    }

    public List<JSEvent> getJSEvents() {
        return events;
    }

    public void runOnUiQueueThread(Runnable runnable) {
        if (runnable != null) mainHandler.post(runnable);
    }

    /**
     * Posts to the main looper too; React Native uses a separate native-modules thread.
     */
    public void runOnNativeModulesQueueThread(Runnable runnable) {
        if (runnable != null) mainHandler.post(runnable);
    }
}
