/*
 * Maps the home screen JSON onto nested Gson models: a bottom banner, top-level categories whose
 * subcategories nest recursively, slider banners, and error and status fields. Each banner holds a
 * phone image, a tablet image and an Action. When Gson builds these objects through their no-arg
 * constructors, any key missing from the JSON keeps the initializer value shown. Every class
 * writes only a marker int to a parcel, so a read yields a default instance and carries no
 * content.
 */
package com.obvevex.teknosa.model.api.response

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse
import com.obvevex.teknosa.model.api.Errors

class GetHomeResponse : BaseResponse() {

    @SerializedName("response")
    var response: Response? = null


    class Response : Parcelable {

        @SerializedName("bottomBanner")
        var bottomBanner: BottomBanner? = null

        @SerializedName("categoryHierarchyWsDTOList")
        var categoryHierarchyWsDTOList: List<CategoryHierarchyWsDTOList> = listOf()

        /**
         * The JSON key is "sliders", but the entries reuse the BottomBanner shape. Each slider
         * therefore carries the same image, tablet image, action and date fields as a banner.
         */
        @SerializedName("sliders")
        var homeSliderDTOList: List<BottomBanner> = arrayListOf()

        /**
         * Starts empty rather than null, so an absent key leaves an empty list that can be
         * iterated without a null check.
         */
        @SerializedName("errors")
        var errors: List<Errors> = listOf()

        @SerializedName("status")
        var status: String? = null

        @SerializedName("statusDetail")
        var statusDetail: String? = null

        @SerializedName("statusDetailMessage")
        var statusDetailMessage: String? = null


        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the same single marker as every class in this file; none of the status, error or
         * list fields enter the parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(p: Parcel): Response? {
                return if (p.readInt() != 0) Response() else null
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }

    class CategoryHierarchyWsDTOList : Parcelable {

        /**
         * Nullable, unlike the other fields here, so a category without a "subcategories" key
         * yields null rather than an empty list.
         */
        @SerializedName("subcategories")
        var subcategories: List<SubCategory>? = null

        @SerializedName("id")
        var id: String = ""

        @SerializedName("name")
        var name: String = ""

        @SerializedName("url")
        var url: String = ""

        @SerializedName("cssClassName")
        var cssClassName: String = ""

        @SerializedName("query")
        var query: String = ""

        @SerializedName("subText")
        var subText: String = ""


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<CategoryHierarchyWsDTOList> {
            override fun createFromParcel(p: Parcel): CategoryHierarchyWsDTOList? {
                return if (p.readInt() != 0) CategoryHierarchyWsDTOList() else null
            }

            override fun newArray(size: Int): Array<CategoryHierarchyWsDTOList?> {
                return arrayOfNulls(size)
            }
        }
    }

    class SubCategory : Parcelable {
        @SerializedName("id")
        var id: String? = null


        @SerializedName("url")
        var url: String? = null

        @SerializedName("query")
        var query: String? = null

        @SerializedName("name")
        var name: String? = null


        /**
         * This field is recursive: each SubCategory may hold its own list under "subCategories",
         * with a capital C unlike the top-level "subcategories" key. It stays null when that key
         * is absent.
         */
        @SerializedName("subCategories")
        var subCatogeries: List<SubCategory>? = null


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<SubCategory> {
            override fun createFromParcel(p: Parcel): SubCategory? {
                return if (p.readInt() != 0) SubCategory() else null
            }

            override fun newArray(size: Int): Array<SubCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    class BottomBanner : Parcelable {


        @SerializedName("image")
        var image: Image = Image()

        @SerializedName("tabletImage")
        var tabletImage: Image = Image()


        @SerializedName("action")
        var action: Action = Action()

        @SerializedName("name")
        var name: String = ""

        @SerializedName("code")
        var code: String = ""


        /**
         * Defaults to true, so a banner whose JSON omits "active" counts as active.
         */
        @SerializedName("active")
        var active: Boolean = true

        /**
         * Start and end dates are kept as raw strings; no date parsing happens in this class.
         */
        @SerializedName("startDate")
        var startDate: String = ""

        @SerializedName("endDate")
        var endDate: String = ""


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<BottomBanner> {
            override fun createFromParcel(p: Parcel): BottomBanner? {
                return if (p.readInt() != 0) BottomBanner() else null
            }

            override fun newArray(size: Int): Array<BottomBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Image : Parcelable {

        @Transient var bitmap: Bitmap? = null

        @SerializedName("width")
        var width: Int = 0

        @SerializedName("format")
        var format: String = ""

        @SerializedName("url")
        var url: String = ""

        @SerializedName("altText")
        var altText: String = ""

        @SerializedName("imageType")
        var imageType: String = ""

        @SerializedName("galleryIndex")
        var galleryIndex: String = ""

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(p: Parcel): Image? {
                // Zero gives null; any other int gives a new Image with width 0 and all strings
                // empty.
                return if (p.readInt() != 0) Image() else null
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Action : Parcelable {

        @SerializedName("id")
        var id: String= ""

        @SerializedName("title")
        var title: String = ""

        @SerializedName("type")
        var type: String= ""

        /**
         * page and pageSize are nullable Ints, unlike the other fields, so a missing value is null
         * rather than 0 and can be told apart from a real zero.
         */
        @SerializedName("page")
        var page: Int? = null

        @SerializedName("pageSize")
        var pageSize: Int?= null

        @SerializedName("externalSiteUrl")
        var externalSiteUrl: String= ""

        @SerializedName("query")
        var query: String= ""



        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(p: Parcel): Action? {
                return if (p.readInt() != 0) Action() else null
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * As in the nested classes, only the marker 1 is written. On that output the outer
     * createFromParcel always takes the nonzero branch and returns a fresh GetHomeResponse with
     * response null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }


    companion object CREATOR : Parcelable.Creator<GetHomeResponse> {
        override fun createFromParcel(parcel: Parcel): GetHomeResponse? {
            return if (parcel.readInt() != 0) GetHomeResponse() else null
        }

        override fun newArray(size: Int): Array<GetHomeResponse?> {
            return arrayOfNulls(size)
        }
    }

}
