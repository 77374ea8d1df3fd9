/*
 * Models the JSON reply to a search for a product's stock across the stores of a city, mapped by
 * Gson through the SerializedName keys, and lets the whole object tree travel in Android Parcels.
 * The outer response writes a marker int and then a Response. Response writes the four bound
 * doubles, the product, the source coordinates and a counted list of StoreItem. Each StoreItem in
 * turn writes its Address, GeoPoint, OpeningHours, images and StockInfo. Every CREATOR reads
 * fields in exactly the order its writeToParcel wrote them, and each list goes as a count followed
 * by that many items.
 */
package com.obvevex.teknosa.model.api.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * A round trip through CREATOR yields a new instance holding the written Response.
 */
class SearchProductStockByCityResponse : BaseResponse() {

    /**
     * Starts as an empty Response, so an instance built by the no-argument constructor never
     * begins with a null response.
     */
    @SerializedName("response")
    var response: Response = Response()

    // A presence marker is parcelled, then the response.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1 must come first because createFromParcel reads this int before any Response field.
        parcel.writeInt(1)
        // The caller's flags pass straight through here, while Response and the nested types pass
        // 0 to their own children.
        response.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchProductStockByCityResponse> =

            object : Parcelable.Creator<SearchProductStockByCityResponse> {
                override fun createFromParcel(parcelIn: Parcel): SearchProductStockByCityResponse? {
                    // Any nonzero marker gives an instance with the written response and zero gives
                    // null; writeToParcel always writes 1, so a parcel written here never reads
                    // back as null.
                    return if (parcelIn.readInt() != 0) SearchProductStockByCityResponse().apply {
                        // Reading continues right after the marker, at the point where
                        // writeToParcel began the Response fields.
                        response = Response.CREATOR.createFromParcel(parcelIn)
                    } else null
                }

                override fun newArray(size: Int): Array<SearchProductStockByCityResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Holds a bounding box, a search origin, the product and the stores found; each coordinate is
     * a plain double that stays 0.0 unless JSON or a parcel sets it.
     */
    @SuppressLint("ParcelCreator")
    class Response(
        @SerializedName("boundEastLongitude") var boundEastLongitude: Double = 0.0,
        @SerializedName("boundNorthLatitude") var boundNorthLatitude: Double = 0.0,
        @SerializedName("boundSouthLatitude") var boundSouthLatitude: Double = 0.0,
        @SerializedName("boundWestLongitude") var boundWestLongitude: Double = 0.0,
        @SerializedName("product") var product: GetProductByCodeResponse = GetProductByCodeResponse(),
        @SerializedName("sourceLatitude") var sourceLatitude: Double = 0.0,
        @SerializedName("sourceLongitude") var sourceLongitude: Double = 0.0,
        @SerializedName("stores") var stores: MutableList<StoreItem> = arrayListOf()
    ) : Parcelable {
        /**
         * The write order is east, north, south, west, product, source latitude, source longitude,
         * store count, stores. Parcel fields carry no names, so the CREATOR must read in this same
         * order. Swapping two doubles on one side would quietly swap their values instead of
         * failing.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(boundEastLongitude)
            parcel.writeDouble(boundNorthLatitude)
            parcel.writeDouble(boundSouthLatitude)
            parcel.writeDouble(boundWestLongitude)
            // The product is written inline by its own writeToParcel. Reading it back relies on
            // GetProductByCodeResponse.CREATOR consuming exactly what is written here, or every
            // later field shifts.
            product.writeToParcel(parcel, 0)
            parcel.writeDouble(sourceLatitude)
            parcel.writeDouble(sourceLongitude)
            // The count precedes the items so the reader knows how many StoreItem records follow;
            // an empty list writes just 0.
            parcel.writeInt(stores.size)
            stores.forEach { it.writeToParcel(parcel, 0) }
        }

        /**
         * Returning 0 declares that no file descriptors are inside the parcelled data.
         */
        override fun describeContents(): Int {
            return 0;
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> =

                object : Parcelable.Creator<Response> {
                    override fun createFromParcel(parcelIn: Parcel): Response {

                        // Named arguments are evaluated in the order they appear at the call site,
                        // which here matches the order of writeToParcel.
                        return Response(
                            boundEastLongitude = parcelIn.readDouble(),
                            boundNorthLatitude = parcelIn.readDouble(),
                            boundSouthLatitude = parcelIn.readDouble(),
                            boundWestLongitude = parcelIn.readDouble(),
                            product = GetProductByCodeResponse.CREATOR.createFromParcel(parcelIn),
                            sourceLatitude = parcelIn.readDouble(),
                            sourceLongitude = parcelIn.readDouble(),
                            stores = mutableListOf<StoreItem>().apply {
                                // readInt yields the store count, and repeat reads that many
                                // records. With 3, three StoreItem records are read in turn. With
                                // 0, or a negative number, the loop runs no times and the list
                                // stays empty.
                                repeat(parcelIn.readInt()) {
                                    add(StoreItem.CREATOR.createFromParcel(parcelIn))
                                }
                            }

                        )
                    }

                    override fun newArray(size: Int): Array<Response?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Holds one store with its address, location, hours, images and stock. selected has no
     * SerializedName and is parcelled last as an int.
     */
    @SuppressLint("ParcelCreator")
    class StoreItem(
        @SerializedName("address") var address: Address = Address(),
        @SerializedName("displayName") var displayName: String = "",
        @SerializedName("formattedDistance") var formattedDistance: String = "",
        @SerializedName("geoPoint") var geoPoint: GeoPoint = GeoPoint(),
        @SerializedName("name") var name: String = "",
        @SerializedName("openingHours") var openingHours: OpeningHours = OpeningHours(),
        @SerializedName("storeImages") var storeImages: MutableList<GetProductByCodeResponse.Image> = arrayListOf(),
        @SerializedName("stockInfo") var stockInfo: StockInfo = StockInfo(),
        var selected: Boolean = false
    ) : Parcelable {
        /**
         * Nested objects are written inline through their own writeToParcel with flags 0, not
         * through writeParcelable. No class name is stored, so the reader must call the matching
         * CREATOR at the same spot.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            address.writeToParcel(parcel, 0)
            parcel.writeString(displayName)
            parcel.writeString(formattedDistance)
            geoPoint.writeToParcel(parcel, 0)
            parcel.writeString(name)
            openingHours.writeToParcel(parcel, 0)
            // The image count goes before the images, following the same count-then-items layout
            // as the store list.
            parcel.writeInt(storeImages.size)
            storeImages.forEach { it.writeToParcel(parcel, 0) }
            stockInfo.writeToParcel(parcel, 0)
            // The Boolean goes out as 1 or 0, and the reader treats any nonzero int as true.
            parcel.writeInt(if (selected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StoreItem> =

                object : Parcelable.Creator<StoreItem> {
                    override fun createFromParcel(parcelIn: Parcel): StoreItem {
                        // Each readString() ?: "" turns a null string back into an empty one, so
                        // the non-null String properties cannot receive null from a parcel.
                        return StoreItem(
                            address = Address.CREATOR.createFromParcel(parcelIn),
                            displayName = parcelIn.readString() ?: "",
                            formattedDistance = parcelIn.readString() ?: "",
                            geoPoint = GeoPoint.CREATOR.createFromParcel(parcelIn),
                            name = parcelIn.readString() ?: "",
                            openingHours = OpeningHours.CREATOR.createFromParcel(parcelIn),
                            storeImages = mutableListOf<GetProductByCodeResponse.Image>().apply {
                                // Reads the image count, then that many Image records through the
                                // Image CREATOR, mirroring the two steps of writeToParcel.
                                repeat(parcelIn.readInt()){
                                    add(GetProductByCodeResponse.Image.CREATOR.createFromParcel(parcelIn))
                                }
                            },
                            stockInfo = StockInfo.CREATOR.createFromParcel(parcelIn),
                            selected = parcelIn.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<StoreItem?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * phone is the only nullable property; every other string defaults to empty.
     */
    @SuppressLint("ParcelCreator")
    class Address(
        @SerializedName("city") var city: String = "",
        @SerializedName("cityName") var cityName: String = "",
        @SerializedName("district") var district: String = "",
        @SerializedName("districtName") var districtName: String = "",
        @SerializedName("id") var id: String = "",
        @SerializedName("line1") var line1: String = "",
        @SerializedName("phone") var phone: String? = null,
        @SerializedName("town") var town: String = "",
        @SerializedName("townName") var townName: String = "",
        @SerializedName("formattedAddress") var formattedAddress: String = ""
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(city)
            parcel.writeString(cityName)
            parcel.writeString(district)
            parcel.writeString(districtName)
            parcel.writeString(id)
            parcel.writeString(line1)
            // Parcel.writeString accepts null, and on reading phone stays null instead of being
            // replaced with an empty string.
            parcel.writeString(phone)
            parcel.writeString(town)
            parcel.writeString(townName)
            parcel.writeString(formattedAddress)
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Address> =

                object : Parcelable.Creator<Address> {
                    override fun createFromParcel(parcelIn: Parcel): Address {

                        // Ten strings come back in the written order: city, cityName, district,
                        // districtName, id, line1, phone, town, townName, formattedAddress.
                        return Address(
                            city = parcelIn.readString() ?: "",
                            cityName = parcelIn.readString() ?: "",
                            district = parcelIn.readString() ?: "",
                            districtName = parcelIn.readString() ?: "",
                            id = parcelIn.readString() ?: "",
                            line1 = parcelIn.readString() ?: "",
                            phone = parcelIn.readString(),
                            town = parcelIn.readString() ?: "",
                            townName = parcelIn.readString() ?: "",
                            formattedAddress = parcelIn.readString() ?: ""
                        )
                    }

                    override fun newArray(size: Int): Array<Address?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Holds a latitude and longitude pair, parcelled as two doubles with latitude first.
     */
    @SuppressLint("ParcelCreator")
    class GeoPoint(
        @SerializedName("latitude") var latitude: Double = 0.0,
        @SerializedName("longitude") var longitude: Double = 0.0
    ) :
        Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GeoPoint> =

                object : Parcelable.Creator<GeoPoint> {
                    override fun createFromParcel(parcelIn: Parcel): GeoPoint {
                        return GeoPoint(
                            latitude = parcelIn.readDouble(),
                            longitude = parcelIn.readDouble(),
                        )
                    }

                    override fun newArray(size: Int): Array<GeoPoint?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * openinAndClosingTime and isClosed carry no SerializedName and are parcelled after the two
     * lists.
     */
    @SuppressLint("ParcelCreator")
    class OpeningHours(
        @SerializedName("code") var code: String = "",
        @SerializedName("specialDayOpeningList") var specialDayOpeningList: MutableList<SpecialDayOpeningItem> = arrayListOf(),
        @SerializedName("weekDayOpeningList") var weekDayOpeningList: MutableList<WeekDayOpeningItem> = arrayListOf(),
        var openinAndClosingTime : String = "",
        var isClosed : Boolean = false

        ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            // The special-day list is written inline, count first, with each entry's own
            // writeToParcel.
            parcel.writeInt(specialDayOpeningList.size)
            specialDayOpeningList.forEach { it.writeToParcel(parcel, 0) }
            parcel.writeInt(weekDayOpeningList.size)
            // Unlike the other lists, each week-day entry goes through writeParcelable. That call
            // stores the entry's class name ahead of its fields, so the reader can rebuild it by
            // that name.
            weekDayOpeningList.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeString(openinAndClosingTime)
            // isClosed is written last as 1 or 0, after the closing-time string.
            parcel.writeInt(if (isClosed) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpeningHours> =

                object : Parcelable.Creator<OpeningHours> {
                    override fun createFromParcel(parcelIn: Parcel): OpeningHours {

                        return OpeningHours(
                            code = parcelIn.readString() ?: "",
                            specialDayOpeningList = mutableListOf<SpecialDayOpeningItem>().apply {
                                repeat(parcelIn.readInt()){
                                    add(SpecialDayOpeningItem.CREATOR.createFromParcel(parcelIn))
                                }
                            },
                            weekDayOpeningList = mutableListOf<WeekDayOpeningItem>().apply {
                                repeat(parcelIn.readInt()){
                                    // readParcelable finds the class from the stored name through
                                    // this class loader and builds the entry with that class's
                                    // CREATOR. The !! throws if readParcelable returns null.
                                    add(parcelIn.readParcelable(OpeningHours::class.java.classLoader)!!)
                                }
                            },
                            openinAndClosingTime = parcelIn.readString() ?: "",
                            isClosed = parcelIn.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<OpeningHours?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }

    /**
     * Holds one week day with its closing and opening Time and a closed flag. The class is open so
     * SpecialDayOpeningItem can extend it.
     */
    @SuppressLint("ParcelCreator")
    open class WeekDayOpeningItem(
        @SerializedName("closingTime") var closingTime: Time = Time(),
        @SerializedName("openingTime") var openingTime: Time = Time(),
        @SerializedName("closed") var closed: Boolean = false,
        @SerializedName("weekDay") var weekDay: String = ""
    ) : Parcelable {
        /**
         * closingTime is written before openingTime, and the CREATOR reads them back in that same
         * order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            closingTime.writeToParcel(parcel, 0)
            openingTime.writeToParcel(parcel, 0)
            parcel.writeInt(if (closed) 1 else 0)
            parcel.writeString(weekDay)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WeekDayOpeningItem> =

                object : Parcelable.Creator<WeekDayOpeningItem> {
                    // Reads two Time records, then the closed int, then the weekDay string,
                    // matching writeToParcel.
                    override fun createFromParcel(parcelIn: Parcel): WeekDayOpeningItem {

                        return WeekDayOpeningItem(
                            closingTime = Time.CREATOR.createFromParcel(parcelIn),
                            openingTime = Time.CREATOR.createFromParcel(parcelIn),
                            closed = parcelIn.readInt() != 0,
                            weekDay = parcelIn.readString() ?: "",
                        )
                    }

                    override fun newArray(size: Int): Array<WeekDayOpeningItem?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Extends WeekDayOpeningItem through its default constructor, so it also carries closingTime,
     * openingTime, closed and weekDay.
     */
    @SuppressLint("ParcelCreator")
    class SpecialDayOpeningItem(
        @SerializedName("comment") var comment: String = "",
        @SerializedName("date") var date: String = "",
        @SerializedName("formattedDate") var formattedDate: String = "",
        @SerializedName("name") var name: String = ""
    ) : WeekDayOpeningItem() {

        /**
         * Only the four strings of this class are written; the inherited fields are not. After a
         * round trip through this CREATOR, the inherited fields hold their superclass defaults.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(comment)
            parcel.writeString(date)
            parcel.writeString(formattedDate)
            parcel.writeString(name)
        }


        /**
         * This CREATOR is a separate static field on SpecialDayOpeningItem. OpeningHours calls it
         * directly when reading the special-day list.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SpecialDayOpeningItem> =

                object : Parcelable.Creator<SpecialDayOpeningItem> {
                    override fun createFromParcel(parcelIn: Parcel): SpecialDayOpeningItem {

                        // Reads comment, date, formattedDate and name in the written order, each
                        // null string becoming empty.
                        return SpecialDayOpeningItem(
                            comment = parcelIn.readString() ?: "",
                            date = parcelIn.readString() ?: "",
                            formattedDate = parcelIn.readString() ?: "",
                            name = parcelIn.readString() ?: ""
                        )
                    }

                    override fun newArray(size: Int): Array<SpecialDayOpeningItem?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Holds formattedHour text plus the numeric hour and minute, parcelled as a string and then
     * two ints.
     */
    @SuppressLint("ParcelCreator")
    class Time(
        @SerializedName("formattedHour") var formattedHour: String = "",
        @SerializedName("hour") var hour: Int = 0,
        @SerializedName("minute") var minute: Int = 0
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(formattedHour)
            parcel.writeInt(hour)
            parcel.writeInt(minute)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Time> =

                object : Parcelable.Creator<Time> {
                    // Reads the string, then hour, then minute; swapping the two int reads would
                    // swap hour and minute without any error.
                    override fun createFromParcel(parcelIn: Parcel): Time {

                        return Time(
                            formattedHour = parcelIn.readString() ?: "",
                            hour = parcelIn.readInt(),
                            minute = parcelIn.readInt()
                        )
                    }

                    override fun newArray(size: Int): Array<Time?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Holds a numeric stock level and its status text, which default to 0 and an empty string.
     */
    @SuppressLint("ParcelCreator")
    class StockInfo(
        @SerializedName("stockLevel") var stockLevel: Int = 0,
        @SerializedName("stockLevelStatus") var stockLevelStatus: String = ""
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The int goes before the string, and the CREATOR reads them back in that order.
            parcel.writeInt(stockLevel)
            parcel.writeString(stockLevelStatus)
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StockInfo> =

                object : Parcelable.Creator<StockInfo> {
                    override fun createFromParcel(parcelIn: Parcel): StockInfo {

                        // A null status string read from the parcel becomes empty, while
                        // stockLevel is taken as written.
                        return StockInfo(
                            stockLevel = parcelIn.readInt(),
                            stockLevelStatus = parcelIn.readString() ?: "",
                        )
                    }

                    override fun newArray(size: Int): Array<StockInfo?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
