/*
 * Sends a vote on a product review for the "products.voteReview" operation. The review is
 * identified by productCode and reviewCode, and the session by the token serialised as "id".
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class VoteReviewRequest : BaseRequest("products.voteReview") {
    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName("productCode")
    var productCode: String = ""

    @SerializedName("reviewCode")
    var reviewCode: String = ""

    @SerializedName("vote")
    var vote: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a presence flag is written; the properties are not parcelled
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<VoteReviewRequest> {
        override fun createFromParcel(source: Parcel): VoteReviewRequest? {
            // A zero marker returns null, otherwise the result is a new instance whose four
            // strings are all empty.
            return if (source.readInt() != 0) VoteReviewRequest() else null
        }

        override fun newArray(size: Int): Array<VoteReviewRequest?> {
            return arrayOfNulls(size)
        }

    }
}
