/*
 * Models the JSON result of creating a cart, with the cart's type, code and guid under the
 * "response" key. Both the outer class and the inner Response parcel only a marker int. A round
 * trip through a Parcel therefore gives back objects holding default values, not the type, code
 * and guid that were received.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

class CreateCartResponse : BaseResponse() {
    @SerializedName("response")
    var response: Response = Response()

    /**
     * The fields are plain properties filled by Gson, and each defaults to an empty string.
     */
    class Response : Parcelable {
        @SerializedName("type")
        var type: String = ""
        @SerializedName("code")
        var code: String = ""
        @SerializedName("guid")
        var guid: String = ""

        // Only a presence marker is parcelled, not the fields
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> =
                object : Parcelable.Creator<Response> {
                    override fun createFromParcel(parcel: Parcel): Response? {
                        // Reads one int. A nonzero value gives a new Response with empty type,
                        // code and guid, and 0 gives null.
                        return parcel.readInt().let {
                            if(it != 0 ) Response() else null
                        }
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
        val CREATOR: Parcelable.Creator<CreateCartResponse> =
            object : Parcelable.Creator<CreateCartResponse> {
                override fun createFromParcel(parcel: Parcel): CreateCartResponse? {
                    // The same marker rule applies here, and the rebuilt object's response is a
                    // fresh default Response.
                    return parcel.readInt().let {
                        if(it != 0 ) CreateCartResponse() else null
                    }
                }

                override fun newArray(size: Int): Array<CreateCartResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
