/*
 * Makes SaveCardView available to React Native as a native UI component. The framework calls
 * createViewInstance for each mounted view. The bubbling event map lets JS listen for the events
 * that ReactEventNames lists. A doSaveCard prop set from JS is passed straight to the view.
 */
package com.obvevex.teknosa.ui.payment.savecard

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.obvevex.teknosa.data.react.ReactEventNames

class SaveCardManager : SimpleViewManager<SaveCardView>() {
    companion object {
        const val REACT_CLASS_NAME = "SaveCardView"
    }

    override fun getName() = REACT_CLASS_NAME

    override fun createViewInstance(reactContext: ThemedReactContext) = SaveCardView(reactContext)

    /**
     * Each event name is mapped to its handler entry, so JS can only register listeners for names
     * that this loop adds.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> {
        val builder = MapBuilder.builder<String, Any>()

        ReactEventNames.getEventAndHandlerList().forEach {
            builder.put(it.eventName, it.handler)
        }

        return builder.build()
    }

    @ReactProp(name = "doSaveCard")
    fun doSaveCard(view: SaveCardView, response: ReadableMap?) {
        view.doSaveCard(response)
    }
}
