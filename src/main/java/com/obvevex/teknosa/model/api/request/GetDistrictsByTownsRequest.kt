/*
 * Request carrying a session token and a town code, serialized by Gson under "id" and "townCode".
 * Parceling keeps neither value, because only a marker int is written and read.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetDistrictsByTownsRequest : BaseRequest("contents.getDistrictsByTown") {

    @SerializedName("id")
    var sessionToken = ""

    /**
     * Sent as-is; an empty string is not rejected here.
     */
    @SerializedName("townCode")
    var townCode = ""

    companion object CREATOR : Parcelable.Creator<GetDistrictsByTownsRequest> {
        override fun createFromParcel(parcel: Parcel): GetDistrictsByTownsRequest? {
            // For example, a request with townCode set comes back from a parcel with townCode
            // equal to "".
            return if (parcel.readInt() != 0) GetDistrictsByTownsRequest() else null
        }

        override fun newArray(size: Int): Array<GetDistrictsByTownsRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
