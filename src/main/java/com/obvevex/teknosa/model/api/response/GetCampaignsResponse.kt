/*
 * Models the campaigns reply that Gson fills from JSON and lets it travel through a Parcel.
 * Writing flows from the outside in: the outer class writes its marker and hands off to Response,
 * which writes the item count and then each CampaignItem's seven strings. Each CREATOR reads the
 * same slots in the same order. A change to any writeToParcel needs the matching change in its
 * reader, since a Parcel holds values without names.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

/**
 * Gson fills response from the "response" key. Parcelling carries the marker written below and
 * then the response.
 */
class GetCampaignsResponse : BaseResponse {
    @SerializedName("response")
    var response: Response = Response()

    /**
     * The outer CREATOR builds through this constructor and then assigns the parcelled response.
     */
    constructor() {}

    // A presence marker is parcelled, then the response.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        // Flags pass through to Response, which ignores them and writes every item with flags 0.
        response.writeToParcel(dest, flags)
    }

    class Response(
        @field:SerializedName("campaigns")
        var campaigns: List<CampaignItem> = ArrayList()
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count goes first so the reader knows how many items follow; an empty list writes
            // only a 0.
            dest.writeInt(campaigns.size)
            for (item in campaigns) {
                item.writeToParcel(dest, 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
                override fun createFromParcel(`in`: Parcel): Response {
                    // Counts down from the written size, so a size of 3 reads three items and a
                    // size of 0 reads none.
                    var size = `in`.readInt()
                    // The size also sets the initial capacity, so the list does not regrow while
                    // filling.
                    val list = ArrayList<CampaignItem>(size)
                    while (size != 0) {
                        list.add(CampaignItem.CREATOR.createFromParcel(`in`))
                        size--
                    }
                    return Response(list)
                }

                // Returns an array of nulls of the requested length for the platform to fill.
                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls<Response>(size)
                }
            }
        }
    }

    class CampaignItem(
        @field:SerializedName("activeForm")
        var activeForm: String = "",
        @field:SerializedName("activeuntil")
        var activeuntil: String = "",
        @field:SerializedName("code")
        var code: String = "",
        @field:SerializedName("description")
        var description: String = "",
        @field:SerializedName("media")
        var media: String = "",
        @field:SerializedName("name")
        var name: String = "",
        @field:SerializedName("title")
        var title: String = ""
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Slot order is activeForm, activeuntil, code, description, media, name, title,
            // matching the constructor argument order the CREATOR reads into.
            dest.writeString(activeForm)
            dest.writeString(activeuntil)
            dest.writeString(code)
            dest.writeString(description)
            dest.writeString(media)
            dest.writeString(name)
            dest.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CampaignItem> = object : Parcelable.Creator<CampaignItem> {
                override fun createFromParcel(`in`: Parcel): CampaignItem {
                    // A null in a string slot reads back as an empty field.
                    return CampaignItem(
                        `in`.readString() ?: "",
                        `in`.readString() ?: "",
                        `in`.readString() ?: "",
                        `in`.readString() ?: "",
                        `in`.readString() ?: "",
                        `in`.readString() ?: "",
                        `in`.readString() ?: ""
                    )
                }

                override fun newArray(size: Int): Array<CampaignItem?> {
                    return arrayOfNulls<CampaignItem>(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCampaignsResponse?> = object : Parcelable.Creator<GetCampaignsResponse?> {
            override fun createFromParcel(`in`: Parcel): GetCampaignsResponse? {
                // Any non-zero int counts as present. writeToParcel always writes 1, so this
                // returns an instance with the written response and never null.
                return if (`in`.readInt() != 0) GetCampaignsResponse().apply {
                    // Reads the count and items that Response.writeToParcel wrote right after the
                    // marker.
                    response = Response.CREATOR.createFromParcel(`in`)
                } else null
            }

            override fun newArray(size: Int): Array<GetCampaignsResponse?> {
                return arrayOfNulls<GetCampaignsResponse>(size)
            }
        }
    }
}
