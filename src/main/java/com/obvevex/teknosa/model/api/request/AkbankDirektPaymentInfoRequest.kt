/*
 * Carries a session token, a cart id and a user agent string, and passes
 * "orders.akbankPaymentRequestInfo" to BaseRequest. Gson serializes all three fields, and the
 * Parcel copies them after an int marker. CREATOR has to read the three strings in the same order
 * that writeToParcel writes them.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class AkbankDirektPaymentInfoRequest : BaseRequest("orders.akbankPaymentRequestInfo") {

    @SerializedName("id")
    var sessionToken : String = ""

    @SerializedName("cartId")
    var cartId : String = ""

    /**
     * Gson emits this under the key "User-Agent". It starts with a fixed default, which changes
     * only when a caller assigns a new value or a parcel is read.
     */
    @SerializedName("User-Agent")
    var userAgent : String = "acme-shell Android"

    /**
     * A marker of 1 is written, then the session token, cart id and user agent. createFromParcel
     * builds a new instance, and returns null only when it reads 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        parcel.writeString(userAgent)
    }

    companion object CREATOR : Parcelable.Creator<AkbankDirektPaymentInfoRequest> {
        override fun createFromParcel(parcel: Parcel): AkbankDirektPaymentInfoRequest? {
            return when (parcel.readInt()) {
                0 -> null
                else -> {
                    AkbankDirektPaymentInfoRequest().apply {
                        sessionToken = parcel.readString() ?: ""
                        cartId = parcel.readString() ?: ""
                        // If the parcel holds null here, userAgent becomes "" rather than its
                        // starting default, because apply overwrites the value in the newly built
                        // instance.
                        userAgent = parcel.readString() ?: ""
                    }
                }
            }
        }

        override fun newArray(size: Int): Array<AkbankDirektPaymentInfoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
