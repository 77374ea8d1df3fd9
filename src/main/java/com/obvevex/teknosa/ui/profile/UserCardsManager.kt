/*
 * Makes UserCardsView available to React Native under the name UserCardsView. The user-cards
 * events from ReactEventNames are exported as bubbling events so JS can listen for them. When JS
 * sets the checkMasterPassAccountResponse prop, the map goes straight to the view's method of the
 * same name. The class is open, so it can be subclassed.
 */
package com.obvevex.teknosa.ui.profile

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.obvevex.teknosa.data.react.ReactEventNames

open class UserCardsManager : SimpleViewManager<UserCardsView>() {

    override fun getName() = REACT_CLASS_NAME

    override fun createViewInstance(reactContext: ThemedReactContext) = UserCardsView(reactContext)

    override fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any> {

        val builder = MapBuilder.builder<String, Any>()

        ReactEventNames.getUserCardsEventHandlerList().forEach {
            builder.put(it.eventName, it.handler)
        }

        return builder.build()
    }

    @ReactProp(name = "checkMasterPassAccountResponse")
    fun checkMasterPassAccountResponse(view: UserCardsView, response: ReadableMap?) {
        view.checkMasterPassAccountResponse(response)
    }

    companion object {
        const val REACT_CLASS_NAME = "UserCardsView"
    }
}
