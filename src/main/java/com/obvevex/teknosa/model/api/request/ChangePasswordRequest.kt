/*
 * Holds a session token and old and new password strings, and passes "userOperations.changePwd" to
 * BaseRequest. Gson serializes them under "id", "old" and "new". The parcel stores an int marker
 * and then the three strings, and createFromParcel reads them back in that order, turning any null
 * into "".
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class ChangePasswordRequest: BaseRequest("userOperations.changePwd") {

    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName(value = "old")
    var old: String = ""

    /**
     * The key "new" is set explicitly through value =, which has the same effect as the plain form
     * used for "id".
     */
    @SerializedName(value = "new")
    var new: String = ""

    /**
     * A marker of 1 is written, so the 0 branch in createFromParcel is not taken for these
     * parcels; the token and both passwords follow it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(sessionToken)
        parcel.writeString(old)
        parcel.writeString(new)
    }

    companion object CREATOR : Parcelable.Creator<ChangePasswordRequest>{

        override fun createFromParcel(parcel: Parcel): ChangePasswordRequest? {
            return when (parcel.readInt()) {
                0 -> null
                else -> {
                    // Builds a fresh instance with default fields and then overwrites each one
                    // from the parcel in write order.
                    ChangePasswordRequest().apply {
                        sessionToken = parcel.readString() ?: ""
                        old = parcel.readString() ?: ""
                        new = parcel.readString() ?: ""
                    }
                }
            }
        }

        override fun newArray(size: Int): Array<ChangePasswordRequest?> {
            return arrayOfNulls(size)
        }

    }

}
