// Stand-in for React Native's Android API, written for this app (React Native's native core does not load on the JVM).
package com.facebook.react;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The root of a main component. Started with the packages, it collects their native modules and
 * view managers; it then does what JavaScript would: opens a registered view by its name, sets its
 * props by their ReactProp names, and keeps every event the views send.
 */
public class ReactRootView extends FrameLayout {
    private final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();
    private ThemedReactContext reactContext;
    private String jsModuleName;
    private int nextTag = 2;
    private ViewGroupHost host;

    public ReactRootView(Context context) {
        super(context);
    }

    public ReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike React Native's, which takes a ReactInstanceManager and runs the JavaScript bundle,
     * this runs no JavaScript: it makes one application context, wraps it in a themed one and
     * registers every package's modules and view managers, a later name replacing an earlier one.
     */
    public void startReactApplication(List<? extends ReactPackage> packages, String moduleName) {
        ReactApplicationContext appContext = new ReactApplicationContext(getContext());
        reactContext = new ThemedReactContext(appContext, getContext());
        jsModuleName = moduleName;
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(appContext)) appContext.addNativeModule(module);
            for (ViewManager manager : reactPackage.createViewManagers(appContext)) viewManagers.put(manager.getName(), manager);
        }
    }

    public String getJSModuleName() {
        return jsModuleName;
    }

    public ThemedReactContext getReactContext() {
        return reactContext;
    }

    public Map<String, ViewManager> getViewManagers() {
        return Collections.unmodifiableMap(viewManagers);
    }

    /** Opens the view registered under this JS name inside this root; its id is its React tag. */
    @SuppressWarnings("unchecked")
    public View openView(String name) {
        ViewManager manager = viewManagers.get(name);
        if (manager == null) throw new IllegalArgumentException("No view manager named " + name);
        View view = manager.createView(nextTag++, reactContext);
        reactContext.getNativeModule(UIManagerModule.class).addView(view, manager);
        if (host == null) addView(host = new ViewGroupHost(getContext()));
        host.addView(view);
        return view;
    }

    /**
     * Holds the opened views as React Native's view group does: a layout request of a view ends
     * here, and the UIManager gives the view its size (updateNodeSize).
     */
    private static final class ViewGroupHost extends FrameLayout {
        ViewGroupHost(Context context) {
            super(context);
        }

        @Override
        public void requestLayout() {
        }
    }

    /** Sets props as JavaScript passes them (a JSON-like map), each by its ReactProp name. */
    public void setProps(View view, Map<String, ?> props) {
        reactContext.getNativeModule(UIManagerModule.class).updateView(view.getId(), JavaOnlyMap.from(props));
    }

    public List<ReactContext.JSEvent> getEvents() {
        return reactContext.getJSEvents();
    }
}
