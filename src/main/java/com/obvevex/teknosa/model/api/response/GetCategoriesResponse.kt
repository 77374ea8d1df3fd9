/*
 * Models the category tree from the API reply: the response key holds a list of SubCategory, and
 * each node can hold its own list of children to any depth. A node parcels seven strings and the
 * nullable callType, then a marker. When children exist, the marker is followed by their count and
 * each child written recursively. Its CREATOR reads the same slots back and recurses through
 * itself. Response wraps a list with the same marker, count and items layout. The outer class
 * writes only a marker, so its CREATOR returns an instance whose list is null.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

class GetCategoriesResponse : BaseResponse {
    /**
     * Typed directly as a list of SubCategory and null until Gson assigns it; a parcel read leaves
     * it null.
     */
    @SerializedName("response")
    var response: List<SubCategory>? = null

    constructor() {}

    // Only a presence marker is parcelled; the response itself is not written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Response(
        @field:SerializedName("categoryHierarchyWsDTOList")
        var categoryHierarchyList: List<SubCategory>? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Copied to a local because Kotlin cannot smart-cast a mutable property after the null
            // check.
            val categoryHierarchyList = this.categoryHierarchyList
            if (categoryHierarchyList != null) {
                // Marker 1 means a count and items follow, while 0 alone stands for null, so an
                // empty list (1, 0) and null (0) stay distinct.
                dest.writeInt(1)
                dest.writeInt(categoryHierarchyList.size)
                for (item in categoryHierarchyList) {
                    item.writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
                override fun createFromParcel(`in`: Parcel): Response {
                    val list: ArrayList<SubCategory>?
                    if (`in`.readInt() != 0) {
                        // Reached only on a non-zero marker; a count of 0 gives an empty list, not
                        // null.
                        var size = `in`.readInt()
                        list = ArrayList(size)
                        while (size != 0) {
                            // SubCategory.CREATOR consumes exactly the slots one
                            // SubCategory.writeToParcel wrote, which keeps the next item aligned.
                            list.add(SubCategory.CREATOR.createFromParcel(`in`))
                            size--
                        }
                    } else {
                        list = null
                    }
                    return Response(list)
                }

                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls<Response>(size)
                }
            }
        }
    }

    class SubCategory(
        @field:SerializedName("id")
        var id: String = "",
        @field:SerializedName("lastModified")
        var lastModified: String = "",
        @field:SerializedName("name")
        var name: String = "",
        @field:SerializedName("url")
        var url: String = "",
        @field:SerializedName("cssClassName")
        var cssClassName: String = "",
        @field:SerializedName("query")
        var query: String = "",
        @field:SerializedName("subText")
        var subText: String = "",
        @field:SerializedName("callType")
        var callType: String? = null,
        @field:SerializedName("subcategories")
        var subCategories: List<SubCategory>? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Slot order must match createFromParcel: id, lastModified, name, url, cssClassName,
            // query, subText, callType, then the child list.
            dest.writeString(id)
            dest.writeString(lastModified)
            dest.writeString(name)
            dest.writeString(url)
            dest.writeString(cssClassName)
            dest.writeString(query)
            dest.writeString(subText)
            // callType is the only nullable string. writeString takes null, and the reader reads
            // this slot back as it is, null included.
            dest.writeString(callType)
            val subCategories = this.subCategories
            if (subCategories != null) {
                dest.writeInt(1)
                dest.writeInt(subCategories.size)
                for (item in subCategories) {
                    // Each child writes its whole subtree before the next sibling. For example, a
                    // node with two leaf children writes its strings, then 1, 2, then each leaf's
                    // strings followed by its own 0.
                    item.writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubCategory> = object : Parcelable.Creator<SubCategory> {
                override fun createFromParcel(`in`: Parcel): SubCategory {
                    // These seven strings read back as "" if their slot holds null.
                    val id = `in`.readString() ?: ""
                    val lastModified = `in`.readString() ?: ""
                    val name = `in`.readString() ?: ""
                    val url = `in`.readString() ?: ""
                    val cssClassName = `in`.readString() ?: ""
                    val query = `in`.readString() ?: ""
                    val subText = `in`.readString() ?: ""
                    val callType = `in`.readString()
                    val list: ArrayList<SubCategory>?
                    if (`in`.readInt() != 0) {
                        var size = `in`.readInt()
                        list = ArrayList(size)
                        while (size != 0) {
                            // CREATOR here is this same object, so nested children are read
                            // depth-first in the order they were written.
                            list.add(CREATOR.createFromParcel(`in`))
                            size--
                        }
                    } else {
                        list = null
                    }
                    // Arguments go in constructor order, which matches the order of the reads
                    // above.
                    return SubCategory(id, lastModified, name, url, cssClassName, query, subText, callType, list)
                }

                override fun newArray(size: Int): Array<SubCategory?> {
                    return arrayOfNulls<SubCategory>(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCategoriesResponse?> = object : Parcelable.Creator<GetCategoriesResponse?> {
            override fun createFromParcel(`in`: Parcel): GetCategoriesResponse? {
                // Consumes only the marker int; the new instance's response stays null.
                return if (`in`.readInt() != 0) GetCategoriesResponse() else null
            }

            override fun newArray(size: Int): Array<GetCategoriesResponse?> {
                return arrayOfNulls<GetCategoriesResponse>(size)
            }
        }
    }
}
