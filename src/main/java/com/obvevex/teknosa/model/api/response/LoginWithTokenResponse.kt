/*
 * Holds the reply to a token-based login: a non-null session token under "id" and a UserInfo
 * record under "response", both defaulting to empty values. Parceling writes only a marker int, so
 * a round trip gives a new instance with those defaults, or null when the marker is 0.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.obvevex.teknosa.model.api.BaseResponse
import com.google.gson.annotations.SerializedName

class LoginWithTokenResponse() : BaseResponse(),Parcelable {
    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName("response")
    var userInfo: LoginResponse.UserInfo = LoginResponse.UserInfo()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }


    companion object CREATOR : Parcelable.Creator<LoginWithTokenResponse?> {
        override fun createFromParcel(parcel: Parcel): LoginWithTokenResponse? {
            return if (parcel.readInt() != 0) LoginWithTokenResponse() else null
        }

        override fun newArray(size: Int): Array<LoginWithTokenResponse?> {
            return arrayOfNulls(size)
        }
    }

}
