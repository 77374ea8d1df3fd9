/*
 * Request sending a token, a fields value and a product code through Gson. Parceling writes a
 * marker only, so restored copies hold "", "FULL" and "".
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetProductByCodeRequest : BaseRequest("products.getProductBycode") {

    @SerializedName("id")
    var sessionToken = ""

    /**
     * Defaults to "FULL", which differs from the "DEFAULT" preset in the other requests.
     */
    @SerializedName("fields")
    var fields = "FULL"

    @SerializedName("productCode")
    var productCode = ""

    companion object CREATOR : Parcelable.Creator<GetProductByCodeRequest> {
        override fun createFromParcel(parcel: Parcel): GetProductByCodeRequest? {
            // Fields are not read back; all three take their initializers.
            return if (parcel.readInt() != 0) GetProductByCodeRequest() else null
        }

        override fun newArray(size: Int): Array<GetProductByCodeRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
