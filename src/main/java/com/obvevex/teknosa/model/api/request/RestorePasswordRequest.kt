/*
 * Carries the email for a password reset request, passed to the base class as
 * "login.restorePassword" and serialized by Gson under the key "email".
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class RestorePasswordRequest : BaseRequest("login.restorePassword") {
    @SerializedName("email")
    var email: String = ""
    companion object CREATOR : Parcelable.Creator<RestorePasswordRequest> {
        override fun createFromParcel(parcel: Parcel): RestorePasswordRequest? {
            // A 0 marker gives null; any other value gives a new instance whose email is the empty
            // default.
            return if(parcel.readInt() == 0) null else RestorePasswordRequest()
        }

        override fun newArray(size: Int): Array<RestorePasswordRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
