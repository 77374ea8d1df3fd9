/*
 * Request model for fetching a product's reviews. Gson sends the session token under the JSON key
 * "id" along with the product code. Parcelling carries only a marker int, so a parcelled copy
 * comes back with both fields empty.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class GetProductReviewsRequest : BaseRequest("products.getReviews") {

    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName("productCode")
    var productCode: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<GetProductReviewsRequest> {
        override fun createFromParcel(parcel: Parcel): GetProductReviewsRequest? {
            return if (parcel.readInt() != 0) GetProductReviewsRequest() else null
        }

        override fun newArray(size: Int): Array<GetProductReviewsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
