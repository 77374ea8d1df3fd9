/*
 * Holds a store-search result that Gson fills from JSON through the @SerializedName keys, and lets
 * it travel through Android Parcels. GetStoresResponse wraps one Response. That Response carries
 * map bounds, source coordinates, location text, pagination and a list of StoreItem, and each
 * StoreItem nests Address (with Country), GeoPoint and OpeningHours, which in turn nests
 * DayOpeningItem and Time. Each writeToParcel writes fields in a fixed order, and the matching
 * CREATOR reads them back in exactly that order. Adding, removing or reordering a field therefore
 * means changing both sides the same way, or every later read lands on the wrong bytes.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.obvevex.teknosa.model.api.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The parcel layout of the outer object is two ints (presence, then response presence) followed by
 * the Response bytes when present.
 */
class GetStoresResponse : BaseResponse() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetStoresResponse> {
            // Reads back the presence marker. A non-zero marker gives a GetStoresResponse
            // holding the written response, and 0 gives null.
            override fun createFromParcel(source: Parcel): GetStoresResponse? =
                if (source.readInt() != 0) GetStoresResponse().apply {
                    // A 1 here hands the rest of the parcel to Response.CREATOR, which consumes
                    // exactly the bytes Response.writeToParcel produced.
                    response = if (source.readInt() == 0) null else Response.CREATOR.createFromParcel(source)
                } else null
            // Returns an array of the requested length filled with nulls, as Parcelable.Creator
            // expects.
            override fun newArray(size: Int) = arrayOfNulls<GetStoresResponse>(size)
        }
    }

    /**
     * Stays null when nothing is assigned, and that null case is encoded as a 0 marker in
     * writeToParcel.
     */
    @SerializedName("response")
    var response: Response? = null

    /**
     * Coordinates are nullable Doubles, each written behind its own marker. Pagination is non-null
     * with a default instance, so it is always written and read without a marker.
     */
    class Response(
        @SerializedName("boundEastLongitude")
        var boundEastLongitude: Double? = null,
        @SerializedName("boundNorthLatitude")
        var boundNorthLatitude: Double? = null,
        @SerializedName("boundSouthLatitude")
        var boundSouthLatitude: Double? = null,
        @SerializedName("boundWestLongitude")
        var boundWestLongitude: Double? = null,
        @SerializedName("locationText")
        var locationText: String? = null,
        @SerializedName("pagination")
        var pagination: SearchProductsByTypeResponse.Pagination = SearchProductsByTypeResponse.Pagination(),
        @SerializedName("sourceLatitude")
        var sourceLatitude: Double? = null,
        @SerializedName("sourceLongitude")
        var sourceLongitude: Double? = null,
        @SerializedName("stores")
        var stores: List<StoreItem>? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Response> {
                // Arguments are read in the order writeToParcel writes them: four bounds,
                // locationText, pagination, sourceLatitude, sourceLongitude, stores. Each Double
                // check consumes one marker int and reads the double only on a non-zero marker.
                // For example, a null sourceLatitude leaves just a 0, so the next readInt is
                // already the sourceLongitude marker.
                override fun createFromParcel(parcel: Parcel): Response = Response(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    SearchProductsByTypeResponse.Pagination.CREATOR.createFromParcel(parcel) as SearchProductsByTypeResponse.Pagination,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else mutableListOf<StoreItem>().apply {
                        // The count follows the list marker, and the loop calls StoreItem.CREATOR
                        // that many times. A count of 3 reads three items; a count of 0 gives an
                        // empty list, which stays distinct from a null list (marker 0).
                        var size = parcel.readInt()
                        while(size != 0) {
                            add(StoreItem.CREATOR.createFromParcel(parcel))
                            size--
                        }
                    }
                )
                override fun newArray(size: Int) = arrayOfNulls<Response>(size)
            }
        }

        /**
         * Returns 0, declaring that the flattened form contains no special objects such as file
         * descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each nullable Double is written as int 1 followed by the double, or as a single int 0.
         * For example, boundEastLongitude = 29.0 writes 1, 29.0, while null writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                if(boundEastLongitude != null) {
                    writeInt(1)
                    writeDouble(boundEastLongitude!!)
                }else{
                    writeInt(0)
                }
                if(boundNorthLatitude != null) {
                    writeInt(1)
                    writeDouble(boundNorthLatitude!!)
                }else{
                    writeInt(0)
                }
                if(boundSouthLatitude != null) {
                    writeInt(1)
                    writeDouble(boundSouthLatitude!!)
                }else{
                    writeInt(0)
                }
                if(boundWestLongitude != null) {
                    writeInt(1)
                    writeDouble(boundWestLongitude!!)
                }else{
                    writeInt(0)
                }
                // writeString records a null string itself, so strings need no separate marker;
                // readString on the other side returns the null.
                writeString(locationText)
                // Pagination has no marker because it can never be null here. Its own writer must
                // stay in step with the Pagination.CREATOR call at the same position in
                // createFromParcel.
                pagination.writeToParcel(parcel, 0)
                if(sourceLatitude != null) {
                    writeInt(1)
                    writeDouble(sourceLatitude!!)
                }else{
                    writeInt(0)
                }
                if(sourceLongitude != null) {
                    writeInt(1)
                    writeDouble(sourceLongitude!!)
                }else{
                    writeInt(0)
                }
                // A list is written as marker 1, element count, then each element's own bytes; a
                // null list writes only 0.
                if(stores != null) {
                    writeInt(1)
                    writeInt(stores!!.size)
                    stores!!.forEach {
                        it.writeToParcel(parcel,0)
                    }
                }else{
                    writeInt(0)
                }
            }
        }
    }

    // A presence marker is written, then the response behind its own 1/0 marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The leading 1 is the value the outer createFromParcel checks first; without it, that
        // read would consume the response marker instead.
        parcel.writeInt(1)
        // let returns Unit, which is non-null, so the elvis branch runs only when response itself
        // is null. This yields exactly one marker either way.
        response?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * One store entry. Its nested objects are optional and parceled behind markers; its strings
     * are parceled directly.
     */
    class StoreItem(
        @SerializedName("address")
        var address: Address? = null,
        @SerializedName("displayName")
        var displayName: String? = null,
        @SerializedName("formattedDistance")
        var formattedDistance: String? = null,
        @SerializedName("geoPoint")
        var geoPoint: GeoPoint? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("openingHours")
        var openingHours: OpeningHours? = null,
        @SerializedName("url")
        var url: String? = null
    ):Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StoreItem> {
                // Order mirrors writeToParcel: address, displayName, formattedDistance, geoPoint,
                // name, openingHours, url. Each nested object is read by its own CREATOR only
                // after a non-zero marker.
                override fun createFromParcel(parcel: Parcel): StoreItem = StoreItem(
                    if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else GeoPoint.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else OpeningHours.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<StoreItem?>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Strings and marked nested objects are interleaved in declaration order, and that order
         * is the contract with createFromParcel above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                // The same let/elvis pattern used throughout writes marker 1 plus the nested
                // bytes, or 0 alone when the value is absent.
                address?.let {
                    writeInt(1)
                    it.writeToParcel(parcel,0)
                } ?: writeInt(0)
                writeString(displayName)
                writeString(formattedDistance)
                geoPoint?.let {
                    writeInt(1)
                    it.writeToParcel(parcel,0)
                } ?: writeInt(0)
                writeString(name)
                openingHours?.let {
                    writeInt(1)
                    it.writeToParcel(parcel,0)
                } ?: writeInt(0)
                writeString(url)
            }
        }
    }


    /**
     * Address holds strings, an optional Country, and three optional Booleans; each Boolean is
     * parceled as two ints.
     */
    class Address(
        @SerializedName("city")
        var city: String? = null,
        @SerializedName("cityName")
        var cityName: String? = null,
        @SerializedName("country")
        var country: Country? = null,
        @SerializedName("defaultAddress")
        var defaultAddress: Boolean? = null,
        @SerializedName("district")
        var district: String? = null,
        @SerializedName("districtName")
        var districtName: String? = null,
        @SerializedName("formattedAddress")
        var formattedAddress: String? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("line1")
        var line1: String? = null,
        @SerializedName("phone")
        var phone: String? = null,
        @SerializedName("shippingAddress")
        var shippingAddress: Boolean? = null,
        @SerializedName("town")
        var town: String? = null,
        @SerializedName("townName")
        var townName: String? = null,
        @SerializedName("visibleInAddressBook")
        var visibleInAddressBook: Boolean? = null
    ):Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Address> {
                // Reads mirror writeToParcel field by field. For each Boolean?, the first int is
                // the presence marker and the second is the value, with any non-zero read as true.
                override fun createFromParcel(parcel: Parcel): Address = Address(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<Address>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order is city, cityName, country, defaultAddress, six strings,
         * shippingAddress, town, townName, visibleInAddressBook; createFromParcel depends on
         * exactly this sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(city)
                writeString(cityName)
                country?.let {
                    writeInt(1)
                    it.writeToParcel(parcel,0)
                } ?: writeInt(0)
                // Example: defaultAddress = false writes 1, 0; true writes 1, 1; null writes a
                // single 0. The reader's first 0 therefore yields null without consuming a second
                // int.
                defaultAddress?.let {
                    writeInt(1)
                    writeInt(if(it) 1 else 0)
                } ?: writeInt(0)

                writeString(district)
                writeString(districtName)
                writeString(formattedAddress)
                writeString(id)
                writeString(line1)
                writeString(phone)
                shippingAddress?.let {
                    writeInt(1)
                    writeInt(if(it) 1 else 0)
                } ?: writeInt(0)
                writeString(town)
                writeString(townName)
                visibleInAddressBook?.let {
                    writeInt(1)
                    writeInt(if(it) 1 else 0)
                } ?: writeInt(0)
            }
        }
    }


    /**
     * Latitude and longitude are each optional and parceled independently.
     */
    class GeoPoint(
        @SerializedName("latitude")
        var latitude: Double? = null,
        @SerializedName("longitude")
        var longitude: Double? = null
    ):Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GeoPoint> {
                // Latitude is read before longitude, each as marker then double, matching the
                // write order below.
                override fun createFromParcel(parcel: Parcel): GeoPoint = GeoPoint(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )

                override fun newArray(size: Int) = arrayOfNulls<GeoPoint>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A GeoPoint with only longitude set writes 0, then 1 and the longitude.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                if(latitude != null) {
                    writeInt(1)
                    writeDouble(latitude!!)
                }else{
                    writeInt(0)
                }
                if(longitude != null) {
                    writeInt(1)
                    writeDouble(longitude!!)
                }else{
                    writeInt(0)
                }
            }
        }
    }


    /**
     * Both fields are plain strings, so the parcel form is just two writeString calls with no
     * markers.
     */
    class Country(
        @SerializedName("isocode")
        var isocode: String? = null,
        @SerializedName("name")
        var name: String? = null
    ):Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Country> {
                // isocode must be read before name because that is the order writeToParcel uses.
                override fun createFromParcel(parcel: Parcel): Country = Country(parcel.readString(),parcel.readString())
                override fun newArray(size: Int) = arrayOfNulls<Country>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(isocode)
                writeString(name)
            }
        }
    }


    class OpeningHours(
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("weekDayOpeningList")
        var weekDayOpeningList: List<DayOpeningItem>? = null,
        var openingAndClosingTime: String? = null,
        var isClosed: Boolean? = null
    ):Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OpeningHours> {
                // Reads code, then the marked and counted weekDayOpeningList, then
                // openingAndClosingTime, then isClosed as marker plus value.
                override fun createFromParcel(parcel: Parcel): OpeningHours = OpeningHours(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else mutableListOf<DayOpeningItem>().apply {
                        // The element count follows the list marker. For example, seven weekdays
                        // produce seven DayOpeningItem.CREATOR calls in the order they were
                        // written.
                        var size = parcel.readInt()
                        while(size != 0) {
                            add(DayOpeningItem.CREATOR.createFromParcel(parcel))
                            size--
                        }
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<OpeningHours?>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(code)
                // A list is written as marker, size, then each DayOpeningItem. A null list writes
                // a single 0, so the reader skips the count entirely.
                weekDayOpeningList?.let {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach {
                        it.writeToParcel(parcel,0)
                    }
                } ?: writeInt(0)
                // Written after the list, so its position in the parcel shifts with the number of
                // list elements; the reader stays aligned only because it consumes the same count.
                writeString(openingAndClosingTime)
                isClosed?.let {
                    writeInt(1)
                    writeInt(if(it) 1 else 0)
                } ?: writeInt(0)
            }
        }
    }

    /**
     * One weekday's entry, with optional opening and closing Time objects, an optional closed flag
     * and the weekDay string.
     */
    class DayOpeningItem(
        @SerializedName("closingTime")
        var closingTime: Time? = null,
        @SerializedName("openingTime")
        var openingTime: Time? = null,
        @SerializedName("closed")
        var closed: Boolean? = null,
        @SerializedName("weekDay")
        var weekDay: String? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DayOpeningItem> {
                // Reading order is closingTime, openingTime, closed, weekDay. Closing comes before
                // opening here, matching writeToParcel, even though the declaration lists
                // closingTime first too.
                override fun createFromParcel(parcel: Parcel): DayOpeningItem = DayOpeningItem(
                    if (parcel.readInt() == 0) null else Time.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Time.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<DayOpeningItem?>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each Time is written behind its own marker, and closed uses the two-int Boolean form.
         * For example, a closed day with no times writes 0, 0, 1, 1, then the weekDay string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                closingTime?.let {
                    writeInt(1)
                    it.writeToParcel(parcel,0)
                } ?: writeInt(0)
                openingTime?.let {
                    writeInt(1)
                    it.writeToParcel(parcel,0)
                } ?: writeInt(0)
                closed?.let {
                    writeInt(1)
                    writeInt(if(it) 1 else 0)
                } ?: writeInt(0)
                writeString(weekDay)
            }
        }
    }


    /**
     * A clock time as a preformatted string plus optional numeric hour and minute.
     */
    class Time(
        @SerializedName("formattedHour")
        var formattedHour: String? = null,
        @SerializedName("hour")
        var hour: Int? = null,
        @SerializedName("minute")
        var minute: Int? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Time> {
                // Reads formattedHour, then hour and minute, each as a marker followed by the int
                // when the marker is non-zero.
                override fun createFromParcel(parcel: Parcel): Time = Time(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<Time>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Example: hour = 9 and minute = null write formattedHour, then 1, 9, then 0. That is
         * three ints after the string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(formattedHour)
                if(hour != null) {
                    writeInt(1)
                    writeInt(hour!!)
                }else{
                    writeInt(0)
                }
                if(minute != null) {
                    writeInt(1)
                    writeInt(minute!!)
                }else{
                    writeInt(0)
                }
            }
        }
    }
}
