/*
 * Maps a JSON reply that lists favourite product codes onto Gson fields, and gives the code list a
 * real parcel round trip. Response writes a presence flag, then the element count, then each
 * ProductCode's string, and its CREATOR reads them back in that same order. The outer class writes
 * only a marker int and comes back from a parcel as a new instance with response null.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetFavouriteProductCodesResponse : BaseResponse() {

    @SerializedName("response")
    var response: Response? = null


    class Response : Parcelable {

        @SerializedName("products")
        var products: List<ProductCode>? = null


        constructor() : this(null)

        constructor(products: List<ProductCode>?) {
            this.products = products
        }


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val products = products
            // The layout is flag 1, count, then one string per code, so codes "A" and "B" become
            // 1, 2, "A", "B". A null list writes only 0, while an empty list writes 1, 0, so null
            // and empty stay distinct after the round trip.
            if (products != null) {
                dest.writeInt(1)
                dest.writeInt(products.size)
                products.forEach {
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
                        ProductCode.createFromParcel(parcel)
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

    class ProductCode : Parcelable {

        @SerializedName("code")
        var code: String? = null


        constructor() : this(null)

        constructor(code: String?) {
            this.code = code
        }


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code)
        }

        companion object CREATOR : Parcelable.Creator<ProductCode> {
            override fun createFromParcel(parcel: Parcel): ProductCode {
                // readString can return null, for example when code was null on write, so the
                // restored code keeps that null.
                return ProductCode(parcel.readString())
            }

            override fun newArray(size: Int): Array<ProductCode?> {
                return arrayOfNulls(size)
            }
        }

    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }


    companion object CREATOR : Parcelable.Creator<GetFavouriteProductCodesResponse> {
        override fun createFromParcel(parcel: Parcel): GetFavouriteProductCodesResponse? {
            return if (parcel.readInt() != 0) GetFavouriteProductCodesResponse() else null
        }

        override fun newArray(size: Int): Array<GetFavouriteProductCodesResponse?> {
            return arrayOfNulls(size)
        }
    }

}
