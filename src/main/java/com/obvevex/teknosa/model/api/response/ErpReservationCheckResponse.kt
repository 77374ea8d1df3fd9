/*
 * Models the JSON result of a reservation check: a status flag, an optional redirect target and
 * optional error messages, all under the "response" key. The inner Response parcels status,
 * redirect and errors in that order and reads them back in the same order. The outer class parcels
 * only a marker int.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

class ErpReservationCheckResponse : BaseResponse() {
    @SerializedName("response")
    var response: Response = Response()

    /**
     * status defaults to false when the key is absent, while redirectTo and errorMessages stay
     * null.
     */
    class Response constructor(
        @SerializedName("status")
        var status: Boolean = false,
        @SerializedName("redirectTo")
        var redirectTo: String? = null,
        @SerializedName("errorMessages")
        var errorMessages: MutableList<String>? = null
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.createStringArrayList()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeInt(if (status) 1 else 0)
            writeString(redirectTo)
            writeStringList(errorMessages)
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
        val CREATOR: Parcelable.Creator<ErpReservationCheckResponse> =
            object : Parcelable.Creator<ErpReservationCheckResponse> {
                override fun createFromParcel(parcel: Parcel): ErpReservationCheckResponse? {
                    // A nonzero marker gives a new object with a default response, and 0 gives
                    // null.
                    return parcel.readInt().let {
                        if(it != 0 ) ErpReservationCheckResponse() else null
                    }
                }

                override fun newArray(size: Int): Array<ErpReservationCheckResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
