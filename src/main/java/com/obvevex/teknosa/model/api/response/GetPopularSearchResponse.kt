/*
 * Models the popular-search reply: an optional list of PopularSearchItems, each with a name and an
 * optional Action carrying an id, paging numbers, a query and a type. Every field is nullable, so
 * the Parcel format puts an int flag (1 for present, 0 for absent) before each nullable list,
 * nested object or boxed Int. Strings carry their own null through writeString and readString.
 * Each createFromParcel reads values in exactly the order its writeToParcel wrote them. The outer
 * response parcels a marker and then the Response behind its own flag.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetPopularSearchResponse : BaseResponse() {

    @SerializedName("response")
    var response: Response? = null

    class Response(
            @SerializedName("popularSearchItems")
            var popularSearchItems: List<PopularSearchItem>? = null
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Copying the mutable property into a local lets Kotlin smart-cast it to non-null and
            // keeps it from changing while it is written.
            val popularSearchItems = this.popularSearchItems
            if (popularSearchItems != null) {
                dest.writeInt(1)
                // For example, two items are written as 1, then 2, then each item's data. A null
                // list is written as a single 0, with no count.
                dest.writeInt(popularSearchItems.size)
                for (item in popularSearchItems) {
                    item.writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(source: Parcel): Response {
                val items: ArrayList<PopularSearchItem>?
                if (source.readInt() != 0) {
                    var count = source.readInt()
                    items = ArrayList(count)
                    // Each pass reads one item's flag, its optional Action and its name, which
                    // leaves the Parcel positioned at the next item.
                    while (count != 0) {
                        items.add(PopularSearchItem.createFromParcel(source))
                        count--
                    }
                } else {
                    items = null
                }
                return Response(items)
            }

            override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
        }
    }

    class PopularSearchItem(
            @SerializedName("action")
            var action: Action? = null,
            @SerializedName("name")
            var name: String? = null
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val action = this.action
            if (action != null) {
                dest.writeInt(1)
                // The Action's fields follow right after its flag of 1.
                action.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PopularSearchItem> {
            override fun createFromParcel(source: Parcel): PopularSearchItem =
                    PopularSearchItem(if (source.readInt() != 0) Action.createFromParcel(source) else null,
                            source.readString())

            override fun newArray(size: Int): Array<PopularSearchItem?> = arrayOfNulls(size)
        }
    }

    class Action(
            @SerializedName("id")
            var id: String? = null,
            @SerializedName("page")
            var page: Int? = null,
            @SerializedName("pageSize")
            var pageSize: Int? = null,
            @SerializedName("query")
            var query: String? = null,
            @SerializedName("type")
            var type: String? = null
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            // The same local copy smart-casts the boxed Int, so writeInt receives a plain value.
            val page = this.page
            if (page != null) {
                dest.writeInt(1)
                dest.writeInt(page)
            } else {
                dest.writeInt(0)
            }
            val pageSize = this.pageSize
            if (pageSize != null) {
                dest.writeInt(1)
                dest.writeInt(pageSize)
            } else {
                // A null pageSize is written as a single 0 with no value after it.
                dest.writeInt(0)
            }
            dest.writeString(query)
            dest.writeString(type)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(source: Parcel): Action =
                    Action(source.readString(),
                            if (source.readInt() != 0) source.readInt() else null,
                            if (source.readInt() != 0) source.readInt() else null,
                            source.readString(),
                            source.readString())

            override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
        }
    }

    // A presence marker is parcelled, then the response behind its own null flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The creator checks this marker before it reads anything else.
        dest.writeInt(1)
        val response = this.response
        if (response != null) {
            dest.writeInt(1)
            // The caller's flags are passed on to the nested Response unchanged.
            response.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetPopularSearchResponse> {
        override fun createFromParcel(source: Parcel): GetPopularSearchResponse? {
            // Any nonzero marker gives a new response holding the written response, and 0 gives
            // null.
            return if (source.readInt() != 0) GetPopularSearchResponse().apply {
                // The second flag tells whether a Response follows. A 0 leaves response null.
                response = if (source.readInt() != 0) Response.createFromParcel(source) else null
            }
            else null
        }

        override fun newArray(size: Int): Array<GetPopularSearchResponse?> = arrayOfNulls(size)
    }

}
