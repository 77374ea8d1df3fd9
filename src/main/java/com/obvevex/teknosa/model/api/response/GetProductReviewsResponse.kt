package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetProductReviewsResponse : BaseResponse() {
    @SerializedName("response")
    var response: Response = Response()

    /**
     * Writes only the presence flag 1, so CREATOR rebuilds a default instance with an empty review
     * list instead of the parsed reviews.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * Uses the same flag-only scheme as the outer class: reading 0 gives null, and any other value
     * gives a new Response with no reviews.
     */
    class Response : Parcelable {
        @SerializedName("reviews")
        var reviews: MutableList<GetProductByCodeResponse.ReviewItem> = mutableListOf()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response? {
                return if (parcel.readInt() == 0) null else Response()
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GetProductReviewsResponse> {
        override fun createFromParcel(parcel: Parcel): GetProductReviewsResponse? {
            return if (parcel.readInt() == 0) null else GetProductReviewsResponse()
        }

        override fun newArray(size: Int): Array<GetProductReviewsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
