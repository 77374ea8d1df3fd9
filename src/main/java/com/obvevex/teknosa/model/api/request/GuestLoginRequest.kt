/*
 * Request model for a guest login on a cart, built from session token, cart id and email. Unlike
 * the marker-only requests, all three values are written to the parcel and read back in the same
 * order.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class GuestLoginRequest(
    @SerializedName("id")
    var sessionToken: String? = "",
    @SerializedName("cartId")
    var cartId: String = "",
    @SerializedName("email")
    var email: String = ""
) : BaseRequest("carts.guestLogin") {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        parcel.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<GuestLoginRequest> {
        override fun createFromParcel(parcel: Parcel): GuestLoginRequest {
            // Cart id and email are forced non-null with !!, so reading a null there throws, while
            // the session token may stay null.
            return GuestLoginRequest(parcel.readString(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GuestLoginRequest?> {
            return arrayOfNulls(size)
        }
    }
}
