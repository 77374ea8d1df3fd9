/*
 * Request body for editing an address from within a cart. It carries the session token (JSON
 * "id"), cart id, address id, address type and the address under "data". All five values are
 * parcelled in declaration order and read back in that same order. addressType has no default, so
 * every constructor call must supply it.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest
import com.obvevex.teknosa.model.api.response.GetAddressesResponse

import com.google.gson.annotations.SerializedName

/**
 * Parcelable object for Edit Address From Cart service request.
 */
class EditAddressFromCartRequest(

    @SerializedName("id")
    var sessionToken: String = "",

    @SerializedName("cartId")
    var cartId: String = "",

    @SerializedName("addressId")
    var addressId: String = "",

    @SerializedName("addressType")
    var addressType: String,

    @SerializedName("data")
    var address: GetAddressesResponse.Address = GetAddressesResponse.Address()
) : BaseRequest("carts.editAddress") {

    /**
     * Keep this write order in step with the constructor-argument order in createFromParcel. For
     * example, swapping addressId and addressType here would swap their values after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        parcel.writeString(addressId)
        parcel.writeString(addressType)
        // Written last so the address creator starts reading right after the four strings.
        address.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<EditAddressFromCartRequest> {
        override fun createFromParcel(parcel: Parcel): EditAddressFromCartRequest {
            // Four strings, then the address: each readString matches one writeString above, and
            // the cast throws if the address creator returns null.
            return EditAddressFromCartRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                GetAddressesResponse.Address.CREATOR.createFromParcel(parcel) as GetAddressesResponse.Address
            )
        }

        override fun newArray(size: Int): Array<EditAddressFromCartRequest?> {
            return arrayOfNulls(size)
        }
    }
}
