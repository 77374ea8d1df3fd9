/*
 * Carries an address to save through the "userOperations.updateAdress" operation. It reuses the
 * address model from GetAddressesResponse as the "data" payload and sends the session token as
 * "id".
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest
import com.obvevex.teknosa.model.api.response.GetAddressesResponse

import com.google.gson.annotations.SerializedName

class UpdateAddressRequest : BaseRequest("userOperations.updateAdress") {
    @SerializedName("data")
    var data: GetAddressesResponse.Address = GetAddressesResponse.Address()

    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName("addressId")
    var addressId: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a presence flag is written; the properties are not parcelled
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<UpdateAddressRequest> {
        override fun createFromParcel(source: Parcel): UpdateAddressRequest? {
            // Returns a new instance whose address, token and addressId are the defaults, or null
            // when the marker read is zero.
            return if (source.readInt() != 0) UpdateAddressRequest() else null
        }

        override fun newArray(size: Int): Array<UpdateAddressRequest?> {
            return arrayOfNulls(size)
        }

    }
}
