/*
 * Request model for a payment request-info call, sending session token, cart id and a nested Data
 * of card details and installment count. The outer request parcels only a marker, so card data
 * never enters its parcel. Data parcelled alone writes all seven values in a fixed order that its
 * creator reads back.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class IyzicoPaymentInfoRequest : BaseRequest("orders.iyzicoPaymentRequestInfo") {

    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName("cartId")
    var cartId: String = ""

    /**
     * Nullable, but starts as an empty Data, so its fields can be filled in directly.
     */
    @SerializedName("data")
    var data: Data? = Data()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<IyzicoPaymentInfoRequest> {
        override fun createFromParcel(parcel: Parcel): IyzicoPaymentInfoRequest? {
            return if (parcel.readInt() != 0) IyzicoPaymentInfoRequest() else null
        }

        override fun newArray(size: Int): Array<IyzicoPaymentInfoRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The Kotlin field cardHolder is sent as "cardName" in JSON.
     */
    class Data(
        @SerializedName("panNumber")
        var panNumber: String? = null,
        @SerializedName("binNumber")
        var binNumber: String? = null,
        @SerializedName("cardName")
        var cardHolder: String? = null,
        @SerializedName("cvv")
        var cvv: String? = null,
        @SerializedName("expiryMonth")
        var expiryMonth: String? = null,
        @SerializedName("expiryYear")
        var expiryYear: String? = null,
        @SerializedName("installment")
        var installment: Int? = null
    ) : Parcelable {
        /**
         * The six strings go in constructor order, so the creator passes its reads by position,
         * and reordering either side shifts every later value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(panNumber)
            parcel.writeString(binNumber)
            parcel.writeString(cardHolder)
            parcel.writeString(cvv)
            parcel.writeString(expiryMonth)
            parcel.writeString(expiryYear)
            // Presence flag, followed by the value when it is set
            val installment = this.installment
            if (installment != null) {
                parcel.writeInt(1)
                parcel.writeInt(installment)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data? {
                // With flag 1 and value 6, installment becomes 6. With flag 0, no further int is
                // read and installment stays null.
                return Data(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
