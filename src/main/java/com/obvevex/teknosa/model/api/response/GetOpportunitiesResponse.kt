/*
 * Holds a list of campaign items that Gson reads from the "campaigns" array under "response", and
 * lets the whole tree travel as a Parcelable. The outer object writes a presence marker and then
 * hands off to Response, which writes the item count followed by each OpportunityItem's twelve
 * strings. Reading reverses this through the CREATOR companions. The list is mapped from the JSON
 * key "campaigns" but is named opportunities in Kotlin.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

/**
 * A presence marker is written for this object, then its response field.
 */
class GetOpportunitiesResponse() : BaseResponse(), Parcelable {

    /**
     * Starts as an empty Response, so an instance built through the no-arg constructor whose JSON
     * lacks this key still has a non-null response with an empty list.
     */
    @SerializedName("response")
    var response = Response()

    class Response(
        @SerializedName("campaigns")
        var opportunities: List<OpportunityItem> = ArrayList()
    ) : Parcelable {
        // The leading int is both the list capacity and the loop count; a value of 2 means exactly
        // two OpportunityItem records follow, each read by its CREATOR in list order.
        private constructor(source: Parcel) : this(
            source.readInt().let {
                ArrayList<OpportunityItem>(it).apply {
                    for (i in 0 until it) {
                        add(
                            OpportunityItem.CREATOR.createFromParcel(source)
                        )
                    }
                }
            }
        )

        // Writes the count first, then the items in list order; an empty list writes just 0 and
        // reads back as an empty ArrayList.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(opportunities.size)
            opportunities.forEach {
                it.writeToParcel(dest, 0)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(source: Parcel): Response = Response(source)

            override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
        }
    }

    class OpportunityItem(
        @SerializedName("activeForm")
        var activeForm: String = "",
        @SerializedName("activeuntil")
        var activeuntil: String = "",
        @SerializedName("campaignConditions")
        var campaignConditions: String = "",
        @SerializedName("campaignId")
        var campaignId: String = "",
        @SerializedName("campaignTypeColor")
        var campaignTypeColor: String = "",
        @SerializedName("campaignTypeId")
        var campaignTypeId: String = "",
        @SerializedName("campaignTypeName")
        var campaignTypeName: String = "",
        @SerializedName("campaignTypeTitle")
        var campaignTypeTitle: String = "",
        @SerializedName("code")
        var code: String = "",
        @SerializedName("media")
        var media: String? = null,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("title")
        var title: String = ""
    ) : Parcelable {
        /**
         * The twelve strings follow declaration order. Every slot except the tenth, media, reads
         * a null back as "".
         */
        private constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString(),
            source.readString() ?: "",
            source.readString() ?: ""
        )

        /**
         * Writes the fields in constructor order; only media can be null, and readString returns
         * it as null, while every other slot falls back to "" on reading.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(activeForm)
            dest.writeString(activeuntil)
            dest.writeString(campaignConditions)
            dest.writeString(campaignId)
            dest.writeString(campaignTypeColor)
            dest.writeString(campaignTypeId)
            dest.writeString(campaignTypeName)
            dest.writeString(campaignTypeTitle)
            dest.writeString(code)
            dest.writeString(media)
            dest.writeString(name)
            dest.writeString(title)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<OpportunityItem> {
            override fun createFromParcel(source: Parcel): OpportunityItem = OpportunityItem(source)

            override fun newArray(size: Int): Array<OpportunityItem?> = arrayOfNulls(size)
        }

    }

    /**
     * The marker written here is always 1, so a parcel produced by this method never reads back as
     * null; the received flags are passed on to the response.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        response.writeToParcel(dest, flags)
    }

    /**
     * The creator's type argument is nullable because createFromParcel can return null when the
     * marker is 0.
     */
    companion object CREATOR : Parcelable.Creator<GetOpportunitiesResponse?> {
        override fun createFromParcel(source: Parcel): GetOpportunitiesResponse? {
            // A marker of 0 yields null; any other value yields a new instance whose response is
            // read back from the parcel.
            return if (source.readInt() != 0) GetOpportunitiesResponse().apply {
                response = Response.CREATOR.createFromParcel(source)
            } else null
        }

        /**
         * Only allocates an array of nulls of the given size; no parcel data is read.
         */
        override fun newArray(size: Int): Array<GetOpportunitiesResponse?> = arrayOfNulls(size)
    }
}
