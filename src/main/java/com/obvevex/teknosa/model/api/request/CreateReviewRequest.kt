/*
 * Request body for posting a product review. It carries the session token (JSON "id"), the product
 * code and a nested Data object with the review's display flag, text, headline and rating. Both
 * the outer request and Data parcel only a marker int. A round trip therefore yields default
 * values: empty strings, showName false and rating 5.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Parcelable object for Product Review Creation service request.
 */
class CreateReviewRequest : BaseRequest("products.createReview") {
    @field:SerializedName("id")
    var sessionToken: String = ""

    @field:SerializedName("productCode")
    var productCode: String = ""

    /**
     * Serialized as a nested JSON object under "data", so its own annotated fields become the
     * inner keys.
     */
    @field:SerializedName("data")
    var data: Data = Data()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(1)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreateReviewRequest> {
        override fun createFromParcel(parcel: Parcel): CreateReviewRequest? {
            return if (parcel.readInt() == 0)
                null
            else
                CreateReviewRequest()
        }

        override fun newArray(size: Int) = arrayOfNulls<CreateReviewRequest>(size)
    }

    /**
     * Nested payload kept Parcelable on its own, using the same marker-only scheme as the outer
     * request.
     */
    class Data : Parcelable {
        @field:SerializedName("showName")
        var showName: Boolean = false

        @field:SerializedName("comment")
        var comment: String = ""

        @field:SerializedName("headline")
        var headLine: String = ""

        /**
         * Defaults to 5 when the caller sets no rating, and a parcel round trip resets it to 5 as
         * well.
         */
        @field:SerializedName("rating")
        var rating: Int = 5

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(1)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Data> {
            /**
             * A 0 marker gives null, otherwise a fresh Data with defaults; stored field values are
             * never read.
             */
            override fun createFromParcel(parcel: Parcel): Data? {
                return if (parcel.readInt() == 0)
                    null
                else
                    Data()
            }

            override fun newArray(size: Int) = arrayOfNulls<Data>(size)
        }
    }
}
