/*
 * Carries a token, a cart id, a cart entry number and a delivery mode code, and passes
 * "carts.changeDeliveryMode" to BaseRequest. The Parcel layout puts the int between the strings,
 * with no marker. CREATOR reads the values into the constructor by position.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class ChangeDeliveryModeRequest(
    @SerializedName("id")
    var sessionToken : String = "",

    @SerializedName("cartId")
    var cartId : String = "",

    @SerializedName("entryNo")
    var entryNo: Int = 0,

    @SerializedName("deliveryModeCode")
    var deliveryModeCode: String = ""

): BaseRequest("carts.changeDeliveryMode") {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        // The int sits between the cart id and the mode code, so readInt in createFromParcel must
        // stay in this same position.
        parcel.writeInt(entryNo)
        parcel.writeString(deliveryModeCode)
    }

    companion object CREATOR : Parcelable.Creator<ChangeDeliveryModeRequest> {

        override fun createFromParcel(parcel: Parcel): ChangeDeliveryModeRequest {
            return ChangeDeliveryModeRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChangeDeliveryModeRequest?> {
            return arrayOfNulls(size)
        }

    }

}
