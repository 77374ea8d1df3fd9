/*
 * Same layout as the billing-address request, but the string passed to BaseRequest is
 * "carts.changeDeliveryAddress". The parcel holds the token, cart id and address id in that order,
 * with no marker, and CREATOR reads them back into the constructor in the same order.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class ChangeDeliveryAddressRequest(
    @SerializedName("id")
    var sessionToken : String = "",

    @SerializedName("cartId")
    var cartId : String = "",

    @SerializedName("addressId")
    var addressId: String = ""

): BaseRequest("carts.changeDeliveryAddress") {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        parcel.writeString(addressId)
    }

    companion object CREATOR : Parcelable.Creator<ChangeDeliveryAddressRequest> {

        override fun createFromParcel(parcel: Parcel): ChangeDeliveryAddressRequest {
            // The arguments are read in write order, and each one is asserted non-null before it
            // reaches a non-null parameter.
            return ChangeDeliveryAddressRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChangeDeliveryAddressRequest?> {
            return arrayOfNulls(size)
        }
    }

}
