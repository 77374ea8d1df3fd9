/*
 * Carries an API reply that holds an optional agreement text and id, and moves it through an
 * Android Parcel. The outer class writes an int presence marker and then the nested Response's
 * fields. Its Creator reads that marker to decide whether to rebuild Response or leave it null.
 * Writer and reader must keep the same order of values.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

class GetInSecurePhoneAgreementResponse(@SerializedName("response") var response: Response? = null):
    BaseResponse() {

    /**
     * Only the nested response is written. It is preceded by 1 when present or 0 when null, so a
     * null response takes exactly one int in the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (response != null) {
                writeInt(1)
                response?.writeToParcel(this, 0)
            } else writeInt(0)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<GetInSecurePhoneAgreementResponse> = Creator()
    }

    class Creator : Parcelable.Creator<GetInSecurePhoneAgreementResponse> {
        override fun createFromParcel(source: Parcel): GetInSecurePhoneAgreementResponse {
            // A zero marker yields an instance whose response is null. Any nonzero marker hands
            // the rest of the parcel to Response's Creator.
            return GetInSecurePhoneAgreementResponse(if (source.readInt() != 0)
                Response.CREATOR.createFromParcel(source) else null
            )
        }

        override fun newArray(size: Int): Array<GetInSecurePhoneAgreementResponse?> {
            return arrayOfNulls(size)
        }
    }

    class Response(
        @SerializedName("agreement") var agreement: String? = null,
        @SerializedName("id") var id: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes agreement and then id, with no flags. Creator.createFromParcel reads them back in
         * that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(agreement)
                writeString(id)
            }
        }

        companion object {
            @Suppress("unused")
            @JvmField val CREATOR: Parcelable.Creator<Response> = Creator()
        }

        class Creator : Parcelable.Creator<Response> {
            override fun createFromParcel(source: Parcel): Response {
                return Response(
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }
}
