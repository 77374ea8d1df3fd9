// Stand-in for React Native's Android API, written for this app (React Native's native core does not load on the JVM).
package com.facebook.react.uimanager;

import android.view.View;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/** Makes the views registered under getName() and sets their props through the ReactProp setters. */
public abstract class ViewManager<T extends View, C extends ReactShadowNode> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return null;
    }

    /** Makes a view whose id is its React tag, the target of the events it sends. */
    public T createView(int reactTag, ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        return view;
    }

    /** Calls, in the props' order, the setter whose ReactProp name is each prop's key; others are ignored. */
    @SuppressWarnings("unchecked")
    public void updateProperties(T view, ReadableMap props) {
        // Unlike React Native, this never calls onAfterUpdateTransaction; it finds public
        // ReactProp setters by reflection and converts only a Map to a JavaOnlyMap for ReadableMap
        // parameters and a Number to an int for int or Integer parameters.
        for (Map.Entry<String, Object> prop : props.toHashMap().entrySet()) {
            for (Method setter : getClass().getMethods()) {
                ReactProp reactProp = setter.getAnnotation(ReactProp.class);
                if (reactProp == null || !reactProp.name().equals(prop.getKey())) continue;
                Object value = prop.getValue();
                Class<?> type = setter.getParameterTypes()[1];
                if (value instanceof Map && type == ReadableMap.class) value = JavaOnlyMap.from((Map<String, ?>) value);
                if (value instanceof Number && (type == Integer.class || type == int.class)) value = ((Number) value).intValue();
                try {
                    setter.invoke(this, view, value);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
