/*
 * Request model for a product's shopping-credit lookup, keyed by product code and list line id
 * plus the session token, which Gson writes under "id".
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class GetProductShoppingCreditRequest : BaseRequest("products.getShoppingcredit") {

    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName("productCode")
    var productCode: String = ""

    @SerializedName("listLineId")
    var listLineId: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the marker 1 is written, so none of the three fields enter the parcel.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GetProductShoppingCreditRequest> {
        override fun createFromParcel(parcel: Parcel): GetProductShoppingCreditRequest? {
            // A nonzero marker yields a new instance with empty strings, and a zero marker yields
            // null.
            return if (parcel.readInt() != 0) GetProductShoppingCreditRequest() else null
        }

        override fun newArray(size: Int): Array<GetProductShoppingCreditRequest?> {
            return arrayOfNulls(size)
        }
    }
}
