/*
 * Models the Iyzico payment info reply, whose nested Response may carry HTML content, a redirect
 * target and a list of error messages, all nullable. The nested Response is the only class in this
 * file whose parcel form holds field values, which it writes and reads back in one fixed order.
 * The outer class writes just the int 1, and its CREATOR returns null for 0, or otherwise a new
 * instance whose response is null.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

class IyzicoPaymentInfoResponse : BaseResponse() {
    @SerializedName("response")
    var response: Response? = null

    class Response(
        @field:SerializedName("htmlContent")
        var htmlContent: String? = null,
        @field:SerializedName("redirectTo")
        var redirectTo: String? = null,
        @field:SerializedName("errorMessages")
        var errorMessages: List<String>? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // These writes must stay in the same order as the reads in createFromParcel,
                // because a parcel carries no field names. If the order changed on only one side,
                // htmlContent and redirectTo would swap values.
                writeString(htmlContent)
                writeString(redirectTo)
                writeStringList(errorMessages)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Response> {
                override fun createFromParcel(parcel: Parcel): Response {
                    return Response(htmlContent = parcel.readString(), redirectTo = parcel.readString(), errorMessages = parcel.createStringArrayList())
                }

                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IyzicoPaymentInfoResponse> {
            override fun createFromParcel(parcel: Parcel): IyzicoPaymentInfoResponse? {
                return if (parcel.readInt() == 0) null else IyzicoPaymentInfoResponse()
            }

            override fun newArray(size: Int): Array<IyzicoPaymentInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
