/*
 * Holds the parameters of a typed product search sent as "products.searchProductsByType", with
 * Gson mapping each field to its JSON key and the session token under "id". Paging defaults to
 * page 0 with 50 results per page, and fields defaults to "FULL,facets".
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class SearchProductsByTypeRequest : BaseRequest("products.searchProductsByType") {
    /**
     * barCodeId and productId are the only nullable fields; with Gson's default settings a null
     * field is left out of the JSON rather than written as null.
     */
    @SerializedName("barCodeId")
    var barCodeId : String? = null
    @SerializedName("currentPage")
    var currentPage : Int = 0
    @SerializedName("productId")
    var productId : String? = null
    @SerializedName("id")
    var sessionToken : String = ""
    @SerializedName("type")
    var type : String = ""
    @SerializedName("fields")
    var fields : String = "FULL,facets"
    @SerializedName("query")
    var query : String = ""
    @SerializedName("sort")
    var sort : String = ""
    @SerializedName("pageSize")
    var pageSize : Int = 50

    companion object CREATOR : Parcelable.Creator<SearchProductsByTypeRequest> {
        override fun createFromParcel(parcel: Parcel): SearchProductsByTypeRequest? {
            // A 0 marker gives null; any other value gives a new instance with pageSize 50 and the
            // other defaults.
            return if(parcel.readInt() == 0) null else SearchProductsByTypeRequest()
        }

        override fun newArray(size: Int): Array<SearchProductsByTypeRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
