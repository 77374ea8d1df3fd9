/*
 * Models the JSON result of adding a warranty to a product in the cart, carrying the updated cart
 * total and the warranty data. Gson fills response from the "response" key. The inner Response
 * parcels the price first and the warranty data second, and its private constructor reads them
 * back in that order. The outer class parcels only a marker int.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

class AddProductWarrantyResponse : BaseResponse() {
    @SerializedName("response")
    var response: Response = Response()

    /**
     * Both fields are non-null and default to empty objects, so no presence marker is written for
     * either of them.
     */
    class Response constructor(
        @SerializedName("cartTotal")
        var cartTotal: SearchProductsByTypeResponse.Price = SearchProductsByTypeResponse.Price(),
        @SerializedName("warrantyData")
        var warrantyData: GetProductByCodeResponse.WarrantyData = GetProductByCodeResponse.WarrantyData()
    ) : Parcelable {
        // The price must be read before the warranty data because writeToParcel writes it first.
        // Swapping the order on either side would pass one object's data into the other's creator.
        private constructor(parcel: Parcel) : this(
            SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel),
            GetProductByCodeResponse.WarrantyData.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            cartTotal.writeToParcel(this, 0)
            warrantyData.writeToParcel(this, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> =
                object : Parcelable.Creator<Response> {
                    override fun createFromParcel(parcel: Parcel): Response {
                        return Response(
                            parcel
                        )
                    }

                    override fun newArray(size: Int): Array<Response?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }

    // Only a presence marker is parcelled, not the response itself
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddProductWarrantyResponse> =
            object : Parcelable.Creator<AddProductWarrantyResponse> {
                override fun createFromParcel(parcel: Parcel): AddProductWarrantyResponse? {
                    // A nonzero marker gives a fresh object with a default response, and 0 gives
                    // null.
                    return parcel.readInt().let {
                        if(it != 0 ) AddProductWarrantyResponse() else null
                    }
                }

                override fun newArray(size: Int): Array<AddProductWarrantyResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
