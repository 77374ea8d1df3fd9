/*
 * Request body for carts.addCartEntry. Gson serializes it as a session token under id, a cart id,
 * an optional warranty sku and a data object with a product code and a quantity that starts at 1.
 * For Parcel transfer, each of the three nested levels writes a presence marker of 1 before its
 * fields. Its CREATOR reads that marker first and returns null when it is 0. The outer reader
 * calls Data's reader, which calls Product's, so all three must keep the same field order as their
 * writers.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class AddCartEntryRequest : BaseRequest("carts.addCartEntry"), Parcelable {


    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName("cartId")
    var cartId: String = ""

    @SerializedName("warrantySku")
    var warrantySku: String? = ""

    @SerializedName("data")
    var data: Data = Data()

    /**
     * Writes a presence marker, then sessionToken, cartId, warrantySku and data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        // writeString accepts null, so a null warrantySku is read back as null; it is the only
        // field here left nullable on read.
        parcel.writeString(warrantySku)
        data.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<AddCartEntryRequest> {
        override fun createFromParcel(parcel: Parcel): AddCartEntryRequest? {
            // A zero marker yields null; otherwise the fields are read back in the written order.
            return if (parcel.readInt() != 0) AddCartEntryRequest().apply {
                sessionToken = parcel.readString() ?: ""
                cartId = parcel.readString() ?: ""
                warrantySku = parcel.readString()
                // The !! throws if Data's marker is 0; Data.writeToParcel always writes 1, so a
                // parcel produced by this class never triggers it.
                data = Data.CREATOR.createFromParcel(parcel)!!
            } else null
        }

        override fun newArray(size: Int): Array<AddCartEntryRequest?> {
            return arrayOfNulls(size)
        }
    }


    class Data : Parcelable {

        @SerializedName("product")
        var product: Product = Product()

        @SerializedName("quantity")
        var quantity: Int = 1

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
            // Quantity follows the product's marker and code, matching the read order in Data's
            // CREATOR.
            parcel.writeInt(quantity)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data? {
                return if (parcel.readInt() != 0) Data().apply {
                    product = Product.CREATOR.createFromParcel(parcel)!!
                    quantity = parcel.readInt()
                } else null
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }


    class Product : Parcelable {

        @SerializedName("code")
        var code: String = ""

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
            parcel.writeString(code)
        }

        companion object CREATOR : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product? {
                return if (parcel.readInt() != 0) Product().apply {
                    // A null code string is stored as an empty code.
                    code = parcel.readString() ?: ""
                } else null
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }

    }
}
