/*
 * Holds the body fields of a login request, which Gson writes under each property's
 * @SerializedName key; loginType starts as "normal". The Parcelable side writes only a presence
 * marker, so the properties never travel through a Parcel.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class LoginRequest : BaseRequest("login.lgU&pvv") {
    @SerializedName("un")
    var un: String = ""

    @SerializedName("up")
    var up: String = ""

    @SerializedName("loginType")
    var loginType: String = "normal"

    companion object CREATOR : Parcelable.Creator<LoginRequest> {
        override fun createFromParcel(parcel: Parcel): LoginRequest? {
            // A marker of 0 yields null; any other value yields a new LoginRequest whose un and up
            // are empty again.
            return if (parcel.readInt() != 0) LoginRequest() else null
        }

        override fun newArray(size: Int): Array<LoginRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
