/*
 * Request body for the forgotten-password call. Unlike the other requests it carries no session
 * token, only the email address. Parcelling writes a marker alone, so the email comes back empty
 * after a round trip.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Parcelable object for Forgotten Password service request.
 */
class ForgottenPasswordRequest : BaseRequest("login.forgottonPasswords") {
    @field:SerializedName("email")
    var email: String = ""

    /**
     * The email is not written, so only the marker crosses the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(1)
        }
    }

    companion object CREATOR : Parcelable.Creator<ForgottenPasswordRequest> {
        override fun createFromParcel(parcel: Parcel): ForgottenPasswordRequest? {
            return if (parcel.readInt() == 0)
                null
            else
                ForgottenPasswordRequest()
        }

        override fun newArray(size: Int) = arrayOfNulls<ForgottenPasswordRequest>(size)
    }
}
