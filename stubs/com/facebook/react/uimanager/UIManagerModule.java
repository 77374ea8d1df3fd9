// Stand-in for React Native's Android API, written for this app (React Native's native core does not load on the JVM).
package com.facebook.react.uimanager;

import android.view.View;
import android.view.ViewGroup;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableMap;
import java.util.HashMap;
import java.util.Map;

/** Keeps the opened views by React tag: sets their props and their size. */
public class UIManagerModule implements NativeModule {
    private final Map<Integer, View> views = new HashMap<>();
    private final Map<Integer, ViewManager> managers = new HashMap<>();

    @Override
    public String getName() {
        return "UIManager";
    }

    public void addView(View view, ViewManager manager) {
        views.put(view.getId(), view);
        managers.put(view.getId(), manager);
    }

    public View resolveView(int tag) {
        return views.get(tag);
    }

    @SuppressWarnings("unchecked")
    public void updateView(int tag, ReadableMap props) {
        managers.get(tag).updateProperties(views.get(tag), props);
    }

    /** Gives the view with this tag the size its content asked for, as React's layout would. */
    public void updateNodeSize(int tag, int width, int height) {
        // React Native only sets the shadow node's size for a later layout pass; this stub applies
        // it at once, measuring and laying out the view exactly, and skips unknown tags and
        // unchanged sizes.
        View view = views.get(tag);
        if (view == null) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        } else {
            return;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
    }
}
