/*
 * Request body for removing a product from the favourites list. It carries the session token under
 * "id" and the product id under "productId". Only a marker int is parcelled, so createFromParcel
 * returns a request whose two ids are empty.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Parcelable object for Favourite Product Deletion service request.
 */
class DeleteFavouriteProductRequest : BaseRequest("favoriteProducts.deleteFavoriteProduct") {

    @field:SerializedName("id")
    var sessionToken: String = ""

    @field:SerializedName("productId")
    var productId: String = ""

    /**
     * Neither id is written here; flags are ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(1)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeleteFavouriteProductRequest> {
        override fun createFromParcel(parcel: Parcel): DeleteFavouriteProductRequest? {
            return if (parcel.readInt() == 0)
                null
            else
                DeleteFavouriteProductRequest()
        }

        override fun newArray(size: Int) = arrayOfNulls<DeleteFavouriteProductRequest>(size)
    }
}
