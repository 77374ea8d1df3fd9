/*
 * Describes a product stock lookup by city, sent under the base request name
 * "products.searchProductStockByCity". Gson sends the session token as "id", along with the
 * product code, an availability flag that defaults to true, latitude and longitude as strings, and
 * a city code.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class SearchProductStockByCityRequest : BaseRequest("products.searchProductStockByCity") {
    @SerializedName("id")
    var sessionToken: String = ""
    @SerializedName("productCode")
    var productCode: String = ""
    @SerializedName("isAvailableStores")
    var isAvailableStores: Boolean = true
    @SerializedName("latitude")
    var latitude: String= ""
    @SerializedName("longitude")
    var longitude: String = ""
    @SerializedName("cityCode")
    var cityCode: String = ""
    companion object CREATOR : Parcelable.Creator<SearchProductStockByCityRequest> {
        override fun createFromParcel(parcel: Parcel): SearchProductStockByCityRequest? {
            // A 0 marker gives null; any other value gives a new instance with the defaults above,
            // including isAvailableStores = true.
            return if(parcel.readInt() == 0) null else SearchProductStockByCityRequest()
        }

        override fun newArray(size: Int): Array<SearchProductStockByCityRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only the marker 1 that createFromParcel checks.
        parcel.writeInt(1)
    }
}
