// Stand-in for React Native's Android API, written for this app (React Native's native core does not load on the JVM).
package com.facebook.react.module.model;

/** What a package says of one of its native modules. */
public class ReactModuleInfo {
    private final String name, className;
    private final boolean canOverrideExistingModule, needsEagerInit, hasConstants, isCxxModule, isTurboModule;

    public ReactModuleInfo(String name, String className, boolean canOverrideExistingModule, boolean needsEagerInit,
                           boolean hasConstants, boolean isCxxModule, boolean isTurboModule) {
        this.name = name;
        this.className = className;
        this.canOverrideExistingModule = canOverrideExistingModule;
        this.needsEagerInit = needsEagerInit;
        this.hasConstants = hasConstants;
        this.isCxxModule = isCxxModule;
        this.isTurboModule = isTurboModule;
    }

    public String name() { return name; }
    public String className() { return className; }
    public boolean canOverrideExistingModule() { return canOverrideExistingModule; }
    public boolean needsEagerInit() { return needsEagerInit; }
    public boolean hasConstants() { return hasConstants; }
    public boolean isCxxModule() { return isCxxModule; }
    public boolean isTurboModule() { return isTurboModule; }
}
