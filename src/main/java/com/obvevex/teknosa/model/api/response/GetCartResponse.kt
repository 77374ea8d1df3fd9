/*
 * Models the cart returned by the API and lets it travel in an Android Parcel. Gson fills the
 * classes from JSON by the keys in their SerializedName annotations, and every nested class can
 * write itself to a Parcel and be read back through its CREATOR. Response sits at the top and
 * writes its fields in a fixed order, handing each nested object or list item to that item's own
 * writeToParcel. Reading runs the same sequence through each class's Parcel constructor, so reads
 * and writes must stay in the same order. Lists go out as a size followed by their items, and
 * nullable objects go out as a 1/0 marker followed by the object when it is present.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

/**
 * Outer wrapper. Its own Parcel round trip carries only a presence marker, and the cart data sits
 * in response.
 */
class GetCartResponse : BaseResponse() {

    /**
     * Starts as an empty Response, so code that reads it gets default values rather than null when
     * the JSON has no "response" key and Gson keeps the initializer.
     */
    @SerializedName("response")
    var response = Response()

    /**
     * Holds the cart: entries, groupings, prices, coupons, promotions and addresses. Its Parcel
     * layout is the order of the writes in writeToParcel, and the Parcel constructor must consume
     * the stream in exactly that order.
     */
    class Response(
        @SerializedName("type")
        var type: String = "",
        @SerializedName("code")
        var code: String = "",
        @SerializedName("entries")
        var entries: List<OrderEntryItem> = arrayListOf(),
        @SerializedName("guid")
        var guid: String = "",
        @SerializedName("pickupOrderGroups")
        var pickUpOrderGroups: List<PickupOrderGroupItem> = arrayListOf(),
        @SerializedName("subTotal")
        var subTotal: SearchProductsByTypeResponse.Price = SearchProductsByTypeResponse.Price(),
        @SerializedName("totalDiscounts")
        var totalDiscounts: SearchProductsByTypeResponse.Price = SearchProductsByTypeResponse.Price(),
        @SerializedName("totalItems")
        var totalItems: Int = 0,
        @SerializedName("totalPrice")
        var totalPrice: SearchProductsByTypeResponse.Price = SearchProductsByTypeResponse.Price(),
        @SerializedName("totalPriceWithTax")
        var totalPriceWithTax: SearchProductsByTypeResponse.Price = SearchProductsByTypeResponse.Price(),
        @SerializedName("appliedVoucherList")
        var appliedVoucherList: List<String> = arrayListOf(),
        @SerializedName("couponsData")
        var couponsData: List<CouponItem> = arrayListOf(),
        @SerializedName("errorMessages")
        var errorMessages: List<String> = arrayListOf(),
        @SerializedName("expressCheckoutAllowed")
        var expressCheckoutAllowed: Boolean = false,
        @SerializedName("listPromotions")
        var listPromotions: List<LoyaltyPromotionItem>? = null,
        @SerializedName("selectedPromotions")
        var selectedPromotions: List<String>? = null,
        @SerializedName("redirectToMYCART")
        var redirectToMYCART: Boolean = false,
        @SerializedName("rootGroups")
        var rootGroups: List<RootGroupItem> = arrayListOf(),
        @SerializedName("subTotalWithoutQuoteDiscounts")
        var subTotalWithoutQuoteDiscounts: SearchProductsByTypeResponse.Price = SearchProductsByTypeResponse.Price(),
        @SerializedName("infoMessages")
        var infoMessages: List<String> = arrayListOf(),
        @SerializedName("customerBillingAddress")
        var customerBillingAddress: GetAddressesResponse.Address? = null,
        @SerializedName("deliveryAddress")
        var deliveryAddress: GetAddressesResponse.Address? = null,
        @SerializedName("deliveryCost")
        var deliveryCost: SearchProductsByTypeResponse.Price = SearchProductsByTypeResponse.Price(),
        @SerializedName("customerRecipientAddress")
        var customerRecipientAddress: CustomerRecipientAddress = CustomerRecipientAddress()
    ) : Parcelable {
        // Kotlin evaluates these arguments from left to right, so each read lands on the value
        // that writeToParcel wrote in that position. Reordering the arguments, or the writes,
        // shifts every later read onto the wrong bytes.
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",             // type
            parcel.readString() ?: "",             // code
            parcel.run { // entries
                // Inside run, readInt is the parcel's own method. It reads the count that
                // writeToParcel put just before the items.
                val size = readInt()
                // Sized to the count read. For example, 2 entries reserve room for 2 and the loop
                // below reads two OrderEntryItem blocks.
                val list = ArrayList<OrderEntryItem>(size)
                repeat(size) {
                    list.add(OrderEntryItem.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readString() ?: "",             // guid
            parcel.run { // pickUpOrderGroups
                // Uses the same size-then-items layout as entries, with each item read by
                // PickupOrderGroupItem's Parcel constructor.
                val size = readInt()
                val list = ArrayList<PickupOrderGroupItem>(size)
                repeat(size) {
                    list.add(PickupOrderGroupItem.CREATOR.createFromParcel(parcel))
                }
                list
            },
            SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel),            // subTotal
            SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel),            // totalDiscounts
            parcel.readInt(),                  // totalItems
            SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel),            // totalPrice
            SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel),            // totalPriceWithTax
            parcel.createStringArrayList()!!,  // appliedVoucherList
            parcel.run { // couponsData
                // couponsData is a non-null list, so it is always written as a count followed by
                // its items, with no null marker.
                val size = readInt()
                val list = ArrayList<CouponItem>(size)
                repeat(size) {
                    list.add(CouponItem.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.createStringArrayList()!!,  // errorMessages
            parcel.readInt() != 0,             // expressCheckoutAllowed
            if (parcel.readInt() == 0) null else  {     // listPromotions
                // The marker just read was 1, so a count and that many items follow. A marker of 0
                // means writeToParcel wrote nothing more, and the field is left null.
                val size = parcel.readInt()
                val list = ArrayList<LoyaltyPromotionItem>(size)
                repeat(size) {
                    list.add(LoyaltyPromotionItem.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.createStringArrayList(),     // selectedPromotions
            parcel.readInt() != 0,              // redirectToMYCART
            parcel.run {                        // rootGroups
                // rootGroups is read as a count followed by RootGroupItem blocks.
                val size = readInt()
                val list = ArrayList<RootGroupItem>(size)
                repeat(size) {
                    list.add(RootGroupItem.CREATOR.createFromParcel(parcel))
                }
                list
            },
            SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel),                 // subTotalWithoutQuoteDiscounts
            parcel.createStringArrayList()!!,                                              // infoMessages
            if (parcel.readInt() == 0) null else GetAddressesResponse.Address.CREATOR.createFromParcel(parcel),   // customerBillingAddress
            if (parcel.readInt() == 0) null else GetAddressesResponse.Address.CREATOR.createFromParcel(parcel),   // deliveryAddress
            SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel),                 // deliveryCost
            CustomerRecipientAddress.CREATOR.createFromParcel(parcel)                      // customerRecipientAddress
        )

        // Nested objects are written with flags 0 rather than the flags passed in. The sequence
        // here fixes the byte layout that the Parcel constructor reads back.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(code)
            // The count goes first so the reader knows how many OrderEntryItem blocks to consume.
            // An empty list writes just 0.
            parcel.writeInt(entries.size)
            entries.forEach { it.writeToParcel(parcel, 0)}
            parcel.writeString(guid)
            parcel.writeInt(pickUpOrderGroups.size)
            pickUpOrderGroups.forEach {it.writeToParcel(parcel, 0)}

            // Each Price writes itself inline with no null marker, because these fields are
            // non-null. The reader calls Price's CREATOR directly in the same position.
            subTotal.writeToParcel(parcel, 0)
            totalDiscounts.writeToParcel(parcel, 0)
            parcel.writeInt(totalItems)
            totalPrice.writeToParcel(parcel, 0)
            totalPriceWithTax.writeToParcel(parcel, 0)
            // writeStringList writes a length followed by the strings. The reader uses
            // createStringArrayList and applies !!, which relies on this list never being null.
            parcel.writeStringList(appliedVoucherList)
            parcel.writeInt(couponsData.size)
            couponsData.forEach { it.writeToParcel(parcel, 0)}
            parcel.writeStringList(errorMessages)
            // Booleans are stored as an int, 1 for true and 0 for false. The reader treats any
            // nonzero value as true.
            parcel.writeInt(if (expressCheckoutAllowed) 1 else 0)
            // The nullable list gets a 1/0 marker first. Non-null gives 1, the count, then the
            // items; null gives only 0. For example, an empty non-null list writes 1 then 0.
            if (listPromotions != null) {
                parcel.writeInt(1)
                parcel.writeInt(listPromotions!!.size)
                listPromotions!!.forEach { it.writeToParcel(parcel, 0) }
            } else {
                parcel.writeInt(0)
            }
            // selectedPromotions may be null. writeStringList stores null as length -1, and
            // createStringArrayList returns null for it, which is why this field is read without
            // !!.
            parcel.writeStringList(selectedPromotions)
            parcel.writeInt(if (redirectToMYCART) 1 else 0)
            parcel.writeInt(rootGroups.size)
            rootGroups.forEach { it.writeToParcel(parcel, 0)}
            subTotalWithoutQuoteDiscounts.writeToParcel(parcel, 0)
            parcel.writeStringList(infoMessages)
            // The billing address and the delivery address each get their own marker. The reader
            // checks that marker to decide whether to call the Address CREATOR.
            if (customerBillingAddress != null) {
                parcel.writeInt(1)
                customerBillingAddress!!.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            if (deliveryAddress != null) {
                parcel.writeInt(1)
                deliveryAddress!!.writeToParcel(parcel, 0)
            }else {
                parcel.writeInt(0)
            }
            
            // The last two fields are non-null objects written inline, and they close the Response
            // layout.
            deliveryCost.writeToParcel(parcel, 0)
            customerRecipientAddress.writeToParcel(parcel, 0)
        }

        // Returns 0 because none of these fields is a file descriptor.
        override fun describeContents(): Int {
            return 0
        }

        // Android looks up this companion by the name CREATOR to rebuild Response objects.
        // createFromParcel passes the parcel to the Parcel constructor.
        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                return Response(parcel)
            }

            /**
             * Creates an array of nulls of the requested size, for the framework to fill.
             */
            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Groups entries that share one delivery point of service. It carries a quantity and a total
     * with tax, and deliveryPointOfService may be null.
     */
    class PickupOrderGroupItem(
        @SerializedName("entries")
        var entries: List<OrderEntryItem> = arrayListOf(),
        @SerializedName("quantity")
        var quantity: Int = 0,
        @SerializedName("totalPriceWithTax")
        var totalPriceWithTax: SearchProductsByTypeResponse.Price = SearchProductsByTypeResponse.Price(),
        @SerializedName("deliveryPointOfService")
        var deliveryPointOfService: SearchProductStockByCityResponse.StoreItem? = null
    ) : Parcelable {
        /**
         * Reads in the write order: the entries count and items, then quantity, the price, and
         * finally the marker and the optional store.
         */
        constructor(parcel: Parcel) : this(
            parcel.run {                                // entries
                val size = readInt()
                val list = ArrayList<OrderEntryItem>(size)
                repeat(size) {
                    list.add(OrderEntryItem.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readInt(),                           // quantity
            SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel),         // totalPriceWithTax
            if (parcel.readInt() == 0) null else SearchProductStockByCityResponse.StoreItem.CREATOR.createFromParcel(parcel) // deliveryPointOfService
        )

        /**
         * The optional store goes last. A 1 marker comes before its data, and a 0 marker stands
         * alone.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(entries.size)
            entries.forEach { it.writeToParcel(parcel, 0)}
            parcel.writeInt(quantity)
            totalPriceWithTax.writeToParcel(parcel, 0)
            if (deliveryPointOfService != null) {
                parcel.writeInt(1)
                deliveryPointOfService!!.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Creator used by Response and by the framework to read groups.
         */
        companion object CREATOR : Parcelable.Creator<PickupOrderGroupItem> {
            override fun createFromParcel(parcel: Parcel): PickupOrderGroupItem {
                return PickupOrderGroupItem(parcel)
            }

            override fun newArray(size: Int): Array<PickupOrderGroupItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * A promotion offered on the cart. selected has no SerializedName, so it normally keeps its
     * default of false after Gson parsing, and here it travels only through the Parcel.
     */
    class LoyaltyPromotionItem(
        @SerializedName("couponConditions")
        var couponConditions: String? = null,
        @SerializedName("disablePromotionMerge")
        var disablePromotionMerge: Boolean? = null,
        @SerializedName("promotion")
        var promotion: LoyaltyPromotion? = null,
        var selected: Boolean = false
    ) : Parcelable {
        /**
         * disablePromotionMerge is a nullable Boolean read from one or two ints. The first int
         * says whether a value follows, and the second holds it.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),                                // couponConditions
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,  // disablePromotionMerge
            if(parcel.readInt() == 0) null else LoyaltyPromotion.CREATOR.createFromParcel(parcel), // promotion
            parcel.readInt() != 0                           // selected
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(couponConditions)

            // Worked layouts: null writes [0], true writes [1, 1], and false writes [1, 0]. The
            // reader needs the first int to tell null apart from false.
            if (disablePromotionMerge != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (disablePromotionMerge!!) 1 else 0)
            } else {
                parcel.writeInt(0)
            }

            // promotion is also optional, so it gets a 1/0 marker followed by its four strings
            // when present.
            if (promotion != null) {
                parcel.writeInt(1)
                promotion!!.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }

            // selected is written last and read last as an int, where nonzero means true.
            parcel.writeInt(if (selected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LoyaltyPromotionItem> {
            override fun createFromParcel(parcel: Parcel): LoyaltyPromotionItem {
                return LoyaltyPromotionItem(parcel)
            }

            override fun newArray(size: Int): Array<LoyaltyPromotionItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Promotion details. All four fields are nullable strings.
     */
    class LoyaltyPromotion(
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("endDate")
        var endDate: String? = null,
        @SerializedName("promotionType")
        var promotionType: String? = null
    ) : Parcelable {
        /**
         * Reads the four strings in write order: code, description, endDate, promotionType.
         * writeString and readString carry null through unchanged, so no marker is needed.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(description)
            parcel.writeString(endDate)
            parcel.writeString(promotionType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LoyaltyPromotion> {
            override fun createFromParcel(parcel: Parcel): LoyaltyPromotion {
                return LoyaltyPromotion(parcel)
            }

            override fun newArray(size: Int): Array<LoyaltyPromotion?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Wraps a list of order entries under "orderEntries". Its layout is just a count followed by
     * the entries.
     */
    class RootGroupItem(
        @SerializedName("orderEntries")
        var orderEntries: List<OrderEntryItem> = arrayListOf()
    ) : Parcelable {
        /**
         * The count must come first, as writeToParcel writes it, before reading each
         * OrderEntryItem.
         */
        constructor(parcel: Parcel) : this(
            parcel.run {                                    // orderEntries
                val size = readInt()
                val list = ArrayList<OrderEntryItem>(size)
                repeat(size) {
                    list.add(OrderEntryItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(orderEntries.size)
            orderEntries.forEach { it.writeToParcel(parcel, 0)}
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RootGroupItem> {
            override fun createFromParcel(parcel: Parcel): RootGroupItem {
                return RootGroupItem(parcel)
            }

            override fun newArray(size: Int): Array<RootGroupItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * One cart line. productThumbnailUrl has no SerializedName and starts as "". The Kotlin name
     * supportedDeliverModes is bound to the JSON key "supportedDeliveryModes" by its annotation.
     */
    class OrderEntryItem(
        @SerializedName("basePrice")
        var basePrice: SearchProductsByTypeResponse.Price = SearchProductsByTypeResponse.Price(),
        @SerializedName("cancellableQty")
        var cancellableQty: Int = 0,
        @SerializedName("deliveryPointOfService")
        var deliveryPointOfService: SearchProductStockByCityResponse.StoreItem? = null,
        @SerializedName("entryNumber")
        var entryNumber: Int = 0,
        @SerializedName("product")
        var product: Product = Product(),
        @SerializedName("quantity")
        var quantity: Int = 0,
        @SerializedName("returnableQty")
        var returnableQty: Int = 0,
        @SerializedName("totalPrice")
        var totalPrice: SearchProductsByTypeResponse.Price = SearchProductsByTypeResponse.Price(),
        @SerializedName("updateable")
        var updateable: Boolean = false,
        @SerializedName("warrantyData")
        var warrantyData: GetProductByCodeResponse.WarrantyData = GetProductByCodeResponse.WarrantyData(),
        @SerializedName("warrantyEntry")
        var warrantyEntry: WarrantyEntry = WarrantyEntry(),
        var productThumbnailUrl: String? = "",
        @SerializedName("deliveryMode")
        var deliveryMode : DeliveryMode = DeliveryMode(),
        @SerializedName("supportedDeliveryModes")
        var supportedDeliverModes: List<DeliveryMode> = arrayListOf()
    ) : Parcelable {
        /**
         * Reads in the same order that writeToParcel writes. The optional store is read through a
         * 1/0 marker, and the supported delivery modes are read last as a count followed by items.
         */
        constructor(parcel: Parcel) : this(
            SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel),                 // basePrice
            parcel.readInt(),                               // cancellableQty
            if (parcel.readInt() == 0) null else SearchProductStockByCityResponse.StoreItem.CREATOR.createFromParcel(parcel),     // deliveryPointOfService
            parcel.readInt(),                               // entryNumber
            Product.CREATOR.createFromParcel(parcel),             // product
            parcel.readInt(),                               // quantity
            parcel.readInt(),                               // returnableQty
            SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel),                 // totalPrice
            parcel.readInt() != 0,                          // updateable
            GetProductByCodeResponse.WarrantyData.CREATOR.createFromParcel(parcel),                    // warrantyData
            WarrantyEntry.CREATOR.createFromParcel(parcel),                   // warrantyEntry
            parcel.readString(),                            // productThumbnailUrl
            DeliveryMode.CREATOR.createFromParcel(parcel),  // deliveryMode
            parcel.run {                    // supportedDeliveryModes
                val size = readInt()
                val list = ArrayList<DeliveryMode>(size)
                repeat(size) {
                    list.add(DeliveryMode.CREATOR.createFromParcel(parcel))
                }
                list
            }
        )

        /**
         * This layout is shared by every place that embeds an OrderEntryItem: Response.entries,
         * PickupOrderGroupItem and RootGroupItem. Changing it changes all of them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            basePrice.writeToParcel(parcel, 0)
            parcel.writeInt(cancellableQty)
          
            // The store is nullable, so it is preceded by a 1/0 marker. entryNumber is written
            // only after it, matching the read order.
            if (deliveryPointOfService != null) {
                parcel.writeInt(1)
                deliveryPointOfService!!.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
         
            parcel.writeInt(entryNumber)
            product.writeToParcel(parcel, 0)
            parcel.writeInt(quantity)
            parcel.writeInt(returnableQty)
            totalPrice.writeToParcel(parcel, 0)
            parcel.writeInt(if (updateable) 1 else 0)
            warrantyData.writeToParcel(parcel, 0)
            warrantyEntry.writeToParcel(parcel, 0)
            // productThumbnailUrl is nullable, and writeString and readString carry null through
            // unchanged.
            parcel.writeString(productThumbnailUrl)
            deliveryMode.writeToParcel(parcel, 0)
            // The list is written as a count followed by each DeliveryMode. Two modes write 2,
            // then two code/price/description/name blocks.
            parcel.writeInt(supportedDeliverModes.size)
            supportedDeliverModes.forEach {
                it.writeToParcel(parcel, 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderEntryItem> {
            override fun createFromParcel(parcel: Parcel): OrderEntryItem {
                return OrderEntryItem(parcel)
            }

            override fun newArray(size: Int): Array<OrderEntryItem?> {
                return arrayOfNulls(size)
            }
        }

    }


    /**
     * A warranty line attached to an entry. It has the same fields as OrderEntryItem up to
     * updateable, but no store, warranty or delivery fields.
     */
    class WarrantyEntry(
        @SerializedName("basePrice")
        var basePrice: SearchProductsByTypeResponse.Price = SearchProductsByTypeResponse.Price(),
        @SerializedName("cancellableQty")
        var cancellableQty: Int = 0,
        @SerializedName("entryNumber")
        var entryNumber: Int = 0,
        @SerializedName("product")
        var product: Product = Product(),
        @SerializedName("quantity")
        var quantity: Int = 0,
        @SerializedName("returnableQty")
        var returnableQty: Int = 0,
        @SerializedName("totalPrice")
        var totalPrice: SearchProductsByTypeResponse.Price = SearchProductsByTypeResponse.Price(),
        @SerializedName("updateable")
        var updateable: Boolean = false
    ) : Parcelable {
        /**
         * Reads back the eight values in write order. Prices and the product are read inline, and
         * updateable comes from an int that is true when nonzero.
         */
        constructor(parcel: Parcel) : this(
            SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel),                 // basePrice
            parcel.readInt(),                               // cancellableQty
            parcel.readInt(),                               // entryNumber
            Product.CREATOR.createFromParcel(parcel),             // product
            parcel.readInt(),                               // quantity
            parcel.readInt(),                               // returnableQty
            SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel),                 // totalPrice
            parcel.readInt() != 0                           // updateable
        )

        /**
         * The order here must match the Parcel constructor above, field for field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            basePrice.writeToParcel(parcel, 0)
            parcel.writeInt(cancellableQty)
            parcel.writeInt(entryNumber)
            product.writeToParcel(parcel, 0)
            parcel.writeInt(quantity)
            parcel.writeInt(returnableQty)
            totalPrice.writeToParcel(parcel, 0)
            parcel.writeInt(if (updateable) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WarrantyEntry> {
            override fun createFromParcel(parcel: Parcel): WarrantyEntry {
                return WarrantyEntry(parcel)
            }

            override fun newArray(size: Int): Array<WarrantyEntry?> {
                return arrayOfNulls(size)
            }
        }

    }


    /**
     * Product data nested in entries and warranty entries. Images and stock use types defined
     * elsewhere, each of which writes and reads itself.
     */
    class Product(
        @SerializedName("availableForPickup")
        var availableForPickup: Boolean = false,
        @SerializedName("brandCategoryCode")
        var brandCategoryCode: String = "",
        @SerializedName("brandCategoryName")
        var brandCategoryName: String = "",
        @SerializedName("brandLogoUrl")
        var brandLogoUrl: String = "",
        @SerializedName("code")
        var code: String = "",
        @SerializedName("erpProductStatus")
        var erpProductStatus: String = "",
        @SerializedName("isWarrantyProduct")
        var isWarrantyProduct: Boolean = false,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("purchasable")
        var purchasable: Boolean = false,
        @SerializedName("images")
        var images: List<GetProductByCodeResponse.Image> = arrayListOf(),
        @SerializedName("stock")
        var stock: GetProductByCodeResponse.Stock = GetProductByCodeResponse.Stock(),
        @SerializedName("url")
        var url: String = "",
        @SerializedName("maxOrderQuantity")
        var maxOrderQuantity: String? = null
    ) : Parcelable {
        /**
         * The non-null string fields read a null back as "", as Gson stores null for an explicit
         * JSON null. maxOrderQuantity may be null and is read as it is.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,                          // availableForPickup
            parcel.readString() ?: "",                         // brandCategoryCode
            parcel.readString() ?: "",                         // brandCategoryName
            parcel.readString() ?: "",                         // brandLogoUrl
            parcel.readString() ?: "",                         // code
            parcel.readString() ?: "",                         // erpProductStatus
            parcel.readInt() != 0,                      // isWarrantyProduct
            parcel.readString() ?: "",                         // name
            parcel.readInt() != 0,                      // purchasable
            parcel.run {                                // images
                // The count of images comes first, then each Image is read through its CREATOR.
                val size = readInt()
                val list = ArrayList<GetProductByCodeResponse.Image>(size)
                repeat(size) {
                    list.add(GetProductByCodeResponse.Image.CREATOR.createFromParcel(parcel))
                }
                list
            },
            GetProductByCodeResponse.Stock.CREATOR.createFromParcel(parcel),    // stock
            parcel.readString() ?: "",                         // url
            parcel.readString()                             // maxOrderQuantity
        )

        /**
         * Booleans become 1/0 ints, and strings are written as they are. The reader turns a null
         * string back into "" for every field except maxOrderQuantity.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (availableForPickup) 1 else 0)
            parcel.writeString(brandCategoryCode)
            parcel.writeString(brandCategoryName)
            parcel.writeString(brandLogoUrl)
            parcel.writeString(code)
            parcel.writeString(erpProductStatus)
            parcel.writeInt(if (isWarrantyProduct) 1 else 0)
            parcel.writeString(name)
            parcel.writeInt(if (purchasable) 1 else 0)
            // Writes the image count followed by each image. An empty list writes only 0.
            parcel.writeInt(images.size)
            images.forEach { it.writeToParcel(parcel, 0)}
            stock.writeToParcel(parcel, 0)
            parcel.writeString(url)
            // maxOrderQuantity is nullable and is written last. It must therefore stay the last
            // value the constructor reads.
            parcel.writeString(maxOrderQuantity)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                return Product(parcel)
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }

    }


    /**
     * A coupon available to the cart. selected has no SerializedName, so it normally stays false
     * after parsing and is carried only through the Parcel.
     */
    class CouponItem(
        @SerializedName("active")
        var active: Boolean = false,
        @SerializedName("couponCode")
        var couponCode: String = "",
        @SerializedName("couponId")
        var couponId: String = "",
        @SerializedName("endDate")
        var endDate: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("startDate")
        var startDate: String = "",
        @SerializedName("bindingAnyProduct")
        var bindingAnyProduct: Boolean = false,
        @SerializedName("notificationOn")
        var notificationOn: Boolean = false,
        @SerializedName("solrRootCategory")
        var solrRootCategory: String = "",
        @SerializedName("status")
        var status: String = "",
        var selected: Boolean = false
    ) : Parcelable {
        /**
         * Reads eleven values in write order. Strings that come back null are replaced with "",
         * and booleans are true when the int is nonzero.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,                      // active
            parcel.readString() ?: "",                     // couponCode
            parcel.readString() ?: "",                     // couponId
            parcel.readString() ?: "",                     // endDate
            parcel.readString() ?: "",                     // name
            parcel.readString() ?: "",                     // startDate
            parcel.readInt() != 0,                      // bindingAnyProduct
            parcel.readInt() != 0,                      // notificationOn
            parcel.readString() ?: "",                     // solrRootCategory
            parcel.readString() ?: "",                     // status
            parcel.readInt() != 0                       // selected
        )

        /**
         * The write order is: active, five strings, two booleans, two strings, and selected.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (active) 1 else 0)
            parcel.writeString(couponCode)
            parcel.writeString(couponId)
            parcel.writeString(endDate)
            parcel.writeString(name)
            parcel.writeString(startDate)
            parcel.writeInt(if (bindingAnyProduct) 1 else 0)
            parcel.writeInt(if (notificationOn) 1 else 0)
            parcel.writeString(solrRootCategory)
            parcel.writeString(status)
            parcel.writeInt(if (selected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CouponItem> {
            override fun createFromParcel(parcel: Parcel): CouponItem {
                return CouponItem(parcel)
            }

            override fun newArray(size: Int): Array<CouponItem?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * A delivery option with a code, a cost, a description and a name. It is used both for an
     * entry's chosen mode and for its list of supported modes.
     */
    class DeliveryMode(
        @SerializedName("code")
        var code: String = "",
        @SerializedName("deliveryCost")
        var deliveryCost: SearchProductsByTypeResponse.Price = SearchProductsByTypeResponse.Price(),
        @SerializedName("description")
        var description: String = "",
        @SerializedName("name")
        var name: String = ""
    ): Parcelable {
        /**
         * The cost Price sits between code and description in the stream, so it must be read in
         * that slot.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",                 // code
            SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel),                 // deliveryCost
            parcel.readString() ?: "",                 // description
            parcel.readString() ?: ""                  // name
        )

        /**
         * The write order is code, then deliveryCost inline, then description, then name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            deliveryCost.writeToParcel(parcel, 0)
            parcel.writeString(description)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DeliveryMode> {
            override fun createFromParcel(parcel: Parcel): DeliveryMode {
                return DeliveryMode(parcel)
            }

            override fun newArray(size: Int): Array<DeliveryMode?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The recipient's address. firstAndLastName defaults to firstName, a space, and lastName as
     * passed at construction. Later changes to those two fields do not update it, and with both
     * left at "" it is a single space.
     */
    class CustomerRecipientAddress(
        @SerializedName("country")
        var country: Country = Country(),
        @SerializedName("defaultAddress")
        var defaultAddress: Boolean = false,
        @SerializedName("firstName")
        var firstName: String = "",
        @SerializedName("lastName")
        var lastName: String = "",
        @SerializedName("formattedAddress")
        var formattedAddress: String = "",
        @SerializedName("id")
        var id: String = "",
        @SerializedName("phone")
        var phone: String = "",
        var firstAndLastName : String = "$firstName $lastName"
    ): Parcelable {
        /**
         * firstAndLastName is read back as stored rather than rebuilt from the names read just
         * before it, so a value that differs from the names survives the round trip.
         */
        constructor(parcel: Parcel) : this(
            Country.CREATOR.createFromParcel(parcel),                 // country
            parcel.readInt() != 0,                          // defaultAddress
            parcel.readString() ?: "",                         // firstName
            parcel.readString() ?: "",                         // lastName
            parcel.readString() ?: "",                         // formattedAddress
            parcel.readString() ?: "",                         // id
            parcel.readString() ?: "",                         // phone
            parcel.readString() ?: ""                          // firstAndLastName
        )

        /**
         * The Country writes itself first, then defaultAddress as an int, then the six strings in
         * the order the constructor reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            country.writeToParcel(parcel, 0)
            parcel.writeInt(if (defaultAddress) 1 else 0)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(formattedAddress)
            parcel.writeString(id)
            parcel.writeString(phone)
            parcel.writeString(firstAndLastName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CustomerRecipientAddress> {
            override fun createFromParcel(parcel: Parcel): CustomerRecipientAddress {
                return CustomerRecipientAddress(parcel)
            }

            override fun newArray(size: Int): Array<CustomerRecipientAddress?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Holds only the country ISO code string from the "isocode" key.
     */
    class Country(
        @SerializedName("isocode")
        var isocode: String = ""
    ) : Parcelable {
        /**
         * Reads the single string. A null is read back as "".
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(isocode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(parcel)
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Writes only the int 1. Neither response nor any inherited field is written here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * Rebuilds a GetCartResponse from the marker alone.
     */
    companion object CREATOR : Parcelable.Creator<GetCartResponse> {
        override fun createFromParcel(`in`: Parcel): GetCartResponse? {
            // A 0 marker gives null. Any other value gives a new GetCartResponse whose response is
            // the default empty Response.
            return if (`in`.readInt() == 0) null else GetCartResponse()
        }

        /**
         * Creates an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<GetCartResponse?> {
            return arrayOfNulls(size)
        }
    }
}
