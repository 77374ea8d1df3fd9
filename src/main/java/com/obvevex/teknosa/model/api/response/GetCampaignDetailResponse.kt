/*
 * Holds one campaign detail that Gson reads from the "response" key, with every field nullable so
 * that missing or null JSON values stay null. The nested Response writes its seven strings to a
 * Parcel in a fixed order, and its CREATOR reads them back by position, so the two lists must
 * always change together. The outer response parcels only a presence marker, so its nested detail
 * is not carried across a Parcel.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetCampaignDetailResponse : BaseResponse() {

    @SerializedName("response")
    var response: Response? = null

    class Response(
        @SerializedName("activeForm")
        var activeForm: String? = null,

        @SerializedName("activeUntil")
        var activeUntil: String? = null,

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("mediaDescription")
        var mediaDescription: String? = null,

        @SerializedName("detailDescription")
        var detailDescription: String? = null,

        @SerializedName("media")
        var media: String? = null,

        @SerializedName("name")
        var name: String? = null

    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This order is the contract with createFromParcel: activeForm, activeUntil, description,
         * mediaDescription, detailDescription, media, name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(activeForm)
            parcel.writeString(activeUntil)
            parcel.writeString(description)
            parcel.writeString(mediaDescription)
            parcel.writeString(detailDescription)
            parcel.writeString(media)
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                // Kotlin evaluates arguments left to right, so each readString fills the
                // constructor parameter at the same position as its write, and null strings stay
                // null.
                return Response(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Only a non-null marker is parceled; the response is not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GetCampaignDetailResponse> = object : Parcelable.Creator<GetCampaignDetailResponse> {
            // A nonzero marker gives an instance whose response is null.
            override fun createFromParcel(parcel: Parcel): GetCampaignDetailResponse? =
                if (parcel.readInt() != 0) GetCampaignDetailResponse() else null

            override fun newArray(size: Int): Array<GetCampaignDetailResponse?> = arrayOfNulls(size)
        }
    }
}
