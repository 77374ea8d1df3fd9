/*
 * Models the JSON reply that carries a list of addresses, and lets its nested records travel
 * through Android Parcels. Gson fills response with a Response holding a list of Address records,
 * and each Address embeds one Country. Parceling runs top-down: Response writes the list size and
 * then each Address in turn, and each Address writes its fields with its Country inline. Every
 * CREATOR reads the same slots back in the same order. The outer GetAddressesResponse writes only
 * a presence marker, so unparceling it gives a fresh instance whose response is the default empty
 * Response.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

class GetAddressesResponse : BaseResponse() {

    @SerializedName("response")
    var response = Response()

    /**
     * Holds the address list. Because every constructor parameter has a default, the class has a
     * no-argument constructor, so a reply without "addresses" still leaves an empty, non-null
     * list.
     */
    class Response(

        @SerializedName("addresses")
        var addresses: MutableList<Address> = mutableListOf()

    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Response> {

                // Reads the count that writeToParcel wrote first, then that many Address records
                // back to back. For example, a count of 2 makes two Address.CREATOR calls, each
                // consuming one full address layout. A count of zero or below leaves the list
                // empty.
                override fun createFromParcel(source: Parcel): Response {
                    val addresses = arrayListOf<Address>()
                    val size = source.readInt()
                    for (i in 0 until size) {
                        addresses.add(Address.CREATOR.createFromParcel(source))
                    }
                    return Response(addresses)
                }

                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls(size)
                }

            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count must come first because Address records carry no end marker, and the
            // reader relies on it to know how many records to consume.
            parcel.writeInt(addresses.size)
            addresses.forEach {
                // Each address writes straight into the same parcel with flags 0, matching the
                // direct Address.CREATOR calls on the reading side.
                it.writeToParcel(parcel, 0)
            }
        }

    }

    /**
     * One address as the server sends it. When a field is absent from the JSON or left out of a
     * constructor call, billingAddressType becomes "INDIVIDUAL", the other strings become empty
     * and the three flags become false.
     */
    class Address(

        @SerializedName("addressTitle")
        var addressTitle: String = "",

        @SerializedName("billingAddressType")
        var billingAddressType: String = "INDIVIDUAL",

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

        @SerializedName("nationalIdentityNumber")
        var nationalIdentityNumber: String = "",

        @SerializedName("phone")
        var phone: String = "",

        @SerializedName("postalCode")
        var postalCode: String = "",

        @SerializedName("shippingAddress")
        var shippingAddress: Boolean = false,

        @SerializedName("town")
        var town: String = "",

        @SerializedName("townName")
        var townName: String = "",

        @SerializedName("visibleInAddressBook")
        var visibleInAddressBook: Boolean = false,

        @SerializedName("corporateTitle")
        var corporateTitle: String = "",

        @SerializedName("corporateTaxOffice")
        var corporateTaxOffice: String = "",

        @SerializedName("corporateTaxNo")
        var corporateTaxNo: String = ""
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Address> {

                // Arguments are read by position and must follow writeToParcel's order: four
                // strings, the Country record, defaultAddress, ten strings, shippingAddress, two
                // strings, visibleInAddressBook, then three strings. Booleans travel as ints, and
                // any nonzero value reads as true. A null string slot reads back as "".
                override fun createFromParcel(source: Parcel): Address {
                    return Address(
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: "",
                        Country.CREATOR.createFromParcel(source),
                        0 != source.readInt(),
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: "",
                        0 != source.readInt(),
                        source.readString() ?: "",
                        source.readString() ?: "",
                        0 != source.readInt(),
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readString() ?: ""
                    )
                }

                override fun newArray(size: Int): Array<Address?> {
                    return arrayOfNulls(size)
                }

            }

        }

        override fun describeContents(): Int {
            return 0
        }

        // Must stay in step with the reading order described above. Adding, removing or reordering
        // a field here without the same change in createFromParcel shifts every later read, so
        // values land in the wrong properties or reads run past the record.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(addressTitle)
            parcel.writeString(billingAddressType)
            parcel.writeString(city)
            parcel.writeString(cityName)
            // Country writes its two strings inline with no marker, which is why the reader calls
            // Country.CREATOR directly at the fifth slot instead of reading a flag first.
            country.writeToParcel(parcel, 0)
            parcel.writeInt((if (defaultAddress) 1 else 0))
            parcel.writeString(district)
            parcel.writeString(districtName)
            parcel.writeString(firstName)
            parcel.writeString(formattedAddress)
            parcel.writeString(id)
            parcel.writeString(lastName)
            parcel.writeString(line1)
            parcel.writeString(nationalIdentityNumber)
            parcel.writeString(phone)
            parcel.writeString(postalCode)
            parcel.writeInt((if (shippingAddress) 1 else 0))
            parcel.writeString(town)
            parcel.writeString(townName)
            parcel.writeInt((if (visibleInAddressBook) 1 else 0))
            parcel.writeString(corporateTitle)
            parcel.writeString(corporateTaxOffice)
            parcel.writeString(corporateTaxNo)
        }

    }

    /**
     * The country embedded in each address. isocode defaults to "TR" when the JSON omits it.
     */
    class Country(

        @SerializedName("isocode")
        var isocode: String = "TR",

        @SerializedName("name")
        var name: String = ""

    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Country> {

                // Reads isocode and then name, the order writeToParcel uses. A null slot becomes
                // an empty string, not the "TR" default.
                override fun createFromParcel(source: Parcel): Country {
                    return Country(
                        source.readString() ?: "",
                        source.readString() ?: ""
                    )
                }

                override fun newArray(size: Int): Array<Country?> {
                    return arrayOfNulls(size)
                }

            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(isocode)
            parcel.writeString(name)
        }

    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GetAddressesResponse> {

            // Reads only the marker int. A nonzero value gives a new instance with a default empty
            // Response, and zero gives null. No address data is read here.
            override fun createFromParcel(source: Parcel): GetAddressesResponse? {
                return with(source) { if (0 != readInt()) GetAddressesResponse() else null }
            }

            override fun newArray(size: Int): Array<GetAddressesResponse?> {
                return arrayOfNulls(size)
            }

        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only the marker that CREATOR checks. The response is not written, so nothing
        // after this int belongs to this object.
        parcel.writeInt(1)
    }

}
