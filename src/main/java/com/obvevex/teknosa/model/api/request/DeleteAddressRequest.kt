/*
 * Request body for deleting a saved address, identified by the session token (JSON "id") and the
 * address id. Parcelling writes only the marker 1, so both ids come back empty after a round trip.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Parcelable object for Address Deletion service request.
 */
class DeleteAddressRequest : BaseRequest("userOperations.deleteAdress") {

    @field:SerializedName("id")
    var sessionToken: String = ""

    @field:SerializedName("addressId")
    var addressId: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(1)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeleteAddressRequest> {
        override fun createFromParcel(parcel: Parcel): DeleteAddressRequest? {
            // Returns null only for a 0 marker; writeToParcel always writes 1.
            return if (parcel.readInt() == 0)
                null
            else
                DeleteAddressRequest()
        }

        override fun newArray(size: Int) = arrayOfNulls<DeleteAddressRequest>(size)
    }
}
