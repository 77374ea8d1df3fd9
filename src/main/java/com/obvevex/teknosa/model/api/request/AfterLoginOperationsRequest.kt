/*
 * Wraps one nullable session token, which Gson serializes as "id", and passes
 * "login.afterLoginOperations" to BaseRequest; the token goes into the parcel after an int marker.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class AfterLoginOperationsRequest: BaseRequest("login.afterLoginOperations") {

    @SerializedName("id")
    var sessionToken : String? = null

    /**
     * A marker of 1 is written, so createFromParcel's null branch is not reached for these
     * parcels; the session token follows it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(sessionToken)
    }

    companion object CREATOR : Parcelable.Creator<AfterLoginOperationsRequest> {

        override fun createFromParcel(parcel: Parcel): AfterLoginOperationsRequest? {
            return when (parcel.readInt()) {
                0 -> null
                else -> {
                    // A null string read from the parcel stays null here, because sessionToken is
                    // nullable and no "" fallback is used.
                    AfterLoginOperationsRequest().apply { sessionToken = parcel.readString() }
                }
            }
        }

        override fun newArray(size: Int): Array<AfterLoginOperationsRequest?> {
            return arrayOfNulls(size)
        }
    }

}
