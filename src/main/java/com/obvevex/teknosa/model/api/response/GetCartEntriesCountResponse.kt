package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

/**
 * Parcels as a marker only. After a round trip, response is a new Response with entryCount 0,
 * whatever count was received.
 */
class GetCartEntriesCountResponse : BaseResponse {
    @SerializedName("response")
    var response: Response = Response()

    constructor() {}

    // Only a presence marker is parcelled; the response itself is not written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Response : Parcelable {
        @SerializedName("entryCount")
        var entryCount = 0

        constructor() {}

        // Only a presence marker is parcelled; entryCount is not written.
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
                    // Returns null only when the int read is 0, which this class's writeToParcel
                    // never writes.
                    return if (`in`.readInt() != 0) Response() else null
                }

                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls<Response>(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCartEntriesCountResponse?> =
            object : Parcelable.Creator<GetCartEntriesCountResponse?> {
                override fun createFromParcel(`in`: Parcel): GetCartEntriesCountResponse? {
                    // The outer marker is read here. The rebuilt object gets its Response from the
                    // field initializer, not from the parcel.
                    return if (`in`.readInt() != 0) GetCartEntriesCountResponse() else null
                }

                override fun newArray(size: Int): Array<GetCartEntriesCountResponse?> {
                    return arrayOfNulls<GetCartEntriesCountResponse>(size)
                }
            }
    }
}
