/*
 * Request model for listing stores by city or by coordinates, with paging values kept as strings
 * in the JSON body. Parcelling carries only a marker, so location, city and paging settings reset
 * to their defaults after a parcel round trip.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class GetStoresRequest : BaseRequest("contents.getStores") {

    /**
     * Latitude and longitude start as null, while every other field starts as a string.
     */
    @SerializedName("latitude")
    var latitude: String? = null

    @SerializedName("longitude")
    var longitude: String? = null

    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName("city")
    var city: String = ""

    /**
     * By default this asks for 50 stores per page, starting at page "0".
     */
    @SerializedName("pageSize")
    var pageSize: String = "50"

    @SerializedName("currentPage")
    var currentPage: String = "0"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GetStoresRequest> {
        override fun createFromParcel(parcel: Parcel): GetStoresRequest? {
            return if (parcel.readInt() != 0) GetStoresRequest() else null
        }

        override fun newArray(size: Int): Array<GetStoresRequest?> {
            return arrayOfNulls(size)
        }
    }
}
