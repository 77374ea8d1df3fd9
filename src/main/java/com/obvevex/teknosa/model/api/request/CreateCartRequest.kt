/*
 * Request body for creating a cart, holding only the session token that Gson sends under "id".
 * Parcelling stores just a marker, so the token does not survive a parcel round trip.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Parcelable object for Create Cart service request.
 */
class CreateCartRequest :
    BaseRequest("carts.createCart") {

    @field:SerializedName("id")
    var sessionToken: String = ""
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(1)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreateCartRequest> {
        /**
         * Reads the marker written above: 0 gives null, and any other value gives a new request
         * with an empty token.
         */
        override fun createFromParcel(parcel: Parcel): CreateCartRequest? {
            return if (parcel.readInt() == 0)
                null
            else
                CreateCartRequest()
        }

        override fun newArray(size: Int) = arrayOfNulls<CreateCartRequest>(size)
    }
}
