/*
 * Models the product detail that a lookup by product code returns, as a tree of classes that Gson
 * fills from JSON through their SerializedName keys and that Android can flatten into a Parcel and
 * rebuild. Each Parcelable type appends its fields in one fixed order in writeToParcel and reads
 * them back in that same order in its Parcel constructor or CREATOR, handing nested objects and
 * list items to their own types' methods. Writing starts at GetProductByCodeResponse and recurses
 * through Response, prices, badges, variants, reviews and addresses; reading retraces the same
 * path. Any field added, removed or moved must change in both the write and the read method of its
 * type, or every later read shifts.
 */
package com.obvevex.teknosa.model.api.response

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.ObservableField
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

// Lists inside these types are written as an element count followed by the elements,
// without a per-element presence marker.
@Keep
class GetProductByCodeResponse : BaseResponse() {

    /**
     * The main product record, keyed "response" in JSON; it is parceled right after the leading
     * marker, in full, with no presence int of its own.
     */
    @SerializedName("response")
    var response: Response = Response()

    /**
     * Strings among these fields are written with writeString and read back with a "" fallback, so
     * a null never survives a round trip through the Parcel.
     */
    var baseProduct: String = ""
    var baseProductName: String = ""
    /**
     * Booleans here travel as an int, 1 for true and 0 for false, and any non-zero int reads back
     * as true.
     */
    var highQuantityProduct: Boolean = false
    var link: String = ""
    /**
     * Parceled inline through PriceData.writeToParcel; it is a separate object from the price held
     * inside response or product.
     */
    var price: PriceData = PriceData()
    /**
     * A second full Response, written after link and price and read at the same point; it is
     * independent of response, so both are written in full even when they hold the same data.
     */
    var product: Response = Response()
    var productDiscountRate: String = ""

    /**
     * Named stockData in code but keyed "stock" in JSON; it travels inline as stockLevel and then
     * stockLevelStatus.
     */
    @SerializedName("stock")
    var stockData: Stock = Stock()
    /**
     * The three productType strings are written one after another in this order, and the reader
     * takes them in the same order.
     */
    var productType: String = ""
    var productTypeCode: String = ""
    var productTypeName: String = ""
    var publiclyAvailable: Boolean = false
    /**
     * Written with writeFloat and read with readFloat, so the value crosses the Parcel unchanged.
     */
    var reviewAverage: Float = 0.0f
    /**
     * reviewCount is an Int while reviewCounts below is a String; they sit next to each other in
     * the Parcel and must not swap places in either method.
     */
    var reviewCount: Int = 0
    var reviewCounts: String = ""
    var service: String = ""
    var serviceNames: String = ""
    var videoId: String = ""
    var youtubeEmbedUrl: String = ""
    var variantQualifierName: String = ""
    /**
     * A two-level list of Response. It is parceled as the row count, then for each row its length
     * and that many Responses; for example rows of 3 and 1 items give 2, 3, three Responses, 1,
     * one Response.
     */
    var variantMatrixElements: List<List<Response>> = listOf()
    /**
     * Same two-level layout as variantMatrixElements and written right after it by the same loop.
     */
    var selectedVariantMatrixElements: List<List<Response>> = listOf()

    /**
     * Keyed "parentVariantCategory" in JSON; it is written as a single string after both matrices.
     */
    @SerializedName("parentVariantCategory")
    var variantCategory: String = ""
    /**
     * A count-prefixed list; createFromParcel refills it as a MutableList of the read length.
     */
    var variantOptionQualifiers: List<VariantOptionQualifiers> = ArrayList()
    /**
     * Written as a count followed by each Image's own fields, including its bitmap marker.
     */
    var productImages: List<Image> = ArrayList()
    /**
     * These four lists are private and reached only through the get and set methods below;
     * createFromParcel fills them through the setters.
     */
    private var bundles: List<Bundle> = ArrayList()
    private var categories: List<Category> = ArrayList()
    private var features: List<Feature> = ArrayList()
    private var classifications: List<Classification> = ArrayList()

    /**
     * Returns the stored reference; no copy is made, and the same holds for the other plain
     * getters.
     */
    fun getBundles(): List<Bundle> {
        return bundles
    }

    fun getCategories(): List<Category> {
        return categories
    }

    /**
     * Sorts the held list in place by featureUnit.code, largest string first, on every call and
     * then returns it; for unit codes "kg", "mm" and "" the order becomes "mm", "kg", "". The sort
     * is stable, so features with equal codes keep their relative order. The held list must allow
     * modification: the ArrayList default and the MutableList built by createFromParcel both do.
     */
    fun getFeatures(): List<Feature> {
        (features as MutableList<Feature>).sortByDescending{ it.featureUnit.code }
        return features
    }

    fun getClassifications(): List<Classification> {
        return classifications
    }

    /**
     * Stores the given reference without copying; the other three setters follow the same pattern.
     */
    fun setBundles(bundles: List<Bundle>) {
        this.bundles = bundles
    }

    fun setCategories(categories: List<Category>) {
        this.categories = categories
    }

    /**
     * The list passed here becomes the one getFeatures sorts in place, so a caller that keeps its
     * own reference sees that list reordered too.
     */
    fun setFeatures(features: List<Feature>) {
        this.features = features
    }

    fun setClassifications(classifications: List<Classification>) {
        this.classifications = classifications
    }

    /**
     * The written int must stay non-zero, because createFromParcel treats 0 as a null entry.
     * The fields follow it in declaration order, and Creator reads them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        // Each nested object is written inline through its own writeToParcel, with no marker
        // before it, so the reader must always expect a full Response here.
        response.writeToParcel(parcel, 0)
        parcel.writeString(baseProduct)
        parcel.writeString(baseProductName)
        parcel.writeInt(if (highQuantityProduct) 1 else 0)
        parcel.writeString(link)
        // price, product and stockData follow in the same inline way, interleaved with plain
        // strings; their positions fix the order in which the reader calls each CREATOR.
        price.writeToParcel(parcel, 0)
        product.writeToParcel(parcel, 0)
        parcel.writeString(productDiscountRate)
        // stockData sits between productDiscountRate and productType; moving it in one method
        // alone would make the reader parse string data as a Stock.
        stockData.writeToParcel(parcel, 0)
        parcel.writeString(productType)
        parcel.writeString(productTypeCode)
        parcel.writeString(productTypeName)
        // publiclyAvailable is written as 1 or 0 just before the float reviewAverage, so the
        // reader must take an int and then a float at this point.
        parcel.writeInt(if (publiclyAvailable) 1 else 0)
        parcel.writeFloat(reviewAverage)
        parcel.writeInt(reviewCount)
        parcel.writeString(reviewCounts)
        parcel.writeString(service)
        parcel.writeString(serviceNames)
        parcel.writeString(videoId)
        parcel.writeString(youtubeEmbedUrl)
        parcel.writeString(variantQualifierName)
        // One loop writes both matrices, variantMatrixElements first; the reader handles them with
        // two separate statements in that same order.
        for (matrix in listOf(variantMatrixElements, selectedVariantMatrixElements)) {
            parcel.writeInt(matrix.size)
            // Each row writes its own length before its items, which lets rows differ in size; an
            // empty row writes only a 0.
            matrix.forEach { row -> parcel.writeInt(row.size); row.forEach { it.writeToParcel(parcel, 0) } }
        }
        parcel.writeString(variantCategory)
        // Lists from here on are written as count then items, in the order
        // variantOptionQualifiers, productImages, bundles, categories, features, classifications.
        parcel.writeInt(variantOptionQualifiers.size)
        variantOptionQualifiers.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(productImages.size)
        productImages.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(bundles.size)
        bundles.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, 0) }
        // Features go out in their current order, which is the sorted one only if getFeatures ran
        // before; writing reads the field directly and does not sort.
        parcel.writeInt(features.size)
        features.forEach { it.writeToParcel(parcel, 0) }
        // classifications are written last, so the reader's final setter call consumes the end of
        // this object's data.
        parcel.writeInt(classifications.size)
        classifications.forEach { it.writeToParcel(parcel, 0) }
    }

    /**
     * Reports no special contents for this parcel; every nested type here returns 0 as well.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetProductByCodeResponse> = Creator()
    }

    /**
     * Reads the layout written by writeToParcel; it is declared as a named class and installed
     * once in the companion.
     */
    class Creator : Parcelable.Creator<GetProductByCodeResponse> {
        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<GetProductByCodeResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the int flag: non-zero gives a response holding the written fields, and zero
         * gives null.
         */
        override fun createFromParcel(source: Parcel): GetProductByCodeResponse? {
            // When the marker is 0 nothing further is read and null is returned; otherwise the
            // fields are read in the exact order they were written, inside apply on a fresh
            // default instance.
            return if (source.readInt() != 0) GetProductByCodeResponse().apply {
                // Calls the Response Parcel constructor directly, the same work
                // Response.CREATOR.createFromParcel does.
                response = Response(source)
                // A null string read back becomes "", so the non-null String fields always hold a
                // value.
                baseProduct = source.readString() ?: ""
                baseProductName = source.readString() ?: ""
                // Any non-zero int gives true here, matching the 1 or 0 that writeToParcel emits.
                highQuantityProduct = source.readInt() != 0
                link = source.readString() ?: ""
                // Nested objects are read through each type's CREATOR at the spot where
                // writeToParcel wrote them.
                price = PriceData.CREATOR.createFromParcel(source)
                product = Response(source)
                productDiscountRate = source.readString() ?: ""
                // stockData is rebuilt from an int and a string, the two values
                // Stock.writeToParcel emits.
                stockData = Stock.CREATOR.createFromParcel(source)
                productType = source.readString() ?: ""
                productTypeCode = source.readString() ?: ""
                productTypeName = source.readString() ?: ""
                publiclyAvailable = source.readInt() != 0
                // readFloat must match the writeFloat used for reviewAverage; reading it as an int
                // or double would shift every following value.
                reviewAverage = source.readFloat()
                reviewCount = source.readInt()
                reviewCounts = source.readString() ?: ""
                service = source.readString() ?: ""
                serviceNames = source.readString() ?: ""
                videoId = source.readString() ?: ""
                youtubeEmbedUrl = source.readString() ?: ""
                variantQualifierName = source.readString() ?: ""
                // The outer List reads the row count once, and each row's lambda reads its own
                // length before building its Responses, so the reads interleave exactly as the
                // writer's loop wrote them; these read-only Lists differ from the MutableLists
                // built below.
                variantMatrixElements = List(source.readInt()) { List(source.readInt()) { Response(source) } }
                // Must stay after variantMatrixElements, since the writer emits that matrix first.
                selectedVariantMatrixElements = List(source.readInt()) { List(source.readInt()) { Response(source) } }
                // variantCategory is read as one string right after both matrices, where the
                // writer put it.
                variantCategory = source.readString() ?: ""
                // MutableList(n) calls the lambda n times in index order, each call consuming one
                // element's fields; a count of 0 gives an empty list and reads nothing more.
                variantOptionQualifiers = MutableList(source.readInt()) { VariantOptionQualifiers.CREATOR.createFromParcel(source) }
                productImages = MutableList(source.readInt()) { Image.CREATOR.createFromParcel(source) }
                // The private lists are set through their setters, in the order they were written.
                setBundles(MutableList(source.readInt()) { Bundle.CREATOR.createFromParcel(source) })
                setCategories(MutableList(source.readInt()) { Category.CREATOR.createFromParcel(source) })
                // The MutableList given here lets a later getFeatures sort it in place.
                setFeatures(MutableList(source.readInt()) { Feature.CREATOR.createFromParcel(source) })
                setClassifications(MutableList(source.readInt()) { Classification.CREATOR.createFromParcel(source) })
            } else null
        }
    }

    /**
     * A product record mapped from JSON; as a data class its equality, hashCode and copy cover
     * every constructor property, addedToCart included. Most properties are non-null with
     * defaults, while brandCategoryHierarchyData, categoryHierarchy and categoryHierarchyData may
     * be null. Its bundles reach Items that hold further Responses, so parceling recurses as deep
     * as the data nests.
     */
    @Keep
    data class Response (
        @SerializedName("availableForAddToCart")
        var availableForAddToCart : Boolean =false,
        @SerializedName("availableForFindInStore")
        var availableForFindInStore : Boolean = false,
        @SerializedName("availableForPickup")
        var availableForPickup : Boolean = false,
        @SerializedName("availableInStock")
        var availableInStock : Boolean = false,
        @SerializedName("averageRating")
        var averageRating : Double = 0.0,
        @SerializedName("badge")
        var badge : Badge= Badge(),
        @SerializedName("baseOptions")
        var baseOptions : MutableList<BaseOptionItem> = mutableListOf(),
        @SerializedName("baseProduct")
        var baseProduct : String = "",
        @SerializedName("brandCategoryCode")
        var brandCategoryCode : String = "",
        @SerializedName("brandCategoryHierarchyData")
        var brandCategoryHierarchyData : CategoryHierarchyItem?= null,
        @SerializedName("brandCategoryName")
        var brandCategoryName : String = "",
        @SerializedName("brandLogoUrl")
        var brandLogoUrl : String = "",
        @SerializedName("bundles")
        var bundles : MutableList<Bundle> = mutableListOf(),
        @SerializedName("categories")
        var categories : MutableList<Category> = mutableListOf(),
        @SerializedName("categoryHierarchy")
        var categoryHierarchy : String?= null,
        @SerializedName("categoryHierarchyData")
        var categoryHierarchyData : CategoryHierarchyItem?= null,
        @SerializedName("classifications")
        var classifications : MutableList<Classification> = mutableListOf(),
        @SerializedName("code")
        var code : String = "",
        @SerializedName("damageDescriptions")
        var damageDescriptions : MutableList<DamageDescription> = mutableListOf(),
        @SerializedName("description")
        var description : String = "",
        @SerializedName("descriptionList")
        var descriptionList : MutableList<Description> = mutableListOf(),
        @SerializedName("ean")
        var ean : String = "",
        @SerializedName("erpProductStatus")
        var erpProductStatus : String = "",
        @SerializedName("futureStocks")
        var futureStocks : MutableList<FutureStockItem> = mutableListOf(),
        @SerializedName("images")
        var images : MutableList<Image> = mutableListOf(),
        @SerializedName("kitSalableFlag")
        var kitSalableFlag : Boolean = false,
        @SerializedName("manufacturer")
        var manufacturer : String = "",
        @SerializedName("multidimensional")
        var multidimensional : Boolean = false,
        @SerializedName("name")
        var name : String = "",
        @SerializedName("nearestStore")
        var nearestStore : String = "",
        @SerializedName("numberOfReviews")
        var numberOfReviews : Int = 0,
        @SerializedName("outOfStockStatus")
        var outOfStockStatus : Boolean = false,
        @SerializedName("potentialPromotions")
        var potentialPromotions : MutableList<PotentialPromotion> = mutableListOf(),
        @SerializedName("price")
        var price : PriceData = PriceData(),
        @SerializedName("priceRange")
        var priceRange : PriceRange = PriceRange(),
        @SerializedName("productReferences")
        var productReferences : MutableList<ProductReferenceItem> = mutableListOf(),
        @SerializedName("productType")
        var productType : String = "",
        @SerializedName("purchasable")
        var purchasable : Boolean = false,
        @SerializedName("reviews")
        var reviews : MutableList<ReviewItem> = mutableListOf(),
        @SerializedName("summary")
        var summary : String = "",
        @SerializedName("isCustomerFavourite")
        var isCustomerFavourite : Boolean = false,
        @SerializedName("type1Badges")
        var type1Badges : TypedBadge = TypedBadge(),
        @SerializedName("type2Badges")
        var type2Badges : TypedBadge = TypedBadge(),
        @SerializedName("url")
        var url : String = "",
        @SerializedName("variantMatrix")
        var variantMatrix : MutableList<VariantItem> = mutableListOf(),
        @SerializedName("variantOptions")
        var variantOptions : Option = Option(),
        @SerializedName("variantType")
        var variantType : String = "",
        @SerializedName("volumePrices")
        var volumePrices : MutableList<PriceData> = mutableListOf(),
        @SerializedName("volumePricesFlag")
        var volumePricesFlag : Boolean = false,
        @SerializedName("warrantyData")
        var warrantyData : WarrantyData = WarrantyData(),
        @SerializedName("warrantyDataShowStatus")
        var warrantyDataShowStatus : Boolean = false,

        var addedToCart:Boolean=false
    ):Parcelable{
        // Lists are read as a count followed by that many items
        constructor(parcel: Parcel):this(
            parcel.readInt()!=0,
            parcel.readInt()!=0,
            parcel.readInt()!=0,
            parcel.readInt()!=0,
            parcel.readDouble(),
            Badge.CREATOR.createFromParcel(parcel),
            MutableList(parcel.readInt()) { BaseOptionItem.CREATOR.createFromParcel(parcel) },
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            if (parcel.readInt()!=0) CategoryHierarchyItem.CREATOR.createFromParcel(parcel) else null,
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            MutableList(parcel.readInt()) { Bundle.CREATOR.createFromParcel(parcel) },
            MutableList(parcel.readInt()) { Category.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            if (parcel.readInt()!=0) CategoryHierarchyItem.CREATOR.createFromParcel(parcel) else null,
            MutableList(parcel.readInt()) { Classification.CREATOR.createFromParcel(parcel) },
            parcel.readString() ?: "",
            MutableList(parcel.readInt()) { DamageDescription.CREATOR.createFromParcel(parcel) },
            parcel.readString() ?: "",
            MutableList(parcel.readInt()) { Description.CREATOR.createFromParcel(parcel) },
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            MutableList(parcel.readInt()) { FutureStockItem.CREATOR.createFromParcel(parcel) },
            MutableList(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) },
            parcel.readInt()!=0,
            parcel.readString() ?: "",
            parcel.readInt()!=0,
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt()!=0,
            MutableList(parcel.readInt()) { PotentialPromotion.CREATOR.createFromParcel(parcel) },
            PriceData.CREATOR.createFromParcel(parcel),
            PriceRange.CREATOR.createFromParcel(parcel),
            MutableList(parcel.readInt()) { ProductReferenceItem.CREATOR.createFromParcel(parcel) },
            parcel.readString() ?: "",
            parcel.readInt()!=0,
            MutableList(parcel.readInt()) { ReviewItem.CREATOR.createFromParcel(parcel) },
            parcel.readString() ?: "",
            parcel.readInt()!=0,
            TypedBadge.CREATOR.createFromParcel(parcel),
            TypedBadge.CREATOR.createFromParcel(parcel),
            parcel.readString() ?: "",
            MutableList(parcel.readInt()) { VariantItem.CREATOR.createFromParcel(parcel) },
            Option.CREATOR.createFromParcel(parcel),
            parcel.readString() ?: "",
            MutableList(parcel.readInt()) { PriceData.CREATOR.createFromParcel(parcel) },
            parcel.readInt()!=0,
            WarrantyData.CREATOR.createFromParcel(parcel),
            parcel.readInt()!=0,
            parcel.readInt()!=0
        )

        // Writes the constructor properties in declaration order, with booleans as 1 or 0 and each
        // list count-prefixed, ending with addedToCart; the Parcel constructor above reads the
        // same sequence.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The four availability flags open the layout as four ints, before the double
            // averageRating.
            parcel.writeInt(if(availableForAddToCart) 1 else 0)
            parcel.writeInt(if(availableForFindInStore) 1 else 0)
            parcel.writeInt(if(availableForPickup) 1 else 0)
            parcel.writeInt(if(availableInStock) 1 else 0)
            // averageRating is a Double here, written with writeDouble, while reviewAverage on the
            // outer class is a Float.
            parcel.writeDouble(averageRating)
            // badge is written inline as its own count-prefixed list and two strings.
            badge.writeToParcel(parcel,0)
            // baseOptions writes its count and then each BaseOptionItem, which in turn writes its
            // own Option list.
            parcel.writeInt(baseOptions.size)
            baseOptions.forEach { it.writeToParcel(parcel,0) }
            parcel.writeString(baseProduct)
            parcel.writeString(brandCategoryCode)
            // A nullable object gets a presence int: 1 followed by its fields, or 0 alone; the
            // reader builds the object only after reading a non-zero int.
            brandCategoryHierarchyData?.apply {
                parcel.writeInt(1)
                writeToParcel(parcel, 0)
            }?:parcel.writeInt(0)
            // brandCategoryName comes after the marker and any hierarchy data, so the reader must
            // finish the optional object before this string.
            parcel.writeString(brandCategoryName)
            parcel.writeString(brandLogoUrl)
            parcel.writeInt(bundles.size)
            bundles.forEach { it.writeToParcel(parcel,0) }
            parcel.writeInt(categories.size)
            categories.forEach { it.writeToParcel(parcel,0) }
            // categoryHierarchy is nullable and written as is; the reader keeps readString's null
            // instead of replacing it with "", so null survives the round trip.
            parcel.writeString(categoryHierarchy)
            // Same 1-or-0 marker scheme as brandCategoryHierarchyData.
            categoryHierarchyData?.apply {
                parcel.writeInt(1)
                writeToParcel(parcel, 0)
            }?:parcel.writeInt(0)
            // Classifications here are the Response's own list, separate from the private list on
            // the outer class, and use the same count-then-items form.
            parcel.writeInt(classifications.size)
            classifications.forEach { it.writeToParcel(parcel,0) }
            parcel.writeString(code)
            parcel.writeInt(damageDescriptions.size)
            damageDescriptions.forEach { it.writeToParcel(parcel,0) }
            parcel.writeString(description)
            parcel.writeInt(descriptionList.size)
            descriptionList.forEach { it.writeToParcel(parcel,0) }
            parcel.writeString(ean)
            parcel.writeString(erpProductStatus)
            parcel.writeInt(futureStocks.size)
            futureStocks.forEach { it.writeToParcel(parcel,0) }
            // images writes each Image with its trailing bitmap marker, so an image holding a
            // bitmap carries the bitmap data into the Parcel.
            parcel.writeInt(images.size)
            images.forEach { it.writeToParcel(parcel,0) }
            parcel.writeInt(if(kitSalableFlag) 1 else 0)
            parcel.writeString(manufacturer)
            parcel.writeInt(if(multidimensional) 1 else 0)
            parcel.writeString(name)
            parcel.writeString(nearestStore)
            // numberOfReviews is a plain int, not a flag, so any value including negatives crosses
            // unchanged.
            parcel.writeInt(numberOfReviews)
            parcel.writeInt(if(outOfStockStatus) 1 else 0)
            parcel.writeInt(potentialPromotions.size)
            potentialPromotions.forEach { it.writeToParcel(parcel,0) }
            // price and priceRange follow each other inline; PriceRange itself writes maxPrice and
            // then minPrice.
            price.writeToParcel(parcel,0)
            priceRange.writeToParcel(parcel,0)
            parcel.writeInt(productReferences.size)
            productReferences.forEach { it.writeToParcel(parcel,0) }
            parcel.writeString(productType)
            parcel.writeInt(if(purchasable) 1 else 0)
            // reviews writes each ReviewItem in full, including its Principal and that Principal's
            // DefaultAddress.
            parcel.writeInt(reviews.size)
            reviews.forEach { it.writeToParcel(parcel,0) }
            parcel.writeString(summary)
            parcel.writeInt(if(isCustomerFavourite) 1 else 0)
            // Two TypedBadge values with the same layout, type1Badges first; swapping them in one
            // method alone would swap their contents on read.
            type1Badges.writeToParcel(parcel,0)
            type2Badges.writeToParcel(parcel,0)
            parcel.writeString(url)
            // VariantItem is recursive, so each matrix entry writes its own nested elements before
            // its flag and categories.
            parcel.writeInt(variantMatrix.size)
            variantMatrix.forEach { it.writeToParcel(parcel,0) }
            // variantOptions is a single Option written inline, not a list.
            variantOptions.writeToParcel(parcel,0)
            parcel.writeString(variantType)
            // volumePrices reuses the PriceData layout for each entry, after its count.
            parcel.writeInt(volumePrices.size)
            volumePrices.forEach { it.writeToParcel(parcel,0) }
            parcel.writeInt(if(volumePricesFlag) 1 else 0)
            // warrantyData writes its flag, SKU and count-prefixed items, sitting between the two
            // trailing booleans.
            warrantyData.writeToParcel(parcel,0)
            parcel.writeInt(if(warrantyDataShowStatus) 1 else 0)
            // addedToCart is written last and read last, after warrantyDataShowStatus.
            parcel.writeInt(if(addedToCart) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object{
            @JvmField val CREATOR = object :Parcelable.Creator<Response>{
                override fun createFromParcel(source: Parcel) = Response(source)

                // Returns a null-filled array of the given size.
                override fun newArray(size: Int)= arrayOfNulls<Response>(size)

            }
        }
    }

    /**
     * Holds the list keyed "badge" under the name badges, plus an image URL and a type; its parcel
     * layout is the count, the BadgeItems, imageUrl, then type.
     */
    @Keep
    class Badge (
        @SerializedName("badge")
        var badges : MutableList<BadgeItem> = mutableListOf(),
        @SerializedName("imageUrl")
        var imageUrl : String = "",
        @SerializedName("type")
        var type : String = ""

    ) : Parcelable{

        /**
         * MutableList reads the count first and then one BadgeItem per slot, before the two
         * strings.
         */
        constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { BadgeItem.CREATOR.createFromParcel(parcel) },
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        /**
         * Mirrors the constructor: count, each BadgeItem, then imageUrl and type.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(badges.size)
            badges.forEach { it.writeToParcel(parcel,0) }
            parcel.writeString(imageUrl)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Badge> {
                override fun createFromParcel(source: Parcel) = Badge(source)

                override fun newArray(size: Int) = arrayOfNulls<Badge>(size)
            }
        }
    }

    /**
     * A badge or promotion entry; priority defaults to 100 when built without a value, and
     * isExpand is an ObservableField holding an expansion state with no SerializedName key.
     */
    class BadgeItem(
        @SerializedName("atpQuantity")
        var atpQuantity: Int = 0,
        @SerializedName("code")
        var code: String = "",
        @SerializedName("colourFormat")
        var colourFormat: String = "",
        @SerializedName("mobileDisplayName")
        var mobileDisplayName: String = "",
        @SerializedName("description")
        var description: String = "",
        @SerializedName("imageUrl")
        var imageUrl: String = "",
        @SerializedName("logo")
        var logo: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("newPrice")
        var newPrice: Double = 0.0,
        @SerializedName("percentageDiscount")
        var percentageDiscount: Double = 0.0,
        @SerializedName("priority")
        var priority: Int = 100,
        @SerializedName("promotionCode")
        var promotionCode: String = "",
        @SerializedName("promotionType")
        var promotionType: String = "",
        @SerializedName("promotionValue")
        var promotionValue: Float = 0f,
        var isExpand: ObservableField<Boolean> = ObservableField(false)
    ) : Parcelable {
        // Reads follow the declaration order that writeToParcel writes.
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readFloat(),
            ObservableField(parcel.readInt() != 0)
        )

        /**
         * Writes fields in declaration order, atpQuantity first and isExpand last, matching the
         * Parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(atpQuantity)
            parcel.writeString(code)
            parcel.writeString(colourFormat)
            parcel.writeString(mobileDisplayName)
            parcel.writeString(description)
            parcel.writeString(imageUrl)
            parcel.writeString(logo)
            parcel.writeString(name)
            // newPrice and percentageDiscount are doubles written back to back, before the int
            // priority.
            parcel.writeDouble(newPrice)
            parcel.writeDouble(percentageDiscount)
            parcel.writeInt(priority)
            parcel.writeString(promotionCode)
            parcel.writeString(promotionType)
            // promotionValue is a Float, so it is written with writeFloat and read with readFloat.
            parcel.writeFloat(promotionValue)
            // The expanded state travels as 1 or 0; a held null comes back as false.
            parcel.writeInt(if (isExpand.get() == true) 1 else 0)
        }

        override fun describeContents() = 0

        /**
         * Naming the companion object CREATOR makes Kotlin emit a static field of that name, which
         * Android's Parcelable lookup needs; the other nested types use the same form.
         */
        companion object CREATOR : Parcelable.Creator<BadgeItem> {
            /**
             * Delegates to the Parcel constructor.
             */
            override fun createFromParcel(parcel: Parcel): BadgeItem = BadgeItem(parcel)

            override fun newArray(size: Int): Array<BadgeItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Pairs a list of Option with the selected Option and a variant type; all three are parceled
     * in that order.
     */
    class BaseOptionItem(
        @SerializedName("options")
        var options: MutableList<Option> = mutableListOf(),
        @SerializedName("selected")
        var selected: Option = Option(),
        @SerializedName("variantType")
        var variantType: String = ""
    ) : Parcelable {
        /**
         * The options count and each Option are read before selected, because writeToParcel emits
         * them first.
         */
        constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { Option.CREATOR.createFromParcel(parcel) },
            Option.CREATOR.createFromParcel(parcel),
            parcel.readString() ?: ""
        )

        /**
         * Mirrors the constructor: options as count and items, selected inline, then variantType.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(options.size)
            options.forEach { it.writeToParcel(parcel, 0) }
            selected.writeToParcel(parcel, 0)
            parcel.writeString(variantType)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<BaseOptionItem> {
            override fun createFromParcel(parcel: Parcel): BaseOptionItem = BaseOptionItem(parcel)

            override fun newArray(size: Int): Array<BaseOptionItem?> = arrayOfNulls(size)
        }
    }

    /**
     * A variant choice with its price, stock, URL and qualifiers; priceData and stock are written
     * inline between code and url.
     */
    class Option(
        @SerializedName("code")
        var code: String = "",
        @SerializedName("priceData")
        var priceData: PriceData = PriceData(),
        @SerializedName("stock")
        var stock: Stock = Stock(),
        @SerializedName("url")
        var url: String = "",
        @SerializedName("variantOptionQualifiers")
        var variantOptionQualifiers: MutableList<VariantOptionQualifiers> = mutableListOf()
    ) : Parcelable {
        /**
         * Kotlin evaluates these constructor arguments left to right, which keeps the reads in the
         * written order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            PriceData.CREATOR.createFromParcel(parcel),
            Stock.CREATOR.createFromParcel(parcel),
            parcel.readString() ?: "",
            MutableList(parcel.readInt()) { VariantOptionQualifiers.CREATOR.createFromParcel(parcel) }
        )

        /**
         * The qualifier list goes last, as a count and then each VariantOptionQualifiers, whose
         * Image comes first.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            priceData.writeToParcel(parcel, 0)
            stock.writeToParcel(parcel, 0)
            parcel.writeString(url)
            parcel.writeInt(variantOptionQualifiers.size)
            variantOptionQualifiers.forEach { it.writeToParcel(parcel, 0) }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option = Option(parcel)

            override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
        }
    }

    /**
     * A price entry; currencyIso defaults to "TRY" only when built in code, since the Parcel
     * constructor turns a null string into "" instead.
     */
    class PriceData(
        @SerializedName("currencyIso")
        var currencyIso: String = "TRY",
        @SerializedName("diffPriceValue")
        var diffPriceValue: Double = 0.0,
        @SerializedName("diffPriceValueFormatted")
        var diffPriceValueFormatted: String = "",
        @SerializedName("discountRate")
        var discountRate: Int = 0,
        @SerializedName("formattedValue")
        var formattedValue: String = "",
        @SerializedName("maxQuantity")
        var maxQuantity: Int = 0,
        @SerializedName("minQuantity")
        var minQuantity: Int = 0,
        @SerializedName("listLineId")
        var listLineId: String = "",
        @SerializedName("priceType")
        var priceType: String = "",
        @SerializedName("value")
        var value: Double = 0.0,
        @SerializedName("wasPriceValue")
        var wasPriceValue: Double = 0.0,
        @SerializedName("wasPriceValueFormatted")
        var wasPriceValueFormatted: String = ""
    ) : Parcelable {
        /**
         * The reads alternate types exactly as written: string, double, string, int, string, int,
         * int, two strings, two doubles, string; a mismatch at any slot misreads every later
         * value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readDouble(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString() ?: ""
        )

        /**
         * Writes the same twelve values in the same order as the reader above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currencyIso)
            parcel.writeDouble(diffPriceValue)
            parcel.writeString(diffPriceValueFormatted)
            parcel.writeInt(discountRate)
            parcel.writeString(formattedValue)
            parcel.writeInt(maxQuantity)
            parcel.writeInt(minQuantity)
            parcel.writeString(listLineId)
            parcel.writeString(priceType)
            // value and wasPriceValue are doubles written back to back; wasPriceValueFormatted
            // closes the layout.
            parcel.writeDouble(value)
            parcel.writeDouble(wasPriceValue)
            parcel.writeString(wasPriceValueFormatted)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<PriceData> {
            override fun createFromParcel(parcel: Parcel): PriceData = PriceData(parcel)

            override fun newArray(size: Int): Array<PriceData?> = arrayOfNulls(size)
        }
    }

    /**
     * Stock level and status keyed "stockLevel" and "stockLevelStatus"; parceled as an int then a
     * string.
     */
    class Stock(@SerializedName("stockLevel") var stockLevel:Int = 0, @SerializedName("stockLevelStatus") var stockLevelStatus:String = ""):Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The int is written before the string, the order createFromParcel expects.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(stockLevel)
            parcel.writeString(stockLevelStatus)
        }

        companion object CREATOR : Parcelable.Creator<Stock> {
            /**
             * Reads the int before the string; a null status becomes "".
             */
            override fun createFromParcel(parcel: Parcel): Stock {
                return Stock(parcel.readInt(), parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<Stock?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A qualifier with its image, name, qualifier and value; the Image is written first and
     * inline.
     */
    class VariantOptionQualifiers(@SerializedName("image") var image: Image = Image(), @SerializedName("name") var name: String = "", @SerializedName("qualifier") var qualifier: String = "", @SerializedName("value") var value: String = "") : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Image goes out with its own bitmap marker before the three strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            image.writeToParcel(parcel, 0)
            parcel.writeString(name)
            parcel.writeString(qualifier)
            parcel.writeString(value)
        }

        companion object CREATOR : Parcelable.Creator<VariantOptionQualifiers> {
            /**
             * Arguments are evaluated left to right, so the Image is rebuilt before the three
             * strings are read.
             */
            override fun createFromParcel(parcel: Parcel): VariantOptionQualifiers {
                return VariantOptionQualifiers(Image.CREATOR.createFromParcel(parcel), parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<VariantOptionQualifiers?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Image(@SerializedName("altText") var altText: String = "", @SerializedName("format") var format: String = "", @SerializedName("galleryIndex") var galleryIndex: Int = 100, @SerializedName("imageType") var imageType: String = "", @SerializedName("url") var url: String = "", @Transient var bitmap: Bitmap? = null) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the five JSON fields in declaration order and then the optional bitmap.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(altText)
            parcel.writeString(format)
            parcel.writeInt(galleryIndex)
            parcel.writeString(imageType)
            parcel.writeString(url)
            // Writes 1 and the bitmap when one is held, or 0 alone otherwise.
            bitmap?.also {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)
        }

        companion object CREATOR : Parcelable.Creator<Image> {
            /**
             * After the five fields, a non-zero int means a Bitmap follows and is read through
             * Bitmap.CREATOR; 0 leaves bitmap null.
             */
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "",
                        if (parcel.readInt() != 0) Bitmap.CREATOR.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A set of Items with a bundle price; each Item carries whole Responses, so the Parcel holds
     * every product of the bundle in full.
     */
    class Bundle(@SerializedName("items") var items: List<Item> = ArrayList(), @SerializedName("price") var price: PriceData = PriceData()) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the item count, each Item, then the price.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, 0)
            }
            price.writeToParcel(parcel, 0)
        }

        companion object CREATOR : Parcelable.Creator<Bundle> {
            /**
             * Reads the count, presizes the list, then reads that many Items before the price; a
             * count of 0 skips straight to the price.
             */
            override fun createFromParcel(parcel: Parcel): Bundle {
                val size = parcel.readInt()
                val items: MutableList<Item> = ArrayList(size)
                repeat(size) {
                    items.add(Item.CREATOR.createFromParcel(parcel))
                }
                val price = PriceData.CREATOR.createFromParcel(parcel)
                return Bundle(items, price)
            }

            override fun newArray(size: Int): Array<Bundle?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Products in a bundle with a quantity; products is parceled as count then full Responses, and
     * quantity follows them.
     */
    class Item(@SerializedName("products") var products: List<Response> = ArrayList(), @SerializedName("quantity") var quantity: Int = 0) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * quantity is written only after every product, so the reader must consume all products
         * first.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, 0)
            }
            parcel.writeInt(quantity)
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            /**
             * Reads the product count, then that many Responses through Response.CREATOR, and the
             * quantity last.
             */
            override fun createFromParcel(parcel: Parcel): Item {
                val size = parcel.readInt()
                val products: MutableList<Response> = ArrayList(size)
                repeat(size) {
                    products.add(Response.CREATOR.createFromParcel(parcel))
                }
                val quantity = parcel.readInt()
                return Item(products, quantity)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A category code, image and URL, written as string, inline Image, string.
     */
    class Category(@SerializedName("code") var code: String = "", @SerializedName("image") var image: Image = Image(), @SerializedName("url") var url: String = "") : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The Image sits between code and url, so its bitmap marker and any bitmap lie between the
         * two strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            image.writeToParcel(parcel, 0)
            parcel.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                return Category(parcel.readString() ?: "", Image.CREATOR.createFromParcel(parcel), parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A named group of Features; parceled as code, count-prefixed features, then name.
     */
    class Classification(@SerializedName("code") var code: String = "", @SerializedName("features") var features: List<Feature> = ArrayList(), @SerializedName("name") var name: String = "") : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Mirrors the CREATOR below: code, feature count, each Feature, name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeInt(features.size)
            for (feature in features) {
                feature.writeToParcel(parcel, 0)
            }
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Classification> {
            /**
             * Each read is stored in a local val in order, so the name comes off the parcel only
             * after every feature.
             */
            override fun createFromParcel(parcel: Parcel): Classification {
                val code = parcel.readString() ?: ""
                val size = parcel.readInt()
                val features: MutableList<Feature> = ArrayList(size)
                repeat(size) {
                    features.add(Feature.CREATOR.createFromParcel(parcel))
                }
                val name = parcel.readString() ?: ""
                return Classification(code, features, name)
            }

            override fun newArray(size: Int): Array<Classification?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A product attribute with a unit and its values; featureUnit.code is the key getFeatures
     * sorts on.
     */
    class Feature(@SerializedName("code") var code: String = "", @SerializedName("comparable") var comparable: Boolean = false, @SerializedName("description") var description: String = "", @SerializedName("featureUnit") var featureUnit: FeatureUnit = FeatureUnit(), @SerializedName("featureValues") var featureValues: List<FeatureValue> = ArrayList(), @SerializedName("name") var name: String = "", @SerializedName("range") var range: Boolean = false, @SerializedName("type") var type: String = "") : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * comparable and range are booleans written as 1 or 0; featureUnit goes inline before the
         * value list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeInt(if (comparable) 1 else 0)
            parcel.writeString(description)
            featureUnit.writeToParcel(parcel, 0)
            parcel.writeInt(featureValues.size)
            for (featureValue in featureValues) {
                featureValue.writeToParcel(parcel, 0)
            }
            parcel.writeString(name)
            parcel.writeInt(if (range) 1 else 0)
            parcel.writeString(type)
        }

        /**
         * Joins each featureValue's value with ", " between them and none at either end; values
         * "4" and "8" give "4, 8", one value gives just that value, and an empty list gives "".
         * Computed fresh on every access.
         */
        val featureString: String
            get() {
                var featureStr = ""
                var separator = ""
                for (featureValue in featureValues) {
                    featureStr += separator + featureValue.value
                    separator = ", "
                }
                return featureStr
            }

        companion object CREATOR : Parcelable.Creator<Feature> {
            /**
             * Reads into locals in the written order and builds the Feature only at the end.
             */
            override fun createFromParcel(parcel: Parcel): Feature {
                val code = parcel.readString() ?: ""
                val comparable = parcel.readInt() != 0
                val description = parcel.readString() ?: ""
                val featureUnit = FeatureUnit.CREATOR.createFromParcel(parcel)
                // The value count is read after featureUnit, since the writer emits the unit's
                // four strings first.
                val size = parcel.readInt()
                val featureValues: MutableList<FeatureValue> = ArrayList(size)
                repeat(size) {
                    featureValues.add(FeatureValue.CREATOR.createFromParcel(parcel))
                }
                val name = parcel.readString() ?: ""
                val range = parcel.readInt() != 0
                val type = parcel.readString() ?: ""
                return Feature(code, comparable, description, featureUnit, featureValues, name, range, type)
            }

            override fun newArray(size: Int): Array<Feature?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A unit of measure with name, symbol, type and code, all four parceled as strings.
     */
    class FeatureUnit(
        @SerializedName("name") var name: String = "",
        @SerializedName("symbol") var symbol: String = "",
        @SerializedName("unitType") var unitType: String = "",
        @SerializedName("code") var code: String = ""
    ) : Parcelable {
        /**
         * Reads must follow the writeToParcel order: name, symbol, unitType, code. A null string
         * reads back as "".
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        /**
         * with(parcel) lets the four writes call Parcel's methods without repeating the receiver.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(name)
                writeString(symbol)
                writeString(unitType)
                writeString(code)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<FeatureUnit> {
            override fun createFromParcel(parcel: Parcel): FeatureUnit {
                return FeatureUnit(parcel)
            }

            override fun newArray(size: Int): Array<FeatureUnit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps one string value; featureString joins these.
     */
    class FeatureValue(
        @SerializedName("value") var value: String = ""
    ) : Parcelable {
        /**
         * Only value is written, so one readString restores it; a null value reads back as "".
         */
        constructor(parcel: Parcel) : this(parcel.readString() ?: "")

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<FeatureValue> {
            override fun createFromParcel(parcel: Parcel): FeatureValue {
                return FeatureValue(parcel)
            }

            override fun newArray(size: Int): Array<FeatureValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A damage text and type, each parceled as one string, damageDesc first.
     */
    class DamageDescription(
        @SerializedName("damageDesc") var damageDesc: String = "",
        @SerializedName("damageType") var damageType: String = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(damageDesc)
                writeString(damageType)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<DamageDescription> {
            override fun createFromParcel(parcel: Parcel): DamageDescription {
                return DamageDescription(parcel)
            }

            override fun newArray(size: Int): Array<DamageDescription?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The descriptions are written count-prefixed, each DescriptionItem through its own
     * writeToParcel, and then type; the Parcel constructor reads them back in that order.
     */
    class Description(
        @SerializedName("descriptions") var descriptions: List<DescriptionItem> = arrayListOf(),
        @SerializedName("type") var type: String = ""
    ) : Parcelable {
        /**
         * The count comes first, so the DescriptionItems are read before type.
         */
        constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { DescriptionItem.CREATOR.createFromParcel(parcel) },
            parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(descriptions.size)
            descriptions.forEach { it.writeToParcel(parcel, 0) }
            parcel.writeString(type)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Description> {
            override fun createFromParcel(parcel: Parcel): Description = Description(parcel)

            override fun newArray(size: Int): Array<Description?> = arrayOfNulls(size)
        }
    }

    /**
     * Three strings parceled in the order description, image, title.
     */
    class DescriptionItem(
        @SerializedName("description") var description: String = "",
        @SerializedName("image") var image: String = "",
        @SerializedName("title") var title: String = ""

    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeString(image)
            parcel.writeString(title)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<DescriptionItem> {
            override fun createFromParcel(parcel: Parcel): DescriptionItem = DescriptionItem(parcel)

            override fun newArray(size: Int): Array<DescriptionItem?> = arrayOfNulls(size)
        }
    }

    /**
     * A dated stock entry; date and formattedDate come before the inline Stock.
     */
    class FutureStockItem(
        @SerializedName("date") var date: String = "",
        @SerializedName("formattedDate") var formattedDate: String = "",
        @SerializedName("stock") var stock: Stock = Stock()

    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            Stock.CREATOR.createFromParcel(parcel)
        )

        /**
         * Mirrors the constructor: two strings, then the Stock's int and string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(date)
            parcel.writeString(formattedDate)
            stock.writeToParcel(parcel, 0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<FutureStockItem> {
            override fun createFromParcel(parcel: Parcel): FutureStockItem = FutureStockItem(parcel)

            override fun newArray(size: Int): Array<FutureStockItem?> = arrayOfNulls(size)
        }
    }

    /**
     * A promotion with message lists, banners and restrictions; string lists use Parcel's own
     * string-list format, and the object lists use count then items.
     */
    class PotentialPromotion(
        @SerializedName("code") var code: String = "",
        @SerializedName("couldFireMessages") var couldFireMessages: List<String> = arrayListOf(),
        @SerializedName("description") var description: String = "",
        @SerializedName("enabled") var enabled: Boolean = false,
        @SerializedName("endDate") var endDate: String = "",
        @SerializedName("firedMessages") var firedMessages: List<String> = arrayListOf(),
        @SerializedName("priority") var priority: Int = 0,
        @SerializedName("productBanner") var productBanner: List<Image> = arrayListOf(),
        @SerializedName("promotionGroup") var promotionGroup: String = "",
        @SerializedName("promotionType") var promotionType: String = "",
        @SerializedName("restrictions") var restrictions: List<RestrictionItem> = arrayListOf(),
        @SerializedName("startDate") var startDate: String = "",
        @SerializedName("title") var title: String = ""
    ) : Parcelable {
        // The string lists are non-null when written, so createStringArrayList never yields null.
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.createStringArrayList()!!,
            parcel.readString() ?: "",
            parcel.readInt() != 0,
            parcel.readString() ?: "",
            parcel.createStringArrayList()!!,
            parcel.readInt(),
            MutableList(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) },
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            MutableList(parcel.readInt()) { RestrictionItem.CREATOR.createFromParcel(parcel) },
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        /**
         * writeStringList writes the list's own length before its strings, which
         * createStringArrayList reads back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeStringList(couldFireMessages)
            parcel.writeString(description)
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeString(endDate)
            parcel.writeStringList(firedMessages)
            parcel.writeInt(priority)
            // productBanner Images each include their bitmap marker.
            parcel.writeInt(productBanner.size)
            productBanner.forEach { it.writeToParcel(parcel, 0) }
            parcel.writeString(promotionGroup)
            parcel.writeString(promotionType)
            // restrictions is count-prefixed like productBanner and precedes the two closing
            // strings.
            parcel.writeInt(restrictions.size)
            restrictions.forEach { it.writeToParcel(parcel, 0) }
            parcel.writeString(startDate)
            parcel.writeString(title)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<PotentialPromotion> {
            override fun createFromParcel(parcel: Parcel): PotentialPromotion = PotentialPromotion(parcel)

            override fun newArray(size: Int): Array<PotentialPromotion?> = arrayOfNulls(size)
        }
    }

    /**
     * Two strings, description then restrictionType.
     */
    class RestrictionItem(
        @SerializedName("description") var description: String = "",
        @SerializedName("restrictionType") var restrictionType: String = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeString(restrictionType)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<RestrictionItem> {
            override fun createFromParcel(parcel: Parcel): RestrictionItem = RestrictionItem(parcel)

            override fun newArray(size: Int): Array<RestrictionItem?> = arrayOfNulls(size)
        }
    }

    /**
     * The principal of a ReviewItem; currency and language both use LoginResponse.Currency and are
     * written through its writeToParcel, and defaultAddress is inline.
     */
    class Principal(
        @SerializedName("birthday")
        var birthday: String = "",
        @SerializedName("crmid")
        var crmid: String = "",
        @SerializedName("currency")
        var currency: LoginResponse.Currency = LoginResponse.Currency(),
        @SerializedName("customerId")
        var customerId: String = "",
        @SerializedName("deactivationDate")
        var deactivationDate: String = "",
        @SerializedName("defaultAddress")
        var defaultAddress: DefaultAddress = DefaultAddress(),
        @SerializedName("displayUid")
        var displayUid: String = "",
        @SerializedName("firstName")
        var firstName: String = "",
        @SerializedName("language")
        var language: LoginResponse.Currency = LoginResponse.Currency(),
        @SerializedName("lastName")
        var lastName: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("phoneNumber")
        var phoneNumber: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("titleCode")
        var titleCode: String = "",
        @SerializedName("uid")
        var uid: String = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes twelve strings and three nested objects in declaration order; the CREATOR reads
         * the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(birthday)
            parcel.writeString(crmid)
            currency.writeToParcel(parcel, 0)
            parcel.writeString(customerId)
            parcel.writeString(deactivationDate)
            defaultAddress.writeToParcel(parcel, 0)
            parcel.writeString(displayUid)
            parcel.writeString(firstName)
            language.writeToParcel(parcel, 0)
            parcel.writeString(lastName)
            parcel.writeString(name)
            parcel.writeString(phoneNumber)
            parcel.writeString(title)
            parcel.writeString(titleCode)
            parcel.writeString(uid)
        }

        companion object CREATOR : Parcelable.Creator<Principal> {
            /**
             * The nested objects come from their CREATORs and are cast to the expected type at the
             * positions where writeToParcel placed them.
             */
            override fun createFromParcel(parcel: Parcel): Principal {
                // A null string at one of these positions reads back as "".
                return Principal(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    LoginResponse.Currency.CREATOR.createFromParcel(parcel) as LoginResponse.Currency,
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    DefaultAddress.CREATOR.createFromParcel(parcel) as DefaultAddress,
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    LoginResponse.Currency.CREATOR.createFromParcel(parcel) as LoginResponse.Currency,
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<Principal?> = arrayOfNulls(size)
        }
    }

    /**
     * Upper and lower price bounds, both full PriceData.
     */
    class PriceRange(
        @SerializedName("maxPrice")
        var maxPrice: PriceData = PriceData(),
        @SerializedName("minPrice")
        var minPrice: PriceData = PriceData()
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            maxPrice.writeToParcel(parcel, 0)
            minPrice.writeToParcel(parcel, 0)
        }

        companion object CREATOR : Parcelable.Creator<PriceRange> {
            /**
             * maxPrice is read first because it is written first; swapping the two reads would
             * swap the bounds.
             */
            override fun createFromParcel(parcel: Parcel): PriceRange {
                return PriceRange(
                    PriceData.CREATOR.createFromParcel(parcel) as PriceData,
                    PriceData.CREATOR.createFromParcel(parcel) as PriceData
                )
            }

            override fun newArray(size: Int): Array<PriceRange?> = arrayOfNulls(size)
        }
    }

    /**
     * One review with vote flags, counts and its Principal; rating is a Float.
     */
    class ReviewItem(
        @SerializedName("alias")
        var alias: String = "",
        @SerializedName("comment")
        var comment: String = "",
        @SerializedName("date")
        var date: String = "",
        @SerializedName("headline")
        var headline: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("isExpertReview")
        var isExpertReview: Boolean = false,
        @SerializedName("isReviewedNo")
        var isReviewedNo: Boolean = false,
        @SerializedName("isReviewedYes")
        var isReviewedYes: Boolean = false,
        @SerializedName("principal")
        var principal: Principal = Principal(),
        @SerializedName("rating")
        var rating: Float = 0.0f,
        @SerializedName("reviewNoCount")
        var reviewNoCount: Int = 0,
        @SerializedName("reviewYesCount")
        var reviewYesCount: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Three booleans go out as 1 or 0 before the inline principal, then rating and the two
         * counts.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(alias)
            parcel.writeString(comment)
            parcel.writeString(date)
            parcel.writeString(headline)
            parcel.writeString(id)
            parcel.writeInt(if (isExpertReview) 1 else 0)
            parcel.writeInt(if (isReviewedNo) 1 else 0)
            parcel.writeInt(if (isReviewedYes) 1 else 0)
            principal.writeToParcel(parcel, 0)
            parcel.writeFloat(rating)
            parcel.writeInt(reviewNoCount)
            parcel.writeInt(reviewYesCount)
        }

        companion object CREATOR : Parcelable.Creator<ReviewItem> {
            /**
             * reviewNoCount is read before reviewYesCount, matching the write order.
             */
            override fun createFromParcel(parcel: Parcel): ReviewItem {
                return ReviewItem(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    Principal.CREATOR.createFromParcel(parcel) as Principal,
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ReviewItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Has no fields; its parcel form is a single int marker.
     */
    class Target : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes 1, so the CREATOR reads a non-zero marker and builds a new Target.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Target> {
            // A zero marker means no instance was written.
            override fun createFromParcel(parcel: Parcel): Target? =
                if (parcel.readInt() != 0) Target() else null

            override fun newArray(size: Int): Array<Target?> = arrayOfNulls(size)
        }
    }

    /**
     * A product reference whose target is a full Response, written last after four plain fields.
     */
    class ProductReferenceItem(
        @SerializedName("description")
        var description: String = "",
        @SerializedName("preselected")
        var preselected: Boolean = false,
        @SerializedName("quantity")
        var quantity: Int = 0,
        @SerializedName("referenceType")
        var referenceType: String = "",
        @SerializedName("target")
        var target: Response = Response()
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // preselected travels as 1 or 0 and quantity as a plain int, between the two strings.
            parcel.writeString(description)
            parcel.writeInt(if (preselected) 1 else 0)
            parcel.writeInt(quantity)
            parcel.writeString(referenceType)
            target.writeToParcel(parcel, 0)
        }

        /**
         * The companion is declared before the private constructor it calls; Kotlin allows that
         * order.
         */
        companion object CREATOR : Parcelable.Creator<ProductReferenceItem> {
            override fun createFromParcel(parcel: Parcel): ProductReferenceItem =
                ProductReferenceItem(parcel)

            override fun newArray(size: Int): Array<ProductReferenceItem?> =
                arrayOfNulls(size)
        }

        /**
         * Private, so instances from a Parcel are built only through CREATOR.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString() ?: "",
            Response.CREATOR.createFromParcel(parcel) as Response
        )
    }

    /**
     * An address record as a data class; country and region are nested and default to Country()
     * and Region().
     */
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
    ) : Parcelable {
        // Reads follow the declaration order that writeToParcel writes; country and region sit
        // inline without a marker.
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            Country.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            Region.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt() != 0,
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        // Booleans defaultAddress, shippingAddress and visibleInAddressBook are written as 1 or 0
        // between strings; title and titleCode close the sequence.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(addressTitle)
            parcel.writeString(billingAddressType)
            parcel.writeString(city)
            parcel.writeString(cityName)
            // country is written inline after cityName; the reader calls Country.CREATOR at the
            // same spot.
            country.writeToParcel(parcel, 0)
            parcel.writeInt(if (defaultAddress) 1 else 0)
            parcel.writeString(district)
            parcel.writeString(districtName)
            parcel.writeString(firstName)
            parcel.writeString(formattedAddress)
            parcel.writeString(id)
            parcel.writeString(lastName)
            parcel.writeString(line1)
            parcel.writeString(line2)
            parcel.writeString(nationalIdentityNumber)
            parcel.writeString(phone)
            parcel.writeString(postalCode)
            // region follows postalCode inline and comes before shippingAddress.
            region.writeToParcel(parcel, 0)
            parcel.writeInt(if (shippingAddress) 1 else 0)
            parcel.writeString(town)
            parcel.writeString(townName)
            parcel.writeInt(if (visibleInAddressBook) 1 else 0)
            parcel.writeString(title)
            parcel.writeString(titleCode)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<DefaultAddress> {
            override fun createFromParcel(parcel: Parcel): DefaultAddress = DefaultAddress(parcel)

            override fun newArray(size: Int): Array<DefaultAddress?> = arrayOfNulls(size)
        }
    }

    /**
     * isocode defaults to "TR" in code, but a null string read from a parcel becomes "", not "TR".
     */
    data class Country(
        @SerializedName("isocode")
        var isocode: String = "TR",
        @SerializedName("name")
        var name: String = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(isocode)
            parcel.writeString(name)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country = Country(parcel)

            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }
    }

    /**
     * countryIso defaults to "TR" in code; all four strings are parceled in declaration order, and
     * a null one reads back as "".
     */
    data class Region(
        @SerializedName("countryIso")
        var countryIso: String = "TR",
        @SerializedName("isocode")
        var isocode: String = "",
        @SerializedName("isocodeShort")
        var isocodeShort: String = "",
        @SerializedName("name")
        var name: String = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(countryIso)
            parcel.writeString(isocode)
            parcel.writeString(isocodeShort)
            parcel.writeString(name)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Region> {
            override fun createFromParcel(parcel: Parcel): Region = Region(parcel)

            override fun newArray(size: Int): Array<Region?> = arrayOfNulls(size)
        }
    }

    /**
     * Same parcel layout as Badge, with the list named badge; Response holds two of these.
     */
    data class TypedBadge(
        @SerializedName("badge")
        var badge: List<BadgeItem> = ArrayList(),
        @SerializedName("imageUrl")
        var imageUrl: String = "",
        @SerializedName("type")
        var type: String = ""
    ) : Parcelable {
        /**
         * Count and BadgeItems first, then imageUrl and type.
         */
        constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { BadgeItem.CREATOR.createFromParcel(parcel) },
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(badge.size)
            badge.forEach { it.writeToParcel(parcel, 0) }
            parcel.writeString(imageUrl)
            parcel.writeString(type)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<TypedBadge> {
            override fun createFromParcel(parcel: Parcel): TypedBadge = TypedBadge(parcel)

            override fun newArray(size: Int): Array<TypedBadge?> = arrayOfNulls(size)
        }
    }

    /**
     * A category tree node whose fields are all nullable; its strings keep null across a parcel,
     * and subcategories holds child nodes of the same type, so the tree nests to any depth. type
     * has no SerializedName.
     */
    class CategoryHierarchyItem(
        @SerializedName("id")
        var id : String? = null,
        @SerializedName("name")
        var name : String? = null,
        @SerializedName("query")
        var query : String? = null,
        var type : String? = null,
        @SerializedName("subcategories")
        var subcategories : MutableList<CategoryHierarchyItem>? = null


    ) : Parcelable {
        /**
         * A first int says whether subcategories exist; only when it is non-zero is a count read
         * and that many children built, so null stays null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0)
                parcel.readInt().let { size ->
                    ArrayList<CategoryHierarchyItem>(size).apply {
                        // Each child reads its own fields and subtree before the next sibling
                        // starts, depth first.
                        repeat(size) { add(CREATOR.createFromParcel(parcel)) }
                    }
                }
            else
                null) {
        }

        /**
         * Strings are written as is, including null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(query)
            parcel.writeString(type)
            // null writes just 0, while an empty list writes 1 then 0, so the reader gives back
            // null and an empty list respectively.
            if (subcategories != null)
                with(subcategories!!) {
                    parcel.writeInt(1)
                    parcel.writeInt(count())
                    forEach { it.writeToParcel(parcel, 0) }
                }
            else
                parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CategoryHierarchyItem> {
            override fun createFromParcel(parcel: Parcel): CategoryHierarchyItem {
                return CategoryHierarchyItem(parcel)
            }

            override fun newArray(size: Int): Array<CategoryHierarchyItem?> {
                return arrayOfNulls(size)
            }

        }


    }



    /**
     * A node in a variant tree; elements holds child VariantItems, and isLeaf, the parent
     * category, the option and the value category describe this node.
     */
    class VariantItem(
        @SerializedName("elements")
        var elements: MutableList<VariantItem> = ArrayList(),

        @SerializedName("isLeaf")
        var isLeaf: Boolean = false,

        @SerializedName("parentVariantCategory")
        var parentVariantCategory: ParentVariantCategory = ParentVariantCategory(),

        @SerializedName("variantOption")
        var variantOption: Option = Option(),

        @SerializedName("variantValueCategory")
        var variantValueCategory: VariantValueCategory = VariantValueCategory()


    ) : Parcelable {
        /**
         * The children are read first, each one recursively, before this node's own flag and
         * objects.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                ArrayList<VariantItem>(size).apply {
                    repeat(size) { add(VariantItem.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readInt() != 0,
            ParentVariantCategory.CREATOR.createFromParcel(parcel),
            Option.CREATOR.createFromParcel(parcel),
            VariantValueCategory.CREATOR.createFromParcel(parcel)
        ) {
        }

        /**
         * Mirrors the reader: child count and subtrees, isLeaf as 1 or 0, then three inline
         * objects.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(elements.size)
            elements.forEach {
                it.writeToParcel(parcel,0)
            }
            parcel.writeInt(if (isLeaf) 1 else 0)
            parentVariantCategory.writeToParcel(parcel, 0)
            variantOption.writeToParcel(parcel, 0)
            variantValueCategory.writeToParcel(parcel, 0)
        }
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VariantItem> {
            override fun createFromParcel(parcel: Parcel): VariantItem {
                return VariantItem(parcel)
            }

            override fun newArray(size: Int): Array<VariantItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A named value with a sequence number and its super categories, written as string, int,
     * count-prefixed list.
     */
    class VariantValueCategory(
        @SerializedName("name")
        var name: String = "",

        @SerializedName("sequence")
        var sequence: Int = 0,

        @SerializedName("superCategories")
        var superCategories: MutableList<ParentVariantCategory> = ArrayList()

    ) : Parcelable {
        /**
         * A parcel carrying a null name here reads it back as "".
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt().let { size ->
                ArrayList<ParentVariantCategory>(size).apply {
                    repeat(size) { add(ParentVariantCategory.CREATOR.createFromParcel(parcel)) }
                }
            }
        ) {
        }

        /**
         * The list writes each ParentVariantCategory inline after its count.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(sequence)
            parcel.writeInt(superCategories.size)
            superCategories.forEach {
                it.writeToParcel(parcel, 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VariantValueCategory> {
            override fun createFromParcel(parcel: Parcel): VariantValueCategory {
                return VariantValueCategory(parcel)
            }

            override fun newArray(size: Int): Array<VariantValueCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Like Target, has no fields and parcels as a single marker int.
     */
    class ElementItem(): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ElementItem?> {
            override fun createFromParcel(parcel: Parcel): ElementItem? {
                // Non-zero gives a new ElementItem, 0 gives null.
                return if (parcel.readInt() != 0) ElementItem() else null
            }

            override fun newArray(size: Int): Array<ElementItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * hasImage, name and priority, parceled as an int flag, a string and an int.
     */
    class ParentVariantCategory(
        @SerializedName("hasImage")
        var hasImage: Boolean = false,

        @SerializedName("name")
        var name: String = "",

        @SerializedName("priority")
        var priority: Int = 0

    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString() ?: "",
            parcel.readInt()
        ) {
        }

        /**
         * Mirrors the constructor: flag as 1 or 0, name, priority.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (hasImage) 1 else 0)
            parcel.writeString(name)
            parcel.writeInt(priority)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ParentVariantCategory> {
            override fun createFromParcel(parcel: Parcel): ParentVariantCategory {
                return ParentVariantCategory(parcel)
            }

            override fun newArray(size: Int): Array<ParentVariantCategory?> {
                return arrayOfNulls(size)
            }
        }
    }



    /**
     * Warranty choices for a product; hasAlreadyWarranty and selectedErpSku come before the
     * count-prefixed warrantyItems.
     */
    class WarrantyData(

        @SerializedName("hasAlreadyWarranty")
        var hasAlreadyWarranty: Boolean = false,

        @SerializedName("selectedErpSku")
        var selectedErpSku: String = "",

        @SerializedName("warrantyItems")
        var warrantyItems: MutableList<WarrantyItem> = ArrayList()


    ) : Parcelable {
        /**
         * Reads flag, string, then the count and that many WarrantyItems.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString() ?: "",
            parcel.readInt().let { size ->
                ArrayList<WarrantyItem>(size).apply {
                    repeat(size) { add(WarrantyItem.CREATOR.createFromParcel(parcel)) }
                }
            }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (hasAlreadyWarranty) 1 else 0)
            parcel.writeString(selectedErpSku)
            parcel.writeInt(warrantyItems.size)
            warrantyItems.forEach {
                it.writeToParcel(parcel, 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WarrantyData> {
            override fun createFromParcel(parcel: Parcel): WarrantyData {
                return WarrantyData(parcel)
            }

            override fun newArray(size: Int): Array<WarrantyData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One warranty option with its price and year; selected has no SerializedName and still
     * travels through the parcel as 1 or 0, last.
     */
    class WarrantyItem(
        @SerializedName("erpSku")
        var erpSku: String = "",

        @SerializedName("price")
        var price: PriceData = PriceData(),

        @SerializedName("type")
        var type: String = "",

        @SerializedName("year")
        var year: Int = 0,

        var selected: Boolean = false

    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            PriceData.CREATOR.createFromParcel(parcel),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt() != 0
        ) {
        }

        /**
         * The inline price sits between erpSku and type, as the constructor expects.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(erpSku)
            price.writeToParcel(parcel, 0)
            parcel.writeString(type)
            parcel.writeInt(year)
            parcel.writeInt(if (selected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WarrantyItem> {
            override fun createFromParcel(parcel: Parcel): WarrantyItem {
                return WarrantyItem(parcel)
            }

            override fun newArray(size: Int): Array<WarrantyItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
