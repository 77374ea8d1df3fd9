/*
 * Holds the reply to merging an anonymous cart into the user's cart, with the resulting cart under
 * "response", defaulting to an empty CartId. Only a marker int goes into a parcel, and the creator
 * returns a fresh default instance for a non-zero marker and null for 0.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.obvevex.teknosa.model.api.BaseResponse
import com.google.gson.annotations.SerializedName

class MergeAnonymousCartToUserCartResponse() : BaseResponse(), Parcelable {
    @SerializedName("response")
    var cart: GetCartsResponse.CartId = GetCartsResponse.CartId()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }


    companion object CREATOR : Parcelable.Creator<MergeAnonymousCartToUserCartResponse?> {
        override fun createFromParcel(parcel: Parcel): MergeAnonymousCartToUserCartResponse? {
            return if (parcel.readInt() != 0) MergeAnonymousCartToUserCartResponse() else null
        }

        override fun newArray(size: Int): Array<MergeAnonymousCartToUserCartResponse?> {
            return arrayOfNulls(size)
        }
    }

}
