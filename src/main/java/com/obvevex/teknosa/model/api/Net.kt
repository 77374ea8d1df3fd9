/*
 * @JvmField makes DEVICE_APP_ID a plain static field for Java, without accessors.
 */
package com.obvevex.teknosa.model.api

/**
 * Network values every request carries. [DEVICE_APP_ID] is the device id that the splash
 * screen stores; requests created before it is known send null.
 */
object Net {
    @JvmField
    var DEVICE_APP_ID: String? = null
}
