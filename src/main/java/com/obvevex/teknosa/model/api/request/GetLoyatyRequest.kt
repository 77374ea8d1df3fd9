/*
 * Request carrying a session token under the JSON key "id". Parceling stores only the marker int,
 * so a restored request has an empty token.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetLoyatyRequest : BaseRequest("userOperations.getLoyalty") {

    @SerializedName("id")
    var sessionToken = ""

    companion object CREATOR : Parcelable.Creator<GetLoyatyRequest> {
        override fun createFromParcel(parcel: Parcel): GetLoyatyRequest? {
            // A zero marker returns null; any other value returns a new default request.
            return if (parcel.readInt() != 0) GetLoyatyRequest() else null
        }

        override fun newArray(size: Int): Array<GetLoyatyRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
