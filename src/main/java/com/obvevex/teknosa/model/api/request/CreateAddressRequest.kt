/*
 * Request body for creating a user address: Gson sends the session token under the JSON key "id"
 * and the address under "data". Parcelling keeps only a presence marker, not the field values. An
 * instance rebuilt from a parcel therefore has an empty token and a default address.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest
import com.obvevex.teknosa.model.api.response.GetAddressesResponse

import com.google.gson.annotations.SerializedName

/**
 * Parcelable object for Address Creation service request.
 */
class CreateAddressRequest : BaseRequest("userOperations.createAdress") {

    @field:SerializedName("id")
    var sessionToken: String = ""

    @field:SerializedName("data")
    var data: GetAddressesResponse.Address =
        GetAddressesResponse.Address()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Any nonzero value makes createFromParcel build a new instance, while a 0 here would
            // make it return null.
            writeInt(1)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreateAddressRequest> {
        override fun createFromParcel(parcel: Parcel): CreateAddressRequest? {
            return if (parcel.readInt() == 0)
                null
            else
                CreateAddressRequest()
        }

        override fun newArray(size: Int) = arrayOfNulls<CreateAddressRequest>(size)
    }
}
