package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetProductReviewsResponse : BaseResponse() {
    @SerializedName("response")
    var response: Response = Response()

    /**
     * Writes the presence flag 1, then the response, so CREATOR rebuilds the parsed reviews.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        response.writeToParcel(parcel, flags)
    }

    /**
     * Uses the same flag scheme as the outer class: reading 0 gives null, and any other value
     * gives a new Response with the reviews written after the flag, count first.
     */
    class Response : Parcelable {
        @SerializedName("reviews")
        var reviews: MutableList<GetProductByCodeResponse.ReviewItem> = mutableListOf()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
            parcel.writeInt(reviews.size)
            reviews.forEach { it.writeToParcel(parcel, 0) }
        }

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response? {
                return if (parcel.readInt() == 0) null else Response().apply {
                    repeat(parcel.readInt()) {
                        reviews.add(GetProductByCodeResponse.ReviewItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GetProductReviewsResponse> {
        override fun createFromParcel(parcel: Parcel): GetProductReviewsResponse? {
            return if (parcel.readInt() == 0) null else GetProductReviewsResponse().apply {
                response = Response.createFromParcel(parcel)!!
            }
        }

        override fun newArray(size: Int): Array<GetProductReviewsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
