/*
 * Models the JSON reply to an orders request, which Gson fills through the SerializedName keys,
 * and lets its nested parts travel through an Android Parcel. The nested Response holds the
 * orders, plus a pagination object and sorts whose types come from SearchProductsByTypeResponse,
 * and each OrderItem holds its EntryItem lines. Each list is parcelled as a count followed by its
 * elements, and nested objects are written by their own writeToParcel, so each createFromParcel
 * must read the values in exactly the order its writer wrote them. The outer response parcels only
 * a marker, so a copy read back from a Parcel has default fields.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

/**
 * The class has a no-argument constructor, so when the JSON has no "response" key the
 * initializer's empty Response remains.
 */
class GetOrdersResponse: BaseResponse() {

    @SerializedName("response")
    var response: Response = Response()

    class Response(
            @SerializedName("orders")
            var orders: List<OrderItem> = ArrayList(),
            @SerializedName("pagination")
            var pagination: SearchProductsByTypeResponse.Pagination = SearchProductsByTypeResponse.Pagination(),
            @SerializedName("sorts")
            var sorts: List<SearchProductsByTypeResponse.Sort> = ArrayList()
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The layout is order count, each order, the pagination, sort count, then each sort,
            // and createFromParcel reads the values back in that order.
            dest.writeInt(orders.size)
            for (order in orders) {
                order.writeToParcel(dest, 0)
            }
            // The pagination has no presence flag in front of it, so the reader always expects a
            // full pagination record right after the last order.
            pagination.writeToParcel(dest, 0)
            dest.writeInt(sorts.size)
            for (sort in sorts) {
                sort.writeToParcel(dest, 0)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(source: Parcel): Response {
                // The count also sizes the list. For example, a count of 2 reads two OrderItems,
                // and the pagination record starts right after the second one.
                var orderCount = source.readInt()
                val orders = ArrayList<OrderItem>(orderCount)
                while (orderCount != 0) {
                    orders.add(OrderItem.createFromParcel(source))
                    orderCount--
                }
                // The cast gives the non-null Pagination type that the constructor needs.
                val pagination = SearchProductsByTypeResponse.Pagination.CREATOR.createFromParcel(source) as SearchProductsByTypeResponse.Pagination
                var sortCount = source.readInt()
                val sorts = ArrayList<SearchProductsByTypeResponse.Sort>(sortCount)
                while (sortCount != 0) {
                    sorts.add(SearchProductsByTypeResponse.Sort.CREATOR.createFromParcel(source) as SearchProductsByTypeResponse.Sort)
                    sortCount--
                }
                return Response(orders, pagination, sorts)
            }

            override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)
        }
    }

    class OrderItem(
            @SerializedName("code")
            var code: String = "",
            @SerializedName("entries")
            var entries: List<EntryItem> = ArrayList(),
            @SerializedName("placed")
            var placed: String = ""

    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The layout is code, entry count, each entry, then placed. The reader below follows
            // the same order.
            dest.writeString(code)
            dest.writeInt(entries.size)
            for (entry in entries) {
                entry.writeToParcel(dest, 0)
            }
            dest.writeString(placed)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<OrderItem> {
            override fun createFromParcel(source: Parcel): OrderItem {
                // A null code, which Gson stores for an explicit JSON null, reads back as "".
                val code = source.readString() ?: ""
                var entryCount = source.readInt()
                val entries = ArrayList<EntryItem>(entryCount)
                while (entryCount != 0) {
                    entries.add(EntryItem.createFromParcel(source))
                    entryCount--
                }
                // The placed string comes after the entries, so it can be read only once every
                // entry has been read.
                val placed = source.readString() ?: ""
                return OrderItem(code, entries, placed)
            }

            override fun newArray(size: Int): Array<OrderItem?> = arrayOfNulls(size)
        }
    }

    class EntryItem(
            @SerializedName("code")
            var code: String = "",
            @SerializedName("imageUrl")
            var imageUrl: String = "",
            @SerializedName("name")
            var name: String = "",
            @SerializedName("quantity")
            var quantity: Int = 0
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code)
            dest.writeString(imageUrl)
            dest.writeString(name)
            // The quantity is written last, as a plain int, so it is never null.
            dest.writeInt(quantity)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<EntryItem> {
            override fun createFromParcel(source: Parcel): EntryItem =
                    EntryItem(source.readString() ?: "", source.readString() ?: "", source.readString() ?: "", source.readInt())

            override fun newArray(size: Int): Array<EntryItem?> = arrayOfNulls(size)
        }
    }

    // Only a presence marker is parcelled; the response itself is not.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The creator below only checks this int for nonzero, so reading it back gives a fresh
        // response whose response field is the default empty Response.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOrdersResponse> = object : Parcelable.Creator<GetOrdersResponse> {

            override fun createFromParcel(source: Parcel): GetOrdersResponse? {
                // A 0 gives null. Any other value gives a new instance, and no further data is
                // read.
                return if (source.readInt() != 0) GetOrdersResponse()
                else null
            }
            override fun newArray(size: Int): Array<GetOrdersResponse?> {
                return arrayOfNulls(size)
            }
        }
    }



}
