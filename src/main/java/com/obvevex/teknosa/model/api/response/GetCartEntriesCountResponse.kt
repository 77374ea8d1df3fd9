/*
 * Carries the cart entry count from the API reply through Gson and a Parcel. Each level writes a 1
 * before its content, so the parcel holds 1, 1, entryCount. The outer CREATOR reads the first 1
 * and hands the rest to Response.CREATOR, which reads its own marker and the count.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

/**
 * Parcels as a marker followed by the response, so a round trip keeps the received entryCount.
 */
class GetCartEntriesCountResponse : BaseResponse {
    @SerializedName("response")
    var response: Response = Response()

    constructor() {}

    // A presence marker is parcelled, then the response.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        response.writeToParcel(dest, flags)
    }

    class Response : Parcelable {
        /**
         * Holds 0 until Gson or a parcel read sets it.
         */
        @SerializedName("entryCount")
        var entryCount = 0

        constructor() {}

        // A presence marker is parcelled, then entryCount.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
            dest.writeInt(entryCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response?> = object : Parcelable.Creator<Response?> {
                override fun createFromParcel(`in`: Parcel): Response? {
                    // A zero marker gives null; otherwise the next int is the count, so the slots
                    // 1, 5 give entryCount 5.
                    return if (`in`.readInt() != 0) Response().apply {
                        entryCount = `in`.readInt()
                    } else null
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
                    // The outer marker is read here, then the Response written after it.
                    return if (`in`.readInt() != 0) GetCartEntriesCountResponse().apply {
                        // The !! holds for parcels from writeToParcel, whose inner marker is
                        // always 1; a 0 there would make Response.CREATOR return null and this
                        // line throw.
                        response = Response.CREATOR.createFromParcel(`in`)!!
                    } else null
                }

                override fun newArray(size: Int): Array<GetCartEntriesCountResponse?> {
                    return arrayOfNulls<GetCartEntriesCountResponse>(size)
                }
            }
    }
}
