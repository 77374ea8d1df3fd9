/*
 * Request with a single session token field, serialized as "id". Its Parcelable support writes the
 * int 1 and rebuilds a blank instance.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetOpportunitiesRequest : BaseRequest("campaigns.getOpportunities") {

    @SerializedName("id")
    var sessionToken = ""

    companion object CREATOR : Parcelable.Creator<GetOpportunitiesRequest> {
        override fun createFromParcel(parcel: Parcel): GetOpportunitiesRequest? {
            // Reading the single int that writeToParcel writes keeps the parcel's position
            // consistent.
            return if (parcel.readInt() != 0) GetOpportunitiesRequest() else null
        }

        override fun newArray(size: Int): Array<GetOpportunitiesRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
