/*
 * Request sending a session token under "id" and an order code under "orderCode". Only a marker
 * int crosses a parcel, so both fields come back empty.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetOrderRequest : BaseRequest("orders.getOrder") {

    @SerializedName("id")
    var sessionToken = ""

    /**
     * An empty string is the default, and nothing here checks it before sending.
     */
    @SerializedName("orderCode")
    var orderCode = ""

    companion object CREATOR : Parcelable.Creator<GetOrderRequest> {
        override fun createFromParcel(parcel: Parcel): GetOrderRequest? {
            return if (parcel.readInt() != 0) GetOrderRequest() else null
        }

        override fun newArray(size: Int): Array<GetOrderRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
