/*
 * Carries the payment web view result: status, order code, redirect target and error messages, all
 * nullable. This reply parcels every field: the three strings in declaration order, then the list.
 * The parcel constructor reads them back in that same order.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentWebViewResponse(@SerializedName("status")
                             var status:String? = null,
                             @SerializedName("orderCode")
                             var orderCode:String? = null,
                             @SerializedName("redirectTo")
                             var redirectTo : String? = null,
                             @SerializedName("errorMessages")
                             var errorMessages : List<String>? = null):Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList()) {
    }

    /**
     * Keep this order matched to the parcel constructor; swapping two writes would swap the values
     * read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(orderCode)
        parcel.writeString(redirectTo)
        parcel.writeStringList(errorMessages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentWebViewResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentWebViewResponse {
            return PaymentWebViewResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaymentWebViewResponse?> {
            return arrayOfNulls(size)
        }
    }
}
