/*
 * Request for a page of results, with a session token under "id". Parceling writes a marker int
 * only, so paging values reset to "0" and "20".
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetOrdersRequest : BaseRequest("orders.getOrders") {

    @SerializedName("id")
    var sessionToken = ""

    /**
     * Held as a String, so Gson emits "0" (quoted) rather than the number 0.
     */
    @SerializedName("currentPage")
    var currentPage = "0"

    /**
     * For example, page 2 with 20 items needs currentPage = "2"; both values stay strings on the
     * wire.
     */
    @SerializedName("pageSize")
    var pageSize = "20"

    companion object CREATOR : Parcelable.Creator<GetOrdersRequest> {
        override fun createFromParcel(parcel: Parcel): GetOrdersRequest? {
            return if (parcel.readInt() != 0) GetOrdersRequest() else null
        }

        override fun newArray(size: Int): Array<GetOrdersRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
