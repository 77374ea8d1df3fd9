/*
 * Session-token request serialized by Gson with the key "id". Its Parcelable methods exchange only
 * a single int, so the token does not survive a parcel.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetLoyaltyOrdersRequest : BaseRequest("carts.loyalty.guncelSiparislerim") {

    @SerializedName("id")
    var sessionToken = ""

    companion object CREATOR : Parcelable.Creator<GetLoyaltyOrdersRequest> {
        override fun createFromParcel(parcel: Parcel): GetLoyaltyOrdersRequest? {
            // Returns a new object rather than restoring the token, which is reset to "".
            return if (parcel.readInt() != 0) GetLoyaltyOrdersRequest() else null
        }

        override fun newArray(size: Int): Array<GetLoyaltyOrdersRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
