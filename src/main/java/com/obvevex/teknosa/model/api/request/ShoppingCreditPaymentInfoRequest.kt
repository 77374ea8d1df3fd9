/*
 * Holds the fields sent for the "orders.paymentRequestInfo" operation, with the session token
 * serialised by Gson under the key "id".
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class ShoppingCreditPaymentInfoRequest : BaseRequest("orders.paymentRequestInfo") {
    @SerializedName("id")
    var sessionToken: String = ""

    /**
     * Defaults to a fixed client string and is serialised under the "User-Agent" key alongside the
     * other body fields.
     */
    @SerializedName("User-Agent")
    var userAgent: String = "teknosa-shell Android"

    @SerializedName("cartId")
    var cartId: String = ""

    @SerializedName("infoType")
    var infoType: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a presence flag is written; the properties are not parcelled
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ShoppingCreditPaymentInfoRequest> {
        /**
         * A zero marker yields null, and any nonzero marker yields a fresh instance with every
         * field at its default.
         */
        override fun createFromParcel(source: Parcel): ShoppingCreditPaymentInfoRequest? {
            return if (source.readInt() != 0) ShoppingCreditPaymentInfoRequest() else null
        }

        override fun newArray(size: Int): Array<ShoppingCreditPaymentInfoRequest?> {
            return arrayOfNulls(size)
        }

    }
}
