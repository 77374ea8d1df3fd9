/*
 * Holds a session token, cart id and voucher id for a request that passes
 * "carts.applyVoucherForCart" to BaseRequest. Gson writes these three fields under the keys shown,
 * and the parcel stores them after an int marker. createFromParcel reads the marker first and then
 * the strings in write order, and it turns any null string into "".
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class ApplyVoucherForCartRequest: BaseRequest("carts.applyVoucherForCart") {

    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName("cartId")
    var cartId: String = ""

    /**
     * Serialized as "voucherId", and it starts as "" until a caller sets it.
     */
    @SerializedName("voucherId")
    var voucherId: String = ""

    /**
     * A marker of 1 is written, so createFromParcel builds a new instance rather than returning
     * null; the token, cart id and voucher id follow it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        parcel.writeString(voucherId)
    }

    companion object CREATOR : Parcelable.Creator<ApplyVoucherForCartRequest>{

        override fun createFromParcel(parcel: Parcel): ApplyVoucherForCartRequest? {
            // Only a marker of exactly 0 gives null; any other value, including a negative one,
            // goes to the else branch and reads three strings.
            return when (parcel.readInt()) {
                0 -> null
                else -> {
                    ApplyVoucherForCartRequest().apply {
                        sessionToken = parcel.readString() ?: ""
                        cartId = parcel.readString() ?: ""
                        voucherId = parcel.readString() ?: ""
                    }
                }
            }
        }

        override fun newArray(size: Int): Array<ApplyVoucherForCartRequest?> {
            return arrayOfNulls(size)
        }

    }

}
