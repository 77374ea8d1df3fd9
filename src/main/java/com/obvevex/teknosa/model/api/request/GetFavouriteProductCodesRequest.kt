/*
 * Request whose only payload is a session token, sent under the JSON key "id". The Parcelable side
 * writes the int 1 and recreates a blank instance from it.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetFavouriteProductCodesRequest : BaseRequest("favoriteProducts.getFavoriteProductCodes") {

    /**
     * Gson serializes this property as "id" because of the annotation.
     */
    @SerializedName("id")
    var sessionToken = ""

    companion object CREATOR : Parcelable.Creator<GetFavouriteProductCodesRequest> {
        override fun createFromParcel(parcel: Parcel): GetFavouriteProductCodesRequest? {
            // The marker alone decides between null and a new default instance.
            return if (parcel.readInt() != 0) GetFavouriteProductCodesRequest() else null
        }

        override fun newArray(size: Int): Array<GetFavouriteProductCodesRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
