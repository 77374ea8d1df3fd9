/*
 * Carries a validity flag and an error message under the JSON key response, inside a non-null
 * nested Response. Response parcels both values and rebuilds them in the same order. The outer
 * class writes only a marker int, so its CREATOR gives back a default instance rather than the
 * parsed one.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class ForgottenPasswordValidateTokenResponse : BaseResponse() {

    @SerializedName("response") var response: Response = Response()

    class Response(
        @SerializedName("valid") var valid: Boolean = false,
        @SerializedName("errorMessage") var errorMessage: String = ""
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        // valid goes first as 1 or 0, then errorMessage. The creator reads them in this order,
        // treats any nonzero int as true and turns a null string into an empty one.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (valid) 1 else 0)
            parcel.writeString(errorMessage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
                override fun createFromParcel(source: Parcel): Response {

                    return Response(
                        source.readInt() != 0,
                        source.readString() ?: ""
                    )
                }

                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Only the marker 1 is written and response is not, so CREATOR returns a default instance
     * whose response has valid false and an empty message.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgottenPasswordValidateTokenResponse> =
            object : Parcelable.Creator<ForgottenPasswordValidateTokenResponse> {

                override fun createFromParcel(source: Parcel): ForgottenPasswordValidateTokenResponse? {
                    return if (source.readInt() != 0) ForgottenPasswordValidateTokenResponse() else null
                }

                override fun newArray(size: Int): Array<ForgottenPasswordValidateTokenResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
