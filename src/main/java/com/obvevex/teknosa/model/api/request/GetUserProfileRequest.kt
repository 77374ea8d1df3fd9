/*
 * Request model for the profile call, whose only field is the session token, serialized as "id".
 * Its Parcelable methods write and read one marker int, returning a fresh instance for a nonzero
 * marker and null for zero.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class GetUserProfileRequest: BaseRequest("userOperations.getProfile") {

    @SerializedName("id")
    var sessionToken: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GetUserProfileRequest> {
        override fun createFromParcel(parcel: Parcel): GetUserProfileRequest? {
            return if (parcel.readInt() != 0) GetUserProfileRequest() else null
        }

        override fun newArray(size: Int): Array<GetUserProfileRequest?> {
            return arrayOfNulls(size)
        }
    }
}
