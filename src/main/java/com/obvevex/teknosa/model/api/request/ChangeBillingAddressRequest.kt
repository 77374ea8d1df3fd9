/*
 * Holds a token, cart id and address id and passes "carts.changeBillingAddress" to BaseRequest.
 * Every constructor argument defaults to "", so the object can be built empty or fully filled. The
 * three strings go into the parcel without a marker, and CREATOR passes them back to the
 * constructor by position.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class ChangeBillingAddressRequest(
    @SerializedName("id")
    var sessionToken : String = "",

    @SerializedName("cartId")
    var cartId : String = "",

    @SerializedName("addressId")
    var addressId: String = ""

): BaseRequest("carts.changeBillingAddress") {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        parcel.writeString(addressId)
    }

    companion object CREATOR : Parcelable.Creator<ChangeBillingAddressRequest> {

        override fun createFromParcel(parcel: Parcel): ChangeBillingAddressRequest {
            // Each read is asserted non-null with !!, so the rebuilt object matches the non-null
            // property types.
            return ChangeBillingAddressRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChangeBillingAddressRequest?> {
            return arrayOfNulls(size)
        }
    }

}
