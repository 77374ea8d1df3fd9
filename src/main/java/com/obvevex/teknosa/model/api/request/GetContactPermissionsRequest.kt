/*
 * Request holding only a session token under the JSON key "id". Parceling writes a single marker
 * int, so the token is lost on a round trip.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetContactPermissionsRequest : BaseRequest("userOperations.getContactPermissions") {

    /**
     * The Kotlin name differs from the wire key; Gson emits this property as "id".
     */
    @SerializedName("id")
    var sessionToken = ""

    companion object CREATOR : Parcelable.Creator<GetContactPermissionsRequest> {
        override fun createFromParcel(parcel: Parcel): GetContactPermissionsRequest? {
            // Any nonzero marker yields a new instance whose sessionToken is the empty
            // initializer.
            return if (parcel.readInt() != 0) GetContactPermissionsRequest() else null
        }

        override fun newArray(size: Int): Array<GetContactPermissionsRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
