/*
 * Wraps an event name and builds the nested map that React Native uses to register a custom
 * bubbling event.
 */
package com.obvevex.teknosa.data.react

import com.facebook.react.common.MapBuilder

class ReactEvent {
    var eventName: String = ""

    /**
     * The getter rebuilds the map from the current eventName on every access and yields
     * {phasedRegistrationNames: {bubbled: eventName}}; the cast widens the value type, which is
     * why it is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    val handler: Map<String, Any>
        get() = MapBuilder.of(
            "phasedRegistrationNames",
            MapBuilder.of("bubbled", eventName)
        ) as Map<String, Any>

    constructor(eventName: String) {
        this.eventName = eventName
    }
}
