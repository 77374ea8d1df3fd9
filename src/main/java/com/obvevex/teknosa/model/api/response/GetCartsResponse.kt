/*
 * Holds the cart list from the API reply, each cart a code and a guid, as Gson fills it. At all
 * three levels, parcelling writes one marker int and nothing else, and each CREATOR turns a
 * non-zero marker into a freshly constructed object. A round trip therefore keeps only the shape:
 * carts comes back empty, and any CartId read alone has both fields at their defaults.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetCartsResponse : BaseResponse {
    /**
     * Starts as an empty Response, so it holds a value before Gson assigns one.
     */
    @SerializedName("response")
    var response: Response = Response()

    constructor() {}

    // Only a presence marker is parcelled; the response itself is not written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Response : Parcelable {
        /**
         * Starts empty and stays empty after a parcel read, since createFromParcel uses the no-arg
         * constructor.
         */
        @SerializedName("carts")
        var carts: List<CartId> = ArrayList()

        constructor() {}

        // Only a presence marker is parcelled; the carts are not written.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response?> = object : Parcelable.Creator<Response?> {
                override fun createFromParcel(`in`: Parcel): Response? {
                    return if (`in`.readInt() != 0) Response() else null
                }

                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls<Response>(size)
                }
            }
        }
    }

    class CartId : Parcelable {
        @SerializedName("code")
        var code = ""
        @SerializedName("guid")
        var guid = ""

        constructor() {}

        override fun describeContents(): Int {
            return 0
        }

        // Only a presence marker is parcelled; code and guid are not written.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CartId?> = object : Parcelable.Creator<CartId?> {
                override fun createFromParcel(parcel: Parcel): CartId? {
                    // Reads the single int writeToParcel wrote; a 1 gives a CartId with code and
                    // guid at their defaults, and a 0 gives null.
                    return if (parcel.readInt() != 0) CartId() else null
                }

                override fun newArray(size: Int): Array<CartId?> {
                    return arrayOfNulls<CartId>(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCartsResponse?> = object : Parcelable.Creator<GetCartsResponse?> {
            override fun createFromParcel(`in`: Parcel): GetCartsResponse? {
                // Consumes just the one marker int writeToParcel wrote, so the reader stays
                // aligned with the next value in the parcel.
                return if (`in`.readInt() != 0) GetCartsResponse() else null
            }

            override fun newArray(size: Int): Array<GetCartsResponse?> {
                return arrayOfNulls<GetCartsResponse>(size)
            }
        }
    }
}
