/*
 * Sends a refresh token under "rid" together with a LoginResponse.UserInfo, which Gson nests under
 * the key "response". Parceling writes only a presence marker. createFromParcel returns a new
 * instance with an empty refresh token and a default UserInfo.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest
import com.obvevex.teknosa.model.api.response.LoginResponse

class RefreshTokenRequest : BaseRequest("login.refreshToken") {
    @SerializedName("rid")
    var refreshToken: String = ""

    /**
     * Starts as a fresh UserInfo, so the property is never null even if the caller does not set
     * it.
     */
    @SerializedName("response")
    var userInfo: LoginResponse.UserInfo = LoginResponse.UserInfo()

    /**
     * Only the marker is written; refreshToken and userInfo are left out of the Parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RefreshTokenRequest> {
        override fun createFromParcel(parcel: Parcel): RefreshTokenRequest? {
            return if (parcel.readInt() != 0) RefreshTokenRequest() else null
        }

        override fun newArray(size: Int): Array<RefreshTokenRequest?> {
            return arrayOfNulls(size)
        }
    }
}
