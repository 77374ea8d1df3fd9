/*
 * Holds the reply to a transfer post. Its nested Response extends GetOrderResponse.Response and
 * adds a redirect target and error messages. The nested type parcels only those two values. The
 * outer reply writes only a marker int, so its creator returns a default instance for a non-zero
 * marker or null for 0.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.obvevex.teknosa.model.api.BaseResponse
import com.google.gson.annotations.SerializedName

class PostTransferResponse() : BaseResponse() {
    @SerializedName("response")
    var response : Response = Response()
    /**
     * redirectTo defaults to "" rather than null, while errorMessages stays nullable and defaults
     * to null.
     */
    class Response(@SerializedName("redirectTo") var redirectTo : String = "",
                   @SerializedName("errorMessages") var errorMessages : List<String>? = null) : GetOrderResponse.Response() {

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                return Response(parcel)
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
        // A null redirectTo reads back as "". Only redirectTo and errorMessages are read, in the
        // order they are written.
        constructor(parcel: Parcel) : this() {
            redirectTo = parcel.readString() ?: ""
            errorMessages = parcel.createStringArrayList()
        }

        // Writes only this class's two fields. Anything inherited from GetOrderResponse.Response
        // is not written here, so after a round trip it holds whatever this() sets.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(redirectTo)
            parcel.writeStringList(errorMessages)
        }


    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
    companion object CREATOR : Parcelable.Creator<PostTransferResponse?> {
        override fun createFromParcel(parcel: Parcel): PostTransferResponse? {
            return if (parcel.readInt() != 0) PostTransferResponse() else null
        }

        override fun newArray(size: Int): Array<PostTransferResponse?> {
            return arrayOfNulls(size)
        }
    }

}
