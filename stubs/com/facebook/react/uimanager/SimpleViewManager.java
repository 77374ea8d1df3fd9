// Stand-in for React Native's Android API, written for this app (React Native's native core does not load on the JVM).
package com.facebook.react.uimanager;

import android.view.View;

/** A view manager whose views are laid out by their own measuring. */
public abstract class SimpleViewManager<T extends View> extends ViewManager<T, ReactShadowNode> {
}
