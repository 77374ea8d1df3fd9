/*
 * Request body for the cart call that creates a delivery address, with the same parcel layout as
 * the billing variant. The session token is sent under the JSON key "id", along with the cart id
 * and the address under "data". All three values survive parcelling, in write order.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest
import com.obvevex.teknosa.model.api.response.GetAddressesResponse

import com.google.gson.annotations.SerializedName

/**
 * Parcelable object for Create and Set Delivery Address service request.
 */
class CreateAndSetDeliveryAddressRequest(

    @SerializedName("id")
    var sessionToken: String = "",

    @SerializedName("cartId")
    var cartId: String = "",

    @SerializedName("data")
    var address: GetAddressesResponse.Address =
        GetAddressesResponse.Address()
) : BaseRequest("carts.create&SetDeliveryAddress") {

    /**
     * This order defines the parcel layout that createFromParcel reads back, so a new field must
     * go at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        address.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<CreateAndSetDeliveryAddressRequest> {
        override fun createFromParcel(parcel: Parcel): CreateAndSetDeliveryAddressRequest {
            // A parcel whose address part was not written by Address.writeToParcel would
            // desynchronise this read, since nothing delimits the parts.
            return CreateAndSetDeliveryAddressRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                GetAddressesResponse.Address.CREATOR.createFromParcel(parcel) as GetAddressesResponse.Address
            )
        }

        override fun newArray(size: Int): Array<CreateAndSetDeliveryAddressRequest?> {
            return arrayOfNulls(size)
        }
    }
}
