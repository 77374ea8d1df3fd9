/*
 * Request body for the order-side reservation check on a cart. It sends the session token under
 * "id", the cart id and a fixed user-agent string under the key "User-Agent". Parcelling keeps
 * only a marker, so a rebuilt request has empty ids and the default user agent.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Parcelable object for ERP Reservation Check service request.
 */
class ErpReservationCheckRequest : BaseRequest("orders.erpReservationCheck") {

    @field:SerializedName("id")
    var sessionToken: String = ""

    @field:SerializedName("cartId")
    var cartId: String = ""

    /**
     * Serialized into the JSON body under "User-Agent"; callers that do not set it send this
     * default.
     */
    @field:SerializedName("User-Agent")
    var userAgent: String = "teknosa-shell Android"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(1)
        }
    }

    companion object CREATOR : Parcelable.Creator<ErpReservationCheckRequest> {
        override fun createFromParcel(parcel: Parcel): ErpReservationCheckRequest? {
            // Any nonzero marker yields a new request with default fields.
            return if (parcel.readInt() == 0)
                null
            else
                ErpReservationCheckRequest()
        }

        override fun newArray(size: Int) = arrayOfNulls<ErpReservationCheckRequest>(size)
    }
}
