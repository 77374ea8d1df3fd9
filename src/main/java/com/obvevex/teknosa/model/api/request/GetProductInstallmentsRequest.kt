/*
 * Request sending a session token under "id" and a product code under "productCode". A parcel
 * round trip loses both fields, because writeToParcel writes only the marker 1.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetProductInstallmentsRequest : BaseRequest("products.getInstallments") {

    @SerializedName("id")
    var sessionToken = ""

    /**
     * Empty by default; the caller must assign it before the request is serialized.
     */
    @SerializedName("productCode")
    var productCode = ""

    companion object CREATOR : Parcelable.Creator<GetProductInstallmentsRequest> {
        override fun createFromParcel(parcel: Parcel): GetProductInstallmentsRequest? {
            // A nonzero marker gives a new request with both strings empty; a zero gives null.
            return if (parcel.readInt() != 0) GetProductInstallmentsRequest() else null
        }

        override fun newArray(size: Int): Array<GetProductInstallmentsRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
