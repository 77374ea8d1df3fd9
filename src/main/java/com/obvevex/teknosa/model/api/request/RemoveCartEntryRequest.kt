/*
 * Describes a request that deletes one cart line, identified by cartId and entryNo, with the
 * session token sent under the JSON key "id". Its parcel form holds the three values in
 * constructor order.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class RemoveCartEntryRequest(
    @SerializedName("id")
    var sessionToken: String = "",
    @SerializedName("cartId")
    var cartId: String = "",
    @SerializedName("entryNo")
    var entryNo: Int = 0
) : BaseRequest("carts.removeCartEntry") {

    companion object CREATOR : Parcelable.Creator<RemoveCartEntryRequest> {
        override fun createFromParcel(parcel: Parcel): RemoveCartEntryRequest? {
            // Reads in the order writeToParcel writes, two strings then the int; the !! throws if
            // either string slot held null.
            return RemoveCartEntryRequest(parcel.readString()!!,parcel.readString()!!,parcel.readInt())
        }

        override fun newArray(size: Int): Array<RemoveCartEntryRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        parcel.writeInt(entryNo)
    }
}
