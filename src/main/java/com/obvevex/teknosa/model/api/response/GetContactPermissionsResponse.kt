/*
 * Holds four consent flags from the API reply, keyed kvkk, email, phoneCall and sms. Response
 * stores each Boolean in a Parcel as an int, 1 for true and 0 for false, in that fixed order, and
 * its CREATOR turns any non-zero int back into true. The outer class parcels only a marker, so its
 * CREATOR yields an instance whose flags are all at their false defaults.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetContactPermissionsResponse : BaseResponse {
    @SerializedName("response")
    var response: Response = Response()

    constructor() {}

    // Only a presence marker is parcelled; the response itself is not written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Response(
        @field:SerializedName("kvkk")
        var kvkk: Boolean = false,
        @field:SerializedName("email")
        var email: Boolean = false,
        @field:SerializedName("phoneCall")
        var phoneCall: Boolean = false,
        @field:SerializedName("sms")
        var sms: Boolean = false
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The write order must match the reader; for example, with only sms set this writes 0,
            // 0, 0, 1.
            dest.writeInt(if (kvkk) 1 else 0)
            dest.writeInt(if (email) 1 else 0)
            dest.writeInt(if (phoneCall) 1 else 0)
            dest.writeInt(if (sms) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
                override fun createFromParcel(`in`: Parcel): Response {
                    // Kotlin evaluates arguments left to right, so the four reads land on kvkk,
                    // email, phoneCall and sms in write order.
                    return Response(
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls<Response>(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetContactPermissionsResponse?> =
            object : Parcelable.Creator<GetContactPermissionsResponse?> {
                override fun createFromParcel(`in`: Parcel): GetContactPermissionsResponse? {
                    // Consumes only the marker; response is a fresh Response() with every flag
                    // false.
                    return if (`in`.readInt() != 0) GetContactPermissionsResponse() else null
                }

                override fun newArray(size: Int): Array<GetContactPermissionsResponse?> {
                    return arrayOfNulls<GetContactPermissionsResponse>(size)
                }
            }
    }
}
