/*
 * Session-token-only request; Gson writes the token under "id". A parcel round trip restores an
 * empty token, since writeToParcel stores nothing but the marker 1.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetFavouriteProductsRequest : BaseRequest("favoriteProducts.getFavoriteProducts") {

    @SerializedName("id")
    var sessionToken = ""

    companion object CREATOR : Parcelable.Creator<GetFavouriteProductsRequest> {
        override fun createFromParcel(parcel: Parcel): GetFavouriteProductsRequest? {
            // Reads exactly the one int that writeToParcel writes, keeping the parcel read and
            // write in step.
            return if (parcel.readInt() != 0) GetFavouriteProductsRequest() else null
        }

        override fun newArray(size: Int): Array<GetFavouriteProductsRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
