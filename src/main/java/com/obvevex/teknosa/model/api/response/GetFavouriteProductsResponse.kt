/*
 * Maps a JSON reply of favourite products whose entries reuse GetProductByCodeResponse.Response.
 * It parcels that list as a presence flag, an element count and then each element in turn. The
 * outer class writes only a marker and comes back from a parcel as an empty instance.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetFavouriteProductsResponse : BaseResponse() {

    @SerializedName("response")
    var response: Response? = null


    class Response : Parcelable {

        @SerializedName("products")
        var products: List<GetProductByCodeResponse.Response>? = null


        constructor() : this(null)

        constructor(products: List<GetProductByCodeResponse.Response>?) {
            this.products = products
        }


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val products = products
            if (products != null) {
                dest.writeInt(1)
                dest.writeInt(products.size)
                products.forEach {
                    // Elements sit back to back with no length prefix of their own. Each element's
                    // writer and reader must therefore consume the same data in the same order, or
                    // every later element is misread.
                    it.writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }

        }

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                return Response(if (parcel.readInt() != 0) {
                    (0 until parcel.readInt()).map {
                        // The cast is to the non-null type, so if the element creator returns null
                        // this throws rather than adding a null entry.
                        GetProductByCodeResponse.Response.CREATOR.createFromParcel(parcel) as GetProductByCodeResponse.Response
                    }
                } else {
                    null
                })
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }


    companion object CREATOR : Parcelable.Creator<GetFavouriteProductsResponse> {
        override fun createFromParcel(parcel: Parcel): GetFavouriteProductsResponse? {
            return if (parcel.readInt() != 0) GetFavouriteProductsResponse() else null
        }

        override fun newArray(size: Int): Array<GetFavouriteProductsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
