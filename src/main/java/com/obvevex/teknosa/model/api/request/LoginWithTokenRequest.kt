/*
 * Carries a session token for a token-based login. Parceling writes only a marker, and
 * createFromParcel rebuilds the object with an empty token.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class LoginWithTokenRequest : BaseRequest("login.loginWithToken") {
    /**
     * Gson emits this property under the JSON key "id", not "sessionToken".
     */
    @SerializedName("id")
    var sessionToken: String = ""

    companion object CREATOR : Parcelable.Creator<LoginWithTokenRequest> {
        override fun createFromParcel(parcel: Parcel): LoginWithTokenRequest? {
            return if (parcel.readInt() != 0) LoginWithTokenRequest() else null
        }

        override fun newArray(size: Int): Array<LoginWithTokenRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
