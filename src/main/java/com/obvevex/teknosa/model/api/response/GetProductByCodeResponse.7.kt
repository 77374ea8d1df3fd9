package com.obvevex.teknosa.model.api.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only primary-constructor properties, and this class declares none of its own.
 */
@Parcelize
class GetProductByCodeResponse : BaseResponse() {

    /**
     * Every parameter has a default, so Gson can use the generated no-arg constructor; keys
     * missing from the JSON keep "" or false.
     */
    @Parcelize
    data class DefaultAddress(
        @SerializedName("addressTitle")
        var addressTitle: String = "",
        @SerializedName("billingAddressType")
        var billingAddressType: String = "",
        @SerializedName("city")
        var city: String = "",
        @SerializedName("cityName")
        var cityName: String = "",
        @SerializedName("country")
        var country: Country = Country(),
        @SerializedName("defaultAddress")
        var defaultAddress: Boolean = false,
        @SerializedName("district")
        var district: String = "",
        @SerializedName("districtName")
        var districtName: String = "",
        @SerializedName("firstName")
        var firstName: String = "",
        @SerializedName("formattedAddress")
        var formattedAddress: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("lastName")
        var lastName: String = "",
        @SerializedName("line1")
        var line1: String = "",
        @SerializedName("line2")
        var line2: String = "",
        @SerializedName("nationalIdentityNumber")
        var nationalIdentityNumber: String = "",
        @SerializedName("phone")
        var phone: String = "",
        @SerializedName("postalCode")
        var postalCode: String = "",
        @SerializedName("region")
        var region: Region = Region(),
        @SerializedName("shippingAddress")
        var shippingAddress: Boolean = false,
        @SerializedName("town")
        var town: String = "",
        @SerializedName("townName")
        var townName: String = "",
        @SerializedName("visibleInAddressBook")
        var visibleInAddressBook: Boolean = false,
        @SerializedName("title")
        var title: String = "",
        @SerializedName("titleCode")
        var titleCode: String = "",
    ) : Parcelable

    /**
     * Country is parceled inside DefaultAddress, so it must be Parcelable too. A missing "isocode"
     * key stays "TR".
     */
    @Parcelize
    data class Country(
        @SerializedName("isocode")
        var isocode: String = "TR",
        @SerializedName("name")
        var name: String = ""
    ) : Parcelable

    /**
     * A missing "countryIso" stays "TR", while the other codes default to empty strings.
     */
    @Parcelize
    data class Region(
        @SerializedName("countryIso")
        var countryIso: String = "TR",
        @SerializedName("isocode")
        var isocode: String = "",
        @SerializedName("isocodeShort")
        var isocodeShort: String = "",
        @SerializedName("name")
        var name: String = ""
    ) : Parcelable

    /**
     * Each BadgeItem is written with the list, so BadgeItem must itself be parcelable.
     */
    @Parcelize
    data class TypedBadge(
        @SerializedName("badge")
        var badge: List<BadgeItem> = ArrayList(),
        @SerializedName("imageUrl")
        var imageUrl: String = "",
        @SerializedName("type")
        var type: String = ""
    ) : Parcelable
}
