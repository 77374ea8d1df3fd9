/*
 * Asks for the inform settings of one product, sending the session token as "id" and the product
 * code. Parceling writes only a marker, so a parceled copy comes back with an empty token and a
 * null productCode.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class ProductGetInformRequest() : BaseRequest("products.getInform") {
    @SerializedName("id")
    var sessionToken: String = ""

    /**
     * Nullable with a null default, so the caller must set it before the request carries a
     * product.
     */
    @SerializedName("productCode")
    var productCode: String? = null

    companion object CREATOR : Parcelable.Creator<ProductGetInformRequest> {
        override fun createFromParcel(parcel: Parcel): ProductGetInformRequest? {
            return if (parcel.readInt() != 0) ProductGetInformRequest() else null
        }

        override fun newArray(size: Int): Array<ProductGetInformRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
