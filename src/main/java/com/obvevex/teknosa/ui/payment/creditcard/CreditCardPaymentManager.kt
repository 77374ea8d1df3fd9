/*
 * Exposes CreditCardPaymentView to React Native as a native view and passes its props into it.
 * React builds each view through createViewInstance. It then calls a @ReactProp setter whenever
 * JavaScript supplies that prop, and every setter hands the value to a matching method on the
 * view, so the view holds all payment state. Events the view emits are declared up front from
 * ReactEventNames so JavaScript handlers can be bound by name.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.obvevex.teknosa.data.react.ReactEventNames

open class CreditCardPaymentManager : SimpleViewManager<CreditCardPaymentView>() {
    override fun getName(): String = REACT_CLASS_NAME
    override fun createViewInstance(reactContext: ThemedReactContext) = CreditCardPaymentView(reactContext)

    /**
     * Each pair from getEventAndHandlerList becomes one entry, event name mapped to its handler
     * object, and React uses this table to route the view's bubbling events to JavaScript props.
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any?> {
        val builder = MapBuilder.builder<String, Any?>()

        ReactEventNames.getEventAndHandlerList().forEach {
            builder.put(it.eventName, it.handler)
        }

        return builder.build()
    }

    /**
     * Every response prop arrives as a nullable ReadableMap and null is forwarded unchanged, so
     * the view decides what an absent or cleared response means.
     */
    @ReactProp(name = "availablePaymentOptionsResponse")
    fun availablePaymentOptionsResponse(view: CreditCardPaymentView, response: ReadableMap?) {
        view.availablePaymentOptionsResponse(response)
    }

    @ReactProp(name = "checkMasterPassAccountResponse")
    fun checkMasterPassAccountResponse(view: CreditCardPaymentView, response: ReadableMap?) {
        view.checkMasterPassAccountResponse(response)
    }

    /**
     * The prop name and the view method differ here: allInstallmentResponse feeds
     * findAllInstallmentResponse.
     */
    @ReactProp(name = "allInstallmentResponse")
    fun allInstallmentResponse(view: CreditCardPaymentView, response: ReadableMap?) {
        view.findAllInstallmentResponse(response)
    }

    @ReactProp(name = "getBinInfoResponse")
    fun getBinInfoResponse(view: CreditCardPaymentView, response: ReadableMap?) {
        view.getBinInfoResponse(response)
    }

    @ReactProp(name = "executeInstallmentResponse")
    fun executeInstallmentResponse(view: CreditCardPaymentView, response: ReadableMap?) {
        view.executeInstallmentResponse(response)
    }

    @ReactProp(name = "masterPassCommitPurchaseResponse")
    fun masterPassCommitPurchaseResponse(view: CreditCardPaymentView, response: ReadableMap?) {
        view.masterPassCommitPurchaseResponse(response)
    }

    @ReactProp(name = "masterPassPaymentProcessResponse")
    fun masterPassPaymentProcessResponse(view: CreditCardPaymentView, response: ReadableMap?) {
        view.masterPassPaymentProcessResponse(response)
    }

    /**
     * A boxed Int lets a removed prop reach the view as null instead of a default number.
     */
    @ReactProp(name = "doPaymentClick")
    fun doPaymentClick(view: CreditCardPaymentView, data: Int?) {
        view.doPaymentClick(data)
    }

    /**
     * JavaScript must use the exact spelling creditCartPointResponse for this prop to bind.
     */
    @ReactProp(name = "creditCartPointResponse")
    fun creditCardPointsResponse(view: CreditCardPaymentView, response: ReadableMap?) {
        view.getCreditCardPointsResponse(response)
    }

    @ReactProp(name = "activeTab")
    fun activeTab(view: CreditCardPaymentView, tab: String?) {
        view.activeTab(tab)
    }

    companion object {
        /**
         * React looks up this manager by this string, so JavaScript must name the view exactly
         * this way.
         */
        const val REACT_CLASS_NAME = "CreditCardPaymentView"
    }
}
