package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

@Keep
class GetProductByCodeResponse : BaseResponse {
    @SerializedName("data")
    var response= Response()

    constructor()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetProductByCodeResponse?> {
            // Only a single int is read here. Non-zero yields a new instance whose Response is the
            // default one, and zero yields null.
            override fun createFromParcel(source: Parcel) =
                if (source.readInt() != 0) GetProductByCodeResponse() else null

            // The array holds nulls until the framework fills each slot.
            override fun newArray(size: Int) = arrayOfNulls<GetProductByCodeResponse>(size)
        }
    }

    /**
     * Every parameter has a default, so Kotlin also generates a no-arg constructor. Gson can
     * therefore build the object and keep the defaults for missing keys.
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
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt()!=0) CategoryHierarchyItem.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()!!,
            parcel.readString()!!,
            MutableList(parcel.readInt()) { Bundle.CREATOR.createFromParcel(parcel) },
            MutableList(parcel.readInt()) { Category.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            if (parcel.readInt()!=0) CategoryHierarchyItem.CREATOR.createFromParcel(parcel) else null,
            MutableList(parcel.readInt()) { Classification.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            MutableList(parcel.readInt()) { DamageDescription.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            MutableList(parcel.readInt()) { Description.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readString()!!,
            MutableList(parcel.readInt()) { FutureStockItem.CREATOR.createFromParcel(parcel) },
            MutableList(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) },
            parcel.readInt()!=0,
            parcel.readString()!!,
            parcel.readInt()!=0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()!=0,
            MutableList(parcel.readInt()) { PotentialPromotion.CREATOR.createFromParcel(parcel) },
            PriceData.CREATOR.createFromParcel(parcel),
            PriceRange.CREATOR.createFromParcel(parcel),
            MutableList(parcel.readInt()) { ProductReferenceItem.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readInt()!=0,
            MutableList(parcel.readInt()) { ReviewItem.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readInt()!=0,
            TypedBadge.CREATOR.createFromParcel(parcel),
            TypedBadge.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            MutableList(parcel.readInt()) { VariantItem.CREATOR.createFromParcel(parcel) },
            Option.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            MutableList(parcel.readInt()) { PriceData.CREATOR.createFromParcel(parcel) },
            parcel.readInt()!=0,
            WarrantyData.CREATOR.createFromParcel(parcel),
            parcel.readInt()!=0,
            parcel.readInt()!=0
        )

        // Every value is written in exactly the order the Parcel constructor reads it back, and
        // nothing but position ties them together. Adding, removing or reordering a field means
        // changing both places in step, or every later field is read from the wrong bytes.
        override fun writeToParcel(parcel: Parcel, p1: Int) {
            // Booleans travel as the ints 1 and 0, and the reader treats any non-zero value as
            // true.
            parcel.writeInt(if(availableForAddToCart) 1 else 0)
            parcel.writeInt(if(availableForFindInStore) 1 else 0)
            parcel.writeInt(if(availableForPickup) 1 else 0)
            parcel.writeInt(if(availableInStock) 1 else 0)
            parcel.writeDouble(averageRating)
            badge.writeToParcel(parcel,0)
            // Lists are written as their size followed by each item. An empty list writes only 0,
            // and the reader then builds an empty MutableList without calling any item CREATOR.
            // For example, two base options write 2 followed by two BaseOptionItem bodies.
            parcel.writeInt(baseOptions.size)
            baseOptions.forEach { it.writeToParcel(parcel,0) }
            parcel.writeString(baseProduct)
            parcel.writeString(brandCategoryCode)
            // Nullable objects get a presence flag. The writer puts 1 and then the body, or 0
            // alone. apply returns its non-null receiver, so the elvis branch runs only when the
            // field is null.
            brandCategoryHierarchyData?.apply {
                parcel.writeInt(1)
                writeToParcel(parcel, 0)
            }?:parcel.writeInt(0)
            parcel.writeString(brandCategoryName)
            parcel.writeString(brandLogoUrl)
            parcel.writeInt(bundles.size)
            bundles.forEach { it.writeToParcel(parcel,0) }
            parcel.writeInt(categories.size)
            categories.forEach { it.writeToParcel(parcel,0) }
            // categoryHierarchy is the one nullable String here. The reader takes it without !!,
            // so a null survives the round trip. The other Strings are read with !!, which relies
            // on their non-null Kotlin types.
            parcel.writeString(categoryHierarchy)
            categoryHierarchyData?.apply {
                parcel.writeInt(1)
                writeToParcel(parcel, 0)
            }?:parcel.writeInt(0)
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
            parcel.writeInt(images.size)
            images.forEach { it.writeToParcel(parcel,0) }
            parcel.writeInt(if(kitSalableFlag) 1 else 0)
            parcel.writeString(manufacturer)
            parcel.writeInt(if(multidimensional) 1 else 0)
            parcel.writeString(name)
            parcel.writeString(nearestStore)
            // This count is written as a plain int, unlike the neighbouring booleans, which are
            // also ints but carry only 1 or 0.
            parcel.writeInt(numberOfReviews)
            parcel.writeInt(if(outOfStockStatus) 1 else 0)
            parcel.writeInt(potentialPromotions.size)
            potentialPromotions.forEach { it.writeToParcel(parcel,0) }
            // Non-null nested objects are written with no flag. Their CREATOR is called
            // unconditionally at the same position on the way back.
            price.writeToParcel(parcel,0)
            priceRange.writeToParcel(parcel,0)
            parcel.writeInt(productReferences.size)
            productReferences.forEach { it.writeToParcel(parcel,0) }
            parcel.writeString(productType)
            parcel.writeInt(if(purchasable) 1 else 0)
            parcel.writeInt(reviews.size)
            reviews.forEach { it.writeToParcel(parcel,0) }
            parcel.writeString(summary)
            parcel.writeInt(if(isCustomerFavourite) 1 else 0)
            type1Badges.writeToParcel(parcel,0)
            type2Badges.writeToParcel(parcel,0)
            parcel.writeString(url)
            parcel.writeInt(variantMatrix.size)
            variantMatrix.forEach { it.writeToParcel(parcel,0) }
            variantOptions.writeToParcel(parcel,0)
            parcel.writeString(variantType)
            parcel.writeInt(volumePrices.size)
            volumePrices.forEach { it.writeToParcel(parcel,0) }
            parcel.writeInt(if(volumePricesFlag) 1 else 0)
            warrantyData.writeToParcel(parcel,0)
            parcel.writeInt(if(warrantyDataShowStatus) 1 else 0)
            // addedToCart has no SerializedName, yet it is still parcelled, last in both
            // directions.
            parcel.writeInt(if(addedToCart) 1 else 0)
        }

        // 0 means the parcel carries no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        companion object{
            @JvmField val CREATOR = object :Parcelable.Creator<Response>{
                override fun createFromParcel(source: Parcel) = Response(source)

                override fun newArray(size: Int)= arrayOfNulls<Response>(size)

            }
        }
    }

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
         * These reads must mirror writeToParcel below: the badge count and items, then imageUrl,
         * then type.
         */
        constructor(parcel: Parcel) : this(
            MutableList(parcel.readInt()) { BadgeItem.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Items are written with flag 0 and without any presence marker, matching the
         * unconditional read in the Parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, p1: Int) {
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

}
