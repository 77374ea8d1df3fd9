// Stand-in for React Native's Android API, written for this app (React Native's native core does not load on the JVM).
package com.facebook.react.uimanager;

/** The layout node of a view; layout here is the Android views' own, so it has no members. */
public interface ReactShadowNode<T extends ReactShadowNode> {
}
