/*
 * Models a product search result that Gson reads from JSON through the SerializedName keys, and
 * lets the whole object tree travel inside an Android Parcel. Each nested type writes its fields
 * in a fixed order in writeToParcel, and its Creator reads them back in that same order; every
 * list is written as a count followed by that many elements. The outer object writes a marker int
 * and then hands off to Response, which in turn hands off to Query, Facet, Pagination,
 * BreadCrumbs, Product, Sort and SpellingSuggestion. A writer and its reader must always change
 * together, because a Parcel holds no field names and a single misplaced read shifts every value
 * after it.
 */
package com.obvevex.teknosa.model.api.response

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

/**
 * Gson fills this outer object from JSON. In a parcel, this class writes only the response field,
 * after the marker int.
 */
class SearchProductsByTypeResponse : BaseResponse(), Parcelable {

    /**
     * Defaults to an empty Response, so the field is non-null even when Gson has not set it yet.
     */
    @SerializedName("response")
    var response: Response = Response()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The creator below turns this marker into an instance, and a zero marker reads back as
        // null. writeToParcel never writes zero. The response follows the marker.
        parcel.writeInt(1)
        // The response gets the caller's flags, while every nested write below it passes 0.
        response.writeToParcel(parcel, flags)
    }

    /**
     * Must read in exactly the order writeToParcel wrote: the marker first, then the Response
     * record.
     */
    class Creator : Parcelable.Creator<SearchProductsByTypeResponse> {
        /**
         * The marker int is read first, then the response.
         */
        override fun createFromParcel(parcel: Parcel): SearchProductsByTypeResponse? =
            if (parcel.readInt() != 0) SearchProductsByTypeResponse().apply {
                // Response's creator consumes the parcel from the current position, so the marker
                // int must already have been read.
                response = Response.CREATOR.createFromParcel(parcel)
            } else null

        /**
         * Returns an array of size nulls, as the Parcelable.Creator contract expects.
         */
        override fun newArray(size: Int): Array<SearchProductsByTypeResponse?> =
            arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchProductsByTypeResponse> = Creator()
    }

    /**
     * The body of the search result. Only description is nullable; every other field has a
     * non-null default, so a JSON reply that leaves out a key still yields usable empty values.
     */
    class Response(
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("type")
        var type: String = "",
        @SerializedName("currentQuery")
        var currentQuery: Query = Query(),
        @SerializedName("facets")
        var facets: List<Facet> = arrayListOf(),
        @SerializedName("freeTextSearch")
        var freeTextSearch: String = "",
        @SerializedName("pagination")
        var pagination: Pagination = Pagination(),
        @SerializedName("breadcrumbs")
        var breadCrumbs: List<BreadCrumbs> = arrayListOf(),
        @SerializedName("products")
        var products: List<Product> = arrayListOf(),
        @SerializedName("sorts")
        var sorts: List<Sort> = arrayListOf(),
        @SerializedName("spellingSuggestion")
        var spellingSuggestion: SpellingSuggestion = SpellingSuggestion()
    ) : Parcelable {

        class Creator : Parcelable.Creator<Response> {
            /**
             * Reads the fields in the order Response.writeToParcel wrote them. For example, a
             * parcel holding two facets yields the int 2, then two Facet records, before
             * freeTextSearch is read.
             */
            override fun createFromParcel(parcel: Parcel): Response = Response(
                parcel.readString(),
                parcel.readString() ?: "",
                Query.CREATOR.createFromParcel(parcel),
                arrayListOf<Facet>().apply {
                    // repeat runs the read as many times as the stored count says; a count of 0
                    // leaves the list empty, and a negative count also leaves it empty because
                    // repeat then does nothing.
                    repeat(parcel.readInt()) {
                        add(Facet.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString() ?: "",
                Pagination.CREATOR.createFromParcel(parcel),
                arrayListOf<BreadCrumbs>().apply {
                    repeat(parcel.readInt()) {
                        add(BreadCrumbs.CREATOR.createFromParcel(parcel))
                    }
                },
                arrayListOf<Product>().apply {
                    repeat(parcel.readInt()) {
                        add(Product.CREATOR.createFromParcel(parcel))
                    }
                },
                arrayListOf<Sort>().apply {
                    repeat(parcel.readInt()) {
                        add(Sort.CREATOR.createFromParcel(parcel))
                    }
                },
                SpellingSuggestion.CREATOR.createFromParcel(parcel)
            )

            /**
             * Array of size nulls for the framework to fill.
             */
            override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> = Creator()
        }

        /**
         * Returning 0 reports that the flattened form holds no special objects such as file
         * descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString accepts null here, and the reader keeps it as null because description
            // is nullable.
            parcel.writeString(description)
            // type is read back with an empty-string fallback, unlike description above.
            parcel.writeString(type)
            // Nested records are written inline with flags 0; Query writes its QueryItem and then
            // its url.
            currentQuery.writeToParcel(parcel, 0)
            // The size goes first so the reader knows how many Facet records follow.
            parcel.writeInt(facets.size)
            facets.forEach { it.writeToParcel(parcel, 0) }
            // freeTextSearch sits between the facets and pagination, and Creator reads it at that
            // same position.
            parcel.writeString(freeTextSearch)
            pagination.writeToParcel(parcel, 0)
            // Same count-then-elements layout as the facets, so the reader can rebuild the list.
            parcel.writeInt(breadCrumbs.size)
            breadCrumbs.forEach { it.writeToParcel(parcel, 0) }
            // Products are usually the bulk of the parcel; each element writes its own nested
            // images, badges and prices.
            parcel.writeInt(products.size)
            products.forEach { it.writeToParcel(parcel, 0) }
            // Sorts are written after products and before spellingSuggestion, matching Creator.
            parcel.writeInt(sorts.size)
            sorts.forEach { it.writeToParcel(parcel, 0) }
            // Last record in a Response; it is read last in Creator.
            spellingSuggestion.writeToParcel(parcel, 0)
        }
    }

    /**
     * One breadcrumb entry: four facet strings followed by two Query records. In the parcel, the
     * four strings come first, then removeQuery, then truncateQuery.
     */
    class BreadCrumbs(
        @SerializedName("facetCode")
        var facetCode: String = "",
        @SerializedName("facetName")
        var facetName: String = "",
        @SerializedName("facetValueCode")
        var facetValueCode: String = "",
        @SerializedName("facetValueName")
        var facetValueName: String = "",
        @SerializedName("removeQuery")
        var removeQuery: Query = Query(),
        @SerializedName("truncateQuery")
        var truncateQuery: Query = Query()
    ) : Parcelable {
        /**
         * Returns 0; nothing in the record needs special handling.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(facetCode)
            parcel.writeString(facetName)
            parcel.writeString(facetValueCode)
            parcel.writeString(facetValueName)
            // removeQuery is written before truncateQuery. The two Query reads in Creator depend
            // only on position, so swapping these lines would swap the two values on read.
            removeQuery.writeToParcel(parcel, 0)
            truncateQuery.writeToParcel(parcel, 0)
        }

        class Creator : Parcelable.Creator<BreadCrumbs> {
            /**
             * The four strings come back in write order, each falling back to "" when the parcel
             * holds null.
             */
            override fun createFromParcel(parcel: Parcel): BreadCrumbs = BreadCrumbs(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                Query.CREATOR.createFromParcel(parcel),
                Query.CREATOR.createFromParcel(parcel)
            )

            /**
             * Array of size nulls.
             */
            override fun newArray(size: Int): Array<BreadCrumbs?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BreadCrumbs> = Creator()
        }
    }

    /**
     * Paging figures from the search reply, all ints defaulting to 0 apart from the sort string.
     */
    class Pagination(
        @SerializedName("currentPage")
        var currentPage: Int = 0,
        @SerializedName("pageSize")
        var pageSize: Int = 0,
        @SerializedName("sort")
        var sort: String = "",
        @SerializedName("totalPages")
        var totalPages: Int = 0,
        @SerializedName("totalResults")
        var totalResults: Int = 0
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Layout: currentPage, pageSize, sort, totalPages, totalResults, with the sort string
         * between the second and third ints.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(currentPage)
            parcel.writeInt(pageSize)
            parcel.writeString(sort)
            parcel.writeInt(totalPages)
            parcel.writeInt(totalResults)
        }

        class Creator : Parcelable.Creator<Pagination> {
            /**
             * The Creator reads the two ints, then the string, then two more ints. For example, a
             * written 2, 20, "relevance", 5, 93 comes back in the same constructor slots.
             */
            override fun createFromParcel(parcel: Parcel): Pagination = Pagination(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<Pagination?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Pagination> = Creator()
        }
    }

    /**
     * One product in the result list. availableForPickup and the two list-like Badge fields have
     * defaults, so a product missing those JSON keys still parcels cleanly.
     */
    class Product(
        @SerializedName("availableForPickup")
        var availableForPickup: Boolean = true,
        @SerializedName("badge")
        var badge: Badge = Badge(),
        @SerializedName("code")
        var code: String = "",
        @SerializedName("erpProductStatus")
        var erpProductStatus: String = "",
        @SerializedName("images")
        var images: List<Image> = arrayListOf(),
        @SerializedName("name")
        var name: String = "",
        @SerializedName("price")
        var price: Price = Price(),
        @SerializedName("priceRange")
        var priceRange: GetProductByCodeResponse.PriceRange = GetProductByCodeResponse.PriceRange(),
        @SerializedName("stock")
        var stock: Stock = Stock(),
        @SerializedName("url")
        var url: String = "",
        @SerializedName("volumePricesFlag")
        var volumePricesFlag: Boolean = false,
        @SerializedName("isCustomerFavourite")
        var isCustomerFavourite: Boolean = false,
        @SerializedName("type1Badges")
        var type1Badges: Badge = Badge(),
        @SerializedName("type2Badges")
        var type2Badges: Badge = Badge()
    ) : Parcelable {

        class Creator : Parcelable.Creator<Product> {
            /**
             * Rebuilds a product from the parcel. The three booleans come from separate ints: the
             * first int read is availableForPickup, and the two ints after url are
             * volumePricesFlag and then isCustomerFavourite.
             */
            override fun createFromParcel(parcel: Parcel): Product = Product(
                parcel.readInt() != 0,
                Badge.CREATOR.createFromParcel(parcel),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                arrayListOf<Image>().apply {
                    // The image count is read first, then that many Image records, each ending in
                    // its own bitmap marker.
                    repeat(parcel.readInt()) {
                        add(Image.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString() ?: "",
                Price.CREATOR.createFromParcel(parcel),
                GetProductByCodeResponse.PriceRange.CREATOR.createFromParcel(parcel),
                Stock.CREATOR.createFromParcel(parcel),
                parcel.readString() ?: "",
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                Badge.CREATOR.createFromParcel(parcel),
                Badge.CREATOR.createFromParcel(parcel)
            )

            /**
             * Array of size nulls.
             */
            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Product> = Creator()
        }

        /**
         * Returns 0; the nested Image bitmaps are written inline.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Booleans go in as 1 or 0, and the reader treats any non-zero int as true.
            parcel.writeInt(if (availableForPickup) 1 else 0)
            // badge, type1Badges and type2Badges share the Badge layout but sit at different
            // positions in the record.
            badge.writeToParcel(parcel, 0)
            parcel.writeString(code)
            parcel.writeString(erpProductStatus)
            // Count before elements, as in the other lists.
            parcel.writeInt(images.size)
            images.forEach { it.writeToParcel(parcel, 0) }
            parcel.writeString(name)
            price.writeToParcel(parcel, 0)
            // PriceRange belongs to GetProductByCodeResponse, and its layout is defined by its own
            // writeToParcel and CREATOR there.
            priceRange.writeToParcel(parcel, 0)
            stock.writeToParcel(parcel, 0)
            parcel.writeString(url)
            // These two flags are written back to back; their order must match the two consecutive
            // reads in Creator.
            parcel.writeInt(if (volumePricesFlag) 1 else 0)
            parcel.writeInt(if (isCustomerFavourite) 1 else 0)
            // The type1 and type2 badge records close the product, in that order.
            type1Badges.writeToParcel(parcel, 0)
            type2Badges.writeToParcel(parcel, 0)
        }
    }

    class Image(
        @SerializedName("format")
        var format: String = "",
        @SerializedName("imageType")
        var imageType: String = "",
        @SerializedName("url")
        var url: String = "",
        @Transient var bitmap: Bitmap? = null
    ) : Parcelable {

        class Creator : Parcelable.Creator<Image> {
            /**
             * The three strings are read in order, then an int marker decides whether a Bitmap
             * follows.
             */
            override fun createFromParcel(parcel: Parcel): Image = Image(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                if (parcel.readInt() != 0) {
                    // Reads the bitmap record that Bitmap.writeToParcel wrote right after the
                    // marker 1.
                    Bitmap.CREATOR.createFromParcel(parcel)
                } else null
            )

            /**
             * Array of size nulls.
             */
            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Image> = Creator()
        }

        override fun describeContents(): Int = 0

        /**
         * The layout is format, imageType and url, then the bitmap marker and, when present, the
         * bitmap itself.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(format)
            parcel.writeString(imageType)
            parcel.writeString(url)
            // A present bitmap writes 1 and then the bitmap; a null one writes only 0. For
            // example, an image with no bitmap takes three strings and one int.
            bitmap?.let { bmp ->
                parcel.writeInt(1)
                bmp.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                parcel.writeInt(0)
            }
        }
    }

    /**
     * Wraps a list of BadgeItem. The JSON key is "badge", while the Kotlin property is badges.
     */
    class Badge(
        @SerializedName("badge")
        var badges: List<BadgeItem> = arrayListOf()
    ) : Parcelable {

        class Creator : Parcelable.Creator<Badge> {
            /**
             * Reads the count, then that many BadgeItem records; a count of 0 gives an empty list.
             */
            override fun createFromParcel(parcel: Parcel): Badge = Badge(
                arrayListOf<BadgeItem>().apply {
                    repeat(parcel.readInt()) {
                        add(BadgeItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            /**
             * Array of size nulls.
             */
            override fun newArray(size: Int): Array<Badge?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Badge> = Creator()
        }

        override fun describeContents(): Int = 0

        /**
         * The count comes first, so an empty badge list is written as the single int 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(badges.size)
            badges.forEach {
                it.writeToParcel(parcel, 0)
            }
        }
    }

    /**
     * Holds three literal strings as mutable instance properties, so each new instance starts with
     * the same values and a caller needs an instance to read them.
     */
    class BadgePromotionType {
        var percentageDiscount: String = "PercentageDiscount"
        var fixedDiscount: String = "FixedDiscount"
        var targetFixedPrice: String = "TargetFixedPrice"
    }

    /**
     * One badge or promotion entry. priority defaults to -1, while the other ints default to 0.
     * The numeric fields mix Int, Double and Float, and each one must be written and read with the
     * matching Parcel method, because these primitive writes carry no type tag.
     */
    class BadgeItem(
        @SerializedName("atpQuantity")
        var atpQuantity: Int = 0,
        @SerializedName("code")
        var code: String = "",
        @SerializedName("description")
        var description: String = "",
        @SerializedName("logo")
        var logo: String = "",
        @SerializedName("newPrice")
        var newPrice: Double = 0.0,
        @SerializedName("percentageDiscount")
        var percentageDiscount: Double = 0.0,
        @SerializedName("colorFormat")
        var colorFormat: String = "",
        @SerializedName("promotionType")
        var promotionType: String = "",
        @SerializedName("promotionCode")
        var promotionCode: String = "",
        @SerializedName("priority")
        var priority: Int = -1,
        @SerializedName("promotionValue")
        var promotionValue: Float = 0.0F,
        @SerializedName("imageUrl")
        var imageUrl: String = "",
        @SerializedName("name")
        var name: String = ""
    ) : Parcelable {


        class Creator : Parcelable.Creator<BadgeItem> {
            /**
             * Thirteen values are read in constructor order: an int, three strings, two doubles,
             * three strings, an int, a float and two strings.
             */
            override fun createFromParcel(parcel: Parcel): BadgeItem = BadgeItem(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )

            /**
             * Array of size nulls.
             */
            override fun newArray(size: Int): Array<BadgeItem?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BadgeItem> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(atpQuantity)
            parcel.writeString(code)
            parcel.writeString(description)
            parcel.writeString(logo)
            // newPrice and percentageDiscount are doubles and take eight bytes each in the parcel,
            // so readDouble must be used for both.
            parcel.writeDouble(newPrice)
            parcel.writeDouble(percentageDiscount)
            parcel.writeString(colorFormat)
            parcel.writeString(promotionType)
            parcel.writeString(promotionCode)
            // priority is written as a plain int, so the -1 default survives a round trip
            // unchanged.
            parcel.writeInt(priority)
            // promotionValue is a Float, unlike the two Double fields above, and must be read with
            // readFloat.
            parcel.writeFloat(promotionValue)
            parcel.writeString(imageUrl)
            parcel.writeString(name)
        }
    }

    /**
     * Price details of a product. diffPriceValue defaults to -1F, while the other floats default
     * to 0F. Each numeric value has a formatted string next to it.
     */
    class Price(
        @SerializedName("currencyIso")
        var currencyIso: String = "",
        @SerializedName("diffPriceValue")
        var diffPriceValue: Float = -1F,
        @SerializedName("diffPriceValueFormatted")
        var diffPriceValueFormatted: String = "",
        @SerializedName("discountRate")
        var discountRate: Float = 0F,
        @SerializedName("formattedValue")
        var formattedValue: String = "",
        @SerializedName("priceType")
        var priceType: String = "",
        @SerializedName("value")
        var value: Float = 0F,
        @SerializedName("wasPriceValue")
        var wasPriceValue: Float = 0F,
        @SerializedName("wasPriceValueFormatted")
        var wasPriceValueFormatted: String = ""
    ) : Parcelable {

        class Creator : Parcelable.Creator<Price> {
            /**
             * Read order: string, float, string, float, string, string, float, float, string,
             * matching writeToParcel field by field.
             */
            override fun createFromParcel(parcel: Parcel): Price = Price(
                parcel.readString() ?: "",
                parcel.readFloat(),
                parcel.readString() ?: "",
                parcel.readFloat(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString() ?: ""
            )

            /**
             * Array of size nulls.
             */
            override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Price> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currencyIso)
            // The -1F default is written as is, so an unset diffPriceValue reads back as -1F.
            parcel.writeFloat(diffPriceValue)
            parcel.writeString(diffPriceValueFormatted)
            parcel.writeFloat(discountRate)
            parcel.writeString(formattedValue)
            parcel.writeString(priceType)
            // value and wasPriceValue are written back to back and read back in the same order.
            parcel.writeFloat(value)
            parcel.writeFloat(wasPriceValue)
            parcel.writeString(wasPriceValueFormatted)
        }
    }

    /**
     * Stock state is held as one string, defaulting to "".
     */
    class Stock(
        @SerializedName("stockLevelStatus")
        var stockLevelStatus: String = ""
    ) : Parcelable {

        class Creator : Parcelable.Creator<Stock> {
            /**
             * Reads the single string, falling back to "" when the parcel holds null.
             */
            override fun createFromParcel(parcel: Parcel): Stock = Stock(
                parcel.readString() ?: ""
            )

            /**
             * Array of size nulls.
             */
            override fun newArray(size: Int): Array<Stock?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Stock> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(stockLevelStatus)
        }
    }

    /**
     * One filter group from the search reply. isExpand has no SerializedName; it is an
     * ObservableField so data binding can react when it changes, and it starts as false.
     */
    class Facet(
        @SerializedName("category")
        var category: Boolean = true,
        @SerializedName("multiSelect")
        var multiSelect: Boolean = true,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("priority")
        var priority: Int = 0,
        @SerializedName("values")
        var values: List<Value> = arrayListOf(),
        @SerializedName("visible")
        var visible: Boolean = true,
        var isExpand: ObservableField<Boolean> = ObservableField(false)
    ) : Parcelable {
        class Creator : Parcelable.Creator<Facet> {
            /**
             * Three booleans come from ints at different positions: category and multiSelect
             * first, visible after the values list. The ObservableField is restored by Java
             * deserialization, so the new Facet holds a different instance from the one that was
             * written.
             */
            override fun createFromParcel(parcel: Parcel): Facet = Facet(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString() ?: "",
                parcel.readInt(),
                arrayListOf<Value>().apply {
                    repeat(parcel.readInt()) {
                        add(Value.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readSerializable() as ObservableField<Boolean>
            )

            /**
             * Array of size nulls.
             */
            override fun newArray(size: Int): Array<Facet?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Facet> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (category) 1 else 0)
            parcel.writeInt(if (multiSelect) 1 else 0)
            parcel.writeString(name)
            parcel.writeInt(priority)
            // The value count comes first, then each Value record with its own Query inside.
            parcel.writeInt(values.size)
            values.forEach { it.writeToParcel(parcel, 0) }
            parcel.writeInt(if (visible) 1 else 0)
            // ObservableField is written with writeSerializable, so its current Boolean travels
            // through Java serialization rather than a plain int.
            parcel.writeSerializable(isExpand)
        }
    }

    /**
     * One selectable value inside a facet. preSelected takes the selected argument as its default
     * at construction time only; assigning selected later does not change it.
     */
    class Value(
        @SerializedName("count")
        var count: Int = 0,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("query")
        var query: Query = Query(),
        @SerializedName("selected")
        var selected: Boolean = false,
        var preSelected: Boolean = selected
        ) : Parcelable {
        class Creator : Parcelable.Creator<Value> {
            /**
             * Restores selected and preSelected from two separate ints, so a difference between
             * them survives the round trip.
             */
            override fun createFromParcel(parcel: Parcel): Value = Value(
                parcel.readInt(),
                parcel.readString() ?: "",
                Query.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            /**
             * Array of size nulls.
             */
            override fun newArray(size: Int): Array<Value?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Value> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(count)
            parcel.writeString(name)
            query.writeToParcel(parcel, 0)
            parcel.writeInt(if (selected) 1 else 0)
            // preSelected is the last int of the record, written after selected.
            parcel.writeInt(if (preSelected) 1 else 0)
        }
    }

    /**
     * Pairs a QueryItem with a url string; in the parcel, QueryItem comes first.
     */
    class Query(
        @SerializedName("query")
        var query: QueryItem = QueryItem(),
        @SerializedName("url")
        var url: String = ""
    ) : Parcelable {
        class Creator : Parcelable.Creator<Query> {
            /**
             * QueryItem must be read before the url, matching writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Query = Query(
                QueryItem.CREATOR.createFromParcel(parcel),
                parcel.readString() ?: ""
            )

            /**
             * Array of size nulls.
             */
            override fun newArray(size: Int): Array<Query?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Query> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            query.writeToParcel(parcel, 0)
            parcel.writeString(url)
        }
    }

    /**
     * Wraps one query string under the JSON key "value".
     */
    class QueryItem(
        @SerializedName("value")
        var value: String = ""
    ) : Parcelable {

        class Creator : Parcelable.Creator<QueryItem> {
            /**
             * Reads the one string, falling back to "".
             */
            override fun createFromParcel(parcel: Parcel): QueryItem = QueryItem(
                parcel.readString() ?: ""
            )

            /**
             * Array of size nulls.
             */
            override fun newArray(size: Int): Array<QueryItem?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<QueryItem> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
        }
    }

    /**
     * One sort option. selected defaults to true when the JSON leaves it out.
     */
    class Sort(
        @SerializedName("code")
        var code: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("selected")
        var selected: Boolean = true
    ) : Parcelable {

        class Creator : Parcelable.Creator<Sort> {
            /**
             * Reads code, name, then the selected flag as a non-zero int.
             */
            override fun createFromParcel(parcel: Parcel): Sort = Sort(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt() != 0
            )

            /**
             * Array of size nulls.
             */
            override fun newArray(size: Int): Array<Sort?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Sort> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
            // selected is stored as 1 or 0 after the two strings.
            parcel.writeInt(if (selected) 1 else 0)
        }
    }

    /**
     * The query and its suggested spelling, both defaulting to "".
     */
    class SpellingSuggestion(
        @SerializedName("query")
        var query: String = "",
        @SerializedName("suggestion")
        var suggestion: String = ""
    ) : Parcelable {

        class Creator : Parcelable.Creator<SpellingSuggestion> {
            /**
             * The two strings are read in write order: query first, then suggestion.
             */
            override fun createFromParcel(parcel: Parcel): SpellingSuggestion = SpellingSuggestion(
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )

            /**
             * Array of size nulls.
             */
            override fun newArray(size: Int): Array<SpellingSuggestion?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SpellingSuggestion> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(query)
            // suggestion is the final value of the whole Response record.
            parcel.writeString(suggestion)
        }
    }

}
