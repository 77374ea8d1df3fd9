/*
 * Wraps the loyalty-membership update reply, whose nested Response holds a nullable success value
 * from the "success" key. The outer object parcels only a marker int, and its CREATOR returns a
 * new instance with response left null for a nonzero marker, or returns null for zero. The nested
 * Response uses a two-int encoding so that null stays distinct from false.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class UpdateLoyaltyMembershipResponse: BaseResponse() {

    @field:SerializedName("response")
    var response : Response? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateLoyaltyMembershipResponse> = object : Parcelable.Creator<UpdateLoyaltyMembershipResponse> {
            override fun createFromParcel(source: Parcel): UpdateLoyaltyMembershipResponse? {
                return source.readInt().takeIf { it != 0 }?.run({UpdateLoyaltyMembershipResponse()})
            }
            override fun newArray(size: Int): Array<UpdateLoyaltyMembershipResponse?> = arrayOfNulls(size)
        }
    }

    class Response(@field:SerializedName("success") var success : Boolean? = null) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Presence flag, followed by the value only when present
            val value = success
            if (value != null) {
                dest.writeInt(1)
                dest.writeInt(if (value) 1 else 0)
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
                // Reads the flag first and the value only when the flag is nonzero: ints 1,1 give
                // true, 1,0 give false, and a lone 0 gives null without consuming a second int.
                override fun createFromParcel(source: Parcel): Response {
                    return Response(
                            success = source.readInt().takeIf { it != 0 }?.run {
                                source.readInt() != 0
                            }
                    )
                }

                override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
            }
        }
    }
}
