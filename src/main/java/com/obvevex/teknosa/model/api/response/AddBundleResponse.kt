/*
 * Holds the JSON result of adding a bundle to the cart and lets its inner Response move through an
 * Android Parcel. Gson fills response from the "response" key. Response writes its cart
 * modifications and its cart total in a fixed order, and its private parcel constructor reads them
 * back in that same order. The outer CREATOR reads only one marker int and builds a new object
 * with default values.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

class AddBundleResponse constructor(
    @SerializedName("response")
    var response: Response = Response()
) : BaseResponse() {
    /**
     * Each cart modification reuses AddCartEntryResponse.Response, and the total reuses
     * SearchProductsByTypeResponse.Price. Both default to empty values rather than null.
     */
    class Response constructor(
        @SerializedName("cartModifications")
        var cartModifications: MutableList<AddCartEntryResponse.Response> = mutableListOf(),
        @SerializedName("cartTotal")
        var cartTotal: SearchProductsByTypeResponse.Price = SearchProductsByTypeResponse.Price()
    ) : Parcelable {
        // The list is parcelled as its size followed by each entry
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                ArrayList<AddCartEntryResponse.Response>(size).apply {
                    // Entries are read one after another from the same parcel position, so each
                    // must read exactly what its own writeToParcel wrote, or every later read is
                    // shifted.
                    repeat(size) {
                        add(AddCartEntryResponse.Response.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel)
        )

        /**
         * Writes the size, then each entry, then the total, which is the order the private
         * constructor reads. For example, two modifications give int 2, entry, entry, total.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeInt(cartModifications.size)
            cartModifications.forEach { it.writeToParcel(this, 0) }
            cartTotal.writeToParcel(this, 0)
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddBundleResponse> =
            object : Parcelable.Creator<AddBundleResponse> {
                // Reads a single int. Any nonzero value gives a fresh AddBundleResponse whose
                // response holds only defaults, and 0 gives null. Nothing else is read from the
                // parcel.
                override fun createFromParcel(parcel: Parcel): AddBundleResponse? {
                    return if (parcel.readInt() != 0) AddBundleResponse() else null
                }

                override fun newArray(size: Int): Array<AddBundleResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
