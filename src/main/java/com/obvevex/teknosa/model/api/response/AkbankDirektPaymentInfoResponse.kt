/*
 * Models a JSON payment-info result that holds a payment URL, a redirect target, error messages
 * and a cart id. Gson fills response from the "response" key. The inner Response writes its four
 * fields in a fixed order, with a marker int before the optional cart, and its private constructor
 * reads them back in that order. The outer class parcels only a marker int.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

class AkbankDirektPaymentInfoResponse : BaseResponse() {
    @SerializedName("response")
    var response: Response = Response()

    /**
     * Every field is nullable and defaults to null, so a response may carry a URL, a redirect,
     * errors, a cart or any mix of them.
     */
    class Response constructor(
        @SerializedName("paymentUrl")
        var paymentUrl: String? = null,
        @SerializedName("redirectTo")
        var redirectTo: String? = null,
        @SerializedName("errorMessages")
        var errorMessages: MutableList<String>? = null,
        @SerializedName("cart")
        var cart: GetCartsResponse.CartId? = null
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readInt().let {
                if(it != 0 ) GetCartsResponse.CartId.CREATOR.createFromParcel(parcel) else null
            }
        )

        // Strings and the string list use Parcel's own null handling. The cart needs an explicit 1
        // or 0 marker because it is written through its own writeToParcel.
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run {
            writeString(paymentUrl)
            writeString(redirectTo)
            writeStringList(errorMessages)
            if(cart != null){
                writeInt(1)
                cart?.writeToParcel(this, 0)
            }
            else{
                writeInt(0)
            }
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
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run {
        writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AkbankDirektPaymentInfoResponse> =
            object : Parcelable.Creator<AkbankDirektPaymentInfoResponse> {
                override fun createFromParcel(parcel: Parcel): AkbankDirektPaymentInfoResponse? {
                    // A nonzero marker gives a new object with a default response, and 0 gives
                    // null.
                    return parcel.readInt().let {
                        if(it != 0 ) AkbankDirektPaymentInfoResponse() else null
                    }
                }

                override fun newArray(size: Int): Array<AkbankDirektPaymentInfoResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
