/*
 * Request carrying only a session token under the JSON key "id". The Parcelable methods pass a
 * single marker int, and CREATOR recreates a blank request from it.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetPopularSearchRequest : BaseRequest("products.getPopularSearch") {

    @SerializedName("id")
    var sessionToken = ""

    companion object CREATOR : Parcelable.Creator<GetPopularSearchRequest> {
        override fun createFromParcel(parcel: Parcel): GetPopularSearchRequest? {
            // The returned instance has an empty sessionToken whatever token the sender held.
            return if (parcel.readInt() != 0) GetPopularSearchRequest() else null
        }

        override fun newArray(size: Int): Array<GetPopularSearchRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
