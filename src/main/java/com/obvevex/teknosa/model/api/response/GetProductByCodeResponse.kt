package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse
import kotlinx.android.parcel.Parcelize

class GetProductByCodeResponse : BaseResponse() {

    /**
     * Starts as an empty Response, so it is non-null when the JSON has no "response" key. An
     * explicit JSON null still sets it to null, because Gson does not enforce Kotlin nullability.
     */
    @SerializedName("response")
    var response: Response = Response()

@Parcelize
data class Response(

    @SerializedName("availableForAddToCart")
    var availableForAddToCart: Boolean = false,

    @SerializedName("availableForFindInStore")
    var availableForFindInStore: Boolean = false,

    @SerializedName("availableForPickup")
    var availableForPickup: Boolean = false,

    @SerializedName("availableInStock")
    var availableInStock: Boolean = false,

    @SerializedName("averageRating")
    var averageRating: Double = 0.0,

    @SerializedName("badge")
    var badge: Badge = Badge(),

    @SerializedName("baseOptions")
    var baseOptions: List<BaseOptionItem?> = emptyList(),

    @SerializedName("baseProduct")
    var baseProduct: String = "",

    @SerializedName("brandCategoryCode")
    var brandCategoryCode: String = "",

    @SerializedName("brandCategoryHierarchyData")
    var brandCategoryHierarchyData: CategoryHierarchyItem? = null,

    @SerializedName("brandCategoryName")
    var brandCategoryName: String = "",

    @SerializedName("brandLogoUrl")
    var brandLogoUrl: String = "",

    @SerializedName("bundles")
    var bundles: List<Bundle> = emptyList(),

    @SerializedName("categories")
    var categories: List<Category> = emptyList(),

    @SerializedName("categoryHierarchy")
    var categoryHierarchy: String? = null,

    @SerializedName("categoryHierarchyData")
    var categoryHierarchyData: CategoryHierarchyItem? = null,

    @SerializedName("classifications")
    var classifications: List<Classification> = emptyList(),

    @SerializedName("code")
    var code: String = "",

    @SerializedName("damageDescriptions")
    var damageDescriptions: List<DamageDescription> = emptyList(),

    @SerializedName("description")
    var description: String = "",

    @SerializedName("descriptionList")
    var descriptionList: List<Description> = emptyList(),

    @SerializedName("ean")
    var ean: String = "",

    @SerializedName("erpProductStatus")
    var erpProductStatus: String = "",

    @SerializedName("futureStocks")
    var futureStocks: List<FutureStockItem> = emptyList(),

    @SerializedName("images")
    var images: List<Image> = emptyList(),

    @SerializedName("kitSalableFlag")
    var kitSalableFlag: Boolean = false,

    @SerializedName("manufacturer")
    var manufacturer: String = "",

    @SerializedName("multidimensional")
    var multidimensional: Boolean = false,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("nearestStore")
    var nearestStore: String = "",

    @SerializedName("numberOfReviews")
    var numberOfReviews: Int = 0,

    @SerializedName("outOfStockStatus")
    var outOfStockStatus: Boolean = false,

    @SerializedName("potentialPromotions")
    var potentialPromotions: List<PotentialPromotion> = emptyList(),

    @SerializedName("price")
    var price: PriceData = PriceData(),

    @SerializedName("priceRange")
    var priceRange: PriceRange = PriceRange(),

    @SerializedName("productReferences")
    var productReferences: List<ProductReferenceItem> = emptyList(),

    @SerializedName("productType")
    var productType: String = "",

    @SerializedName("purchasable")
    var purchasable: Boolean = false,

    @SerializedName("reviews")
    var reviews: List<ReviewItem> = emptyList(),

    @SerializedName("summary")
    var summary: String = "",

    @SerializedName("isCustomerFavourite")
    var isCustomerFavourite: Boolean = false,

    @SerializedName("type1Badges")
    var type1Badges: TypedBadge = TypedBadge(),

    @SerializedName("type2Badges")
    var type2Badges: TypedBadge = TypedBadge(),

    @SerializedName("url")
    var url: String = "",

    @SerializedName("variantMatrix")
    var variantMatrix: List<VariantItem> = emptyList(),

    @SerializedName("variantOptions")
    var variantOptions: Option = Option(),

    @SerializedName("variantType")
    var variantType: String = "",

    @SerializedName("volumePrices")
    var volumePrices: List<PriceData> = emptyList(),

    @SerializedName("volumePricesFlag")
    var volumePricesFlag: Boolean = false,

    @SerializedName("warrantyData")
    var warrantyData: WarrantyData = WarrantyData(),

    @SerializedName("warrantyDataShowStatus")
    var warrantyDataShowStatus: Boolean = false,

    var addedToCart: Boolean = false

) : Parcelable

    /**
     * The written int must stay non-zero, because createFromParcel treats 0 as a null entry.
     * Nothing else is written, so a copy read back holds a default Response and none of this
     * instance's fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a presence marker is written; the instance carries no parcelled state.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetProductByCodeResponse> =
            object : Parcelable.Creator<GetProductByCodeResponse> {
                override fun createFromParcel(parcel: Parcel): GetProductByCodeResponse? {
                    // Reads exactly the one int that writeToParcel writes. Any value other than 0
                    // yields a new instance built with its default constructor.
                    return if (parcel.readInt() != 0) {
                        GetProductByCodeResponse()
                    } else null
                }

                override fun newArray(size: Int): Array<GetProductByCodeResponse?> {
                    // The array starts filled with nulls, and the caller fills its slots.
                    return arrayOfNulls<GetProductByCodeResponse>(size)
                }
            }
    }

}
