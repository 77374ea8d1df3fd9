/*
 * Holds a session token and a product id that Gson serializes under the keys "id" and "productId",
 * and copies them into a Parcel and back out. writeToParcel puts an int marker before the two
 * strings, and CREATOR reads that marker first, so the read order must match the write order
 * exactly.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class AddFavouriteProductRequest : BaseRequest("favoriteProducts.addFavoriteProduct"){

    /**
     * The JSON key is "id", not the property name, so renaming this property leaves the serialized
     * payload unchanged.
     */
    @SerializedName("id")
    var sessionToken : String = ""

    @SerializedName("productId")
    var productId : String = ""

    /**
     * A marker of 1 is written, so the 0 branch in createFromParcel is never taken for parcels
     * written here; the session token and product id follow it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(sessionToken)
        parcel.writeString(productId)
    }

    companion object CREATOR : Parcelable.Creator<AddFavouriteProductRequest> {
        override fun createFromParcel(parcel: Parcel): AddFavouriteProductRequest? {
            return when (parcel.readInt()) {
                0 -> null
                else -> {
                    AddFavouriteProductRequest().apply {
                        // A null string read from the parcel becomes "", so the property stays
                        // non-null.
                        sessionToken = parcel.readString() ?: ""
                        productId = parcel.readString() ?: ""
                    }
                }
            }
        }

        override fun newArray(size: Int): Array<AddFavouriteProductRequest?> {
            return arrayOfNulls(size)
        }
    }

}
