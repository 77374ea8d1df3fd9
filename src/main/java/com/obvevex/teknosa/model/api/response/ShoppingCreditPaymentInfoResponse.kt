/*
 * Holds the shopping-credit payment reply, whose nested Response carries a payment URL, a redirect
 * target, error messages and an optional cart id. The outer object parcels only a marker int, so
 * its CREATOR rebuilds it with a default Response. The nested Response, by contrast, writes and
 * reads each field in a fixed order and uses a presence flag for the cart.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class ShoppingCreditPaymentInfoResponse : BaseResponse() {

    @SerializedName("response") var response = Response ()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Response(
             @field:SerializedName("paymentUrl")
             var paymentUrl: String? = null,
                @field:SerializedName("redirectTo")
                var redirectTo: String? = null,
            @SerializedName("errorMessages")
             var errorMessages: MutableList<String>? = null,
             @SerializedName("cart")
                var cart: GetCartsResponse.CartId? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: paymentUrl, then redirectTo, then the error list, then a 1-or-0 flag, with the
         * cart parceled after it only when the flag is 1.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(paymentUrl)
            dest.writeString(redirectTo)
            // A null list stays null on read, because createStringArrayList returns null for a
            // list written as null.
            dest.writeStringList(errorMessages)
            cart?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, 0)
            } ?: run {
                dest.writeInt(0)
            }
        }


        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {

                override fun createFromParcel(source: Parcel): Response =
                        Response(source.readString(),
                                source.readString(),
                                source.createStringArrayList(),
                                source.readInt().takeIf { it != 0 }?.run {
                                    GetCartsResponse.CartId.CREATOR.createFromParcel(source)
                                }
                                )

                override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
            }
        }
    }
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingCreditPaymentInfoResponse> = object : Parcelable.Creator<ShoppingCreditPaymentInfoResponse> {

            override fun createFromParcel(source: Parcel): ShoppingCreditPaymentInfoResponse? =
                    source.readInt().takeIf { it != 0 }?.run {
                        ShoppingCreditPaymentInfoResponse()
                    }


            override fun newArray(size: Int): Array<ShoppingCreditPaymentInfoResponse?> = arrayOfNulls(size)
        }
    }

}
