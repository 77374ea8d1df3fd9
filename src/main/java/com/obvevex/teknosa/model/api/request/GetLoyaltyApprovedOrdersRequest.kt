/*
 * Request whose only field is a session token, sent under "id". Parceling writes the marker 1, and
 * CREATOR returns a new instance with an empty token.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetLoyaltyApprovedOrdersRequest : BaseRequest("carts.loyalty.siparislerim") {

    /**
     * The Kotlin name is sessionToken, but the JSON key is "id".
     */
    @SerializedName("id")
    var sessionToken = ""

    companion object CREATOR : Parcelable.Creator<GetLoyaltyApprovedOrdersRequest> {
        override fun createFromParcel(parcel: Parcel): GetLoyaltyApprovedOrdersRequest? {
            // Nonzero yields a default instance; zero yields null.
            return if (parcel.readInt() != 0) GetLoyaltyApprovedOrdersRequest() else null
        }

        override fun newArray(size: Int): Array<GetLoyaltyApprovedOrdersRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
