package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class ChangePasswordRequest: BaseRequest("userOperations.changePwd") {

    @SerializedName("id")
    var sessionToken: String = ""

    /**
     * Gson sends the current password under the key "old", and the new one under "new".
     */
    @SerializedName(value = "old")
    var old: String = ""

    @SerializedName(value = "new")
    var new: String = ""

    /**
     * Only a marker of 1 is written, so the 0 branch in createFromParcel is not taken for these
     * parcels.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ChangePasswordRequest>{

        override fun createFromParcel(parcel: Parcel): ChangePasswordRequest? {
            return when (parcel.readInt()) {
                0 -> null
                else -> {
                    ChangePasswordRequest()
                }
            }
        }

        override fun newArray(size: Int): Array<ChangePasswordRequest?> {
            return arrayOfNulls(size)
        }

    }

}
