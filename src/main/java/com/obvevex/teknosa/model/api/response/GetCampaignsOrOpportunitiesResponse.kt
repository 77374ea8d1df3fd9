/*
 * Models a list of campaign or opportunity entries that Gson parses from the "response" key, each
 * entry carrying text fields and a list of currencies. Unlike the other responses here, the whole
 * tree travels through a Parcel. The outer writeToParcel writes a marker and an entry count. Each
 * Response then writes its sixteen strings, followed by its currency count and entries, and each
 * Currency writes four strings. The matching CREATOR objects read back in exactly that order, so
 * any added, removed or reordered field must change the write and the read together.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetCampaignsOrOpportunitiesResponse : BaseResponse() {

    /**
     * Declared mutable so the parcel CREATOR can append the entries it reads onto the initial
     * empty list; Gson replaces the list when the key is present.
     */
    @SerializedName("response")
    var response: MutableList<Response> = ArrayList()

    /**
     * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor
     * that Gson can use, and keys absent from the JSON keep their defaults.
     */
    class Response(
        @SerializedName("code")
        var code: String = "",

        @SerializedName("name")
        var name: String = "",

        @SerializedName("campaignId")
        var campaignId: String = "",

        @SerializedName("campaignForCampaignTab")
        var campaignForCampaignTab: String = "",

        @SerializedName("media")
        var media: String = "",

        @SerializedName("description")
        var description: String = "",

        @SerializedName("content")
        var content: String = "",

        @SerializedName("mediaDescription")
        var mediaDescription: String = "",

        @SerializedName("campaignConditions")
        var campaignConditions: String = "",

        @SerializedName("activeForm")
        var activeForm: String = "",

        @SerializedName("activeuntil")
        var activeuntil: String = "",

        @SerializedName("campaignTab")
        var campaignTab: String = "",

        @SerializedName("campaignTypeName")
        var campaignTypeName: String = "",

        @SerializedName("campaignTypeTitle")
        var campaignTypeTitle: String = "",

        @SerializedName("campaignTypeId")
        var campaignTypeId: String = "",

        @SerializedName("campaignTypeColor")
        var campaignTypeColor: String = "",

        @SerializedName("currencies")
        var currencies: MutableList<Currency> = ArrayList()
    ) : Parcelable {
        // Returns 0 because no file descriptors are written.
        override fun describeContents(): Int {
            return 0
        }


        // Writes the sixteen strings first and the currencies after them, matching the read order
        // in CREATOR below; each currency is written with flags 0.
        override fun writeToParcel(dst: Parcel, flags: Int) {
            dst.let {
                it.writeString(code)
                it.writeString(name)
                it.writeString(campaignId)
                it.writeString(campaignForCampaignTab)
                it.writeString(media)
                it.writeString(description)
                it.writeString(content)
                it.writeString(mediaDescription)
                it.writeString(campaignConditions)
                it.writeString(activeForm)
                it.writeString(activeuntil)
                it.writeString(campaignTab)
                it.writeString(campaignTypeName)
                it.writeString(campaignTypeTitle)
                it.writeString(campaignTypeId)
                it.writeString(campaignTypeColor)

                // Currencies are written as a count followed by each entry
                it.writeInt(currencies.size)
                for (currency in currencies) {
                    // Each Currency appends its four strings inline, so no per-entry marker or
                    // type name comes before it.
                    currency.writeToParcel(it, 0)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                // A null string, which Gson stores for an explicit JSON null, reads back as "".
                val code = parcel.readString() ?: ""
                val name = parcel.readString() ?: ""
                val campaignId = parcel.readString() ?: ""
                val campaignForCampaignTab = parcel.readString() ?: ""
                val media = parcel.readString() ?: ""
                val description = parcel.readString() ?: ""
                val content = parcel.readString() ?: ""
                val mediaDescription = parcel.readString() ?: ""
                val campaignConditions = parcel.readString() ?: ""
                val activeForm = parcel.readString() ?: ""
                val activeuntil = parcel.readString() ?: ""
                val campaignTab = parcel.readString() ?: ""
                val campaignTypeName = parcel.readString() ?: ""
                val campaignTypeTitle = parcel.readString() ?: ""
                val campaignTypeId = parcel.readString() ?: ""
                val campaignTypeColor = parcel.readString() ?: ""
                // This is the count written before the currencies. For example, 2 makes the loop
                // below read two Currency records of four strings each.
                var count = parcel.readInt()
                // The count only sets the list's initial capacity, and entries are added one by
                // one; a negative count would make this constructor throw.
                val currencies = ArrayList<Currency>(count)
                // The loop counts down to zero, so a count of 0 reads no currency records.
                while (count != 0) {
                    currencies.add(Currency.CREATOR.createFromParcel(parcel))
                    count--
                }
                // Values are passed in declaration order, so each one lands in the field it was
                // written from.
                return Response(
                    code,
                    name,
                    campaignId,
                    campaignForCampaignTab,
                    media,
                    description,
                    content,
                    mediaDescription,
                    campaignConditions,
                    activeForm,
                    activeuntil,
                    campaignTab,
                    campaignTypeName,
                    campaignTypeTitle,
                    campaignTypeId,
                    campaignTypeColor,
                    currencies
                )
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * One currency entry nested inside a Response. In this code it is parceled only by its owning
     * Response, never with a marker of its own.
     */
    class Currency(
        @SerializedName("id")
        var id: String = "",

        @SerializedName("title")
        var title: String = "",

        @SerializedName("name")
        var name: String = "",

        @SerializedName("color")
        var color: String = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.let {
                it.writeString(id)
                it.writeString(title)
                it.writeString(name)
                it.writeString(color)
            }
        }

        companion object CREATOR : Parcelable.Creator<Currency> {
            /**
             * The arguments are evaluated left to right, so the reads follow the written order:
             * id, title, name, color. A null string reads back as "".
             */
            override fun createFromParcel(parcel: Parcel): Currency = Currency(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )

            override fun newArray(size: Int): Array<Currency?> = arrayOfNulls(size)
        }
    }

    // A non-null marker is parceled, then the list as a count followed by each entry.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // CREATOR's nonzero check reads this leading 1; without it, that check would consume the
        // entry count instead.
        parcel.writeInt(1)
        parcel.writeInt(response.size)
        for (item in response) {
            item.writeToParcel(parcel, 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GetCampaignsOrOpportunitiesResponse> =
            object : Parcelable.Creator<GetCampaignsOrOpportunitiesResponse> {
                // A nonzero marker gives an instance with the written response list.
                override fun createFromParcel(parcel: Parcel): GetCampaignsOrOpportunitiesResponse? =
                    if (parcel.readInt() != 0) GetCampaignsOrOpportunitiesResponse().apply {
                        // For a count of 0, repeat runs zero times and response stays empty; each
                        // pass consumes one full Response record, its currencies included.
                        repeat(parcel.readInt()) {
                            response.add(Response.CREATOR.createFromParcel(parcel))
                        }
                    } else null

                override fun newArray(size: Int): Array<GetCampaignsOrOpportunitiesResponse?> =
                    arrayOfNulls(size)
            }
    }
}
