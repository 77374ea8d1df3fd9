/*
 * Carries a GetProductByCodeResponse.ReviewItem that Gson fills from the "response" key. Parceling
 * writes only a marker int, and the CREATOR rebuilds an instance whose response is a new default
 * ReviewItem.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

/**
 * Vote Review Response
 *
 */
class VoteReviewResponse : BaseResponse() {
    @SerializedName("response")
    var response = GetProductByCodeResponse.ReviewItem ()


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VoteReviewResponse> = object : Parcelable.Creator<VoteReviewResponse> {

            // A zero marker returns null; the writer always emits 1.
            override fun createFromParcel(source: Parcel): VoteReviewResponse? =
                    source.readInt().takeIf { it != 0 }?.run {
                        VoteReviewResponse()
                    }

            override fun newArray(size: Int): Array<VoteReviewResponse?> = arrayOfNulls(size)
        }
    }
}
