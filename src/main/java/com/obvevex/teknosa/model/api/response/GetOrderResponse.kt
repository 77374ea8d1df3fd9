/*
 * Holds the order-detail JSON model that Gson fills through the @SerializedName keys, and lets
 * each nested part travel between Android components as a Parcelable. Every writeToParcel emits
 * its fields in a fixed sequence, and the matching CREATOR.createFromParcel reads them back in
 * exactly that sequence, so the two must always change together. Nullable objects, lists and boxed
 * numbers are preceded by an int flag, 1 for present and 0 for null, and lists put their size
 * before the items. Fields that are non-null by type, such as paymentInformation, are written with
 * no flag. The outer GetOrderResponse parcels only a marker, so its response does not travel
 * through a Parcel.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseResponse

/**
 * Top-level wrapper whose response field receives the JSON "response" object. It starts as an
 * empty Response, and that default stays in place when the JSON has no "response" key.
 */
class GetOrderResponse : BaseResponse() {
    @SerializedName("response")
    var response: Response = Response()

    /**
     * super is not called, so the int below is the only thing that reaches dest from this object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a presence marker is written; the response itself is not parcelled.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetOrderResponse> {
            override fun createFromParcel(parcel: Parcel): GetOrderResponse? {
                // Any nonzero int yields a newly constructed GetOrderResponse holding the default
                // empty Response. A 0 yields null, which is why the return type is nullable. Only
                // the one int is consumed, matching writeToParcel above.
                return if (parcel.readInt() != 0) GetOrderResponse() else null
            }

            override fun newArray(size: Int): Array<GetOrderResponse?> {
                // Returns an array of nulls of the requested size, as Parcel array reads expect.
                // Each slot is filled later by createFromParcel.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Order details as a whole: codes, addresses, price totals, line entries, buyer, agreements
     * and payment data. Every parameter has a default, so Kotlin also produces a no-argument
     * constructor for Gson to call before it sets fields by their serialized names. The class is
     * open, so any subclass inherits this parcel layout unless it overrides it.
     */
    open class Response(
        @SerializedName("type") var type: String? = null,
        @SerializedName("code") var code: String? = null,
        @SerializedName("customerBillingAddress") var customerBillingAddress: GetAddressesResponse.Address? = null,
        @SerializedName("deliveryAddress") var deliveryAddress: GetAddressesResponse.Address? = null,
        @SerializedName("deliveryCost") var deliveryCost: SearchProductsByTypeResponse.Price? = null,
        @SerializedName("entries") var entries: List<EntryItem>? = null,
        @SerializedName("guid") var guid: String? = null,
        @SerializedName("orderDiscounts") var orderDiscounts: SearchProductsByTypeResponse.Price? = null,
        @SerializedName("pickupItemsQuantity") var pickupItemsQuantity: Int? = null,
        @SerializedName("subTotal") var subTotal: SearchProductsByTypeResponse.Price? = null,
        @SerializedName("totalDiscounts") var totalDiscounts: SearchProductsByTypeResponse.Price? = null,
        @SerializedName("totalPrice") var totalPrice: SearchProductsByTypeResponse.Price? = null,
        @SerializedName("user") var user: User? = null,
        @SerializedName("agreements") var agreements: Agreements? = null,
        @SerializedName("created") var created: String? = null,
        @SerializedName("guestCustomer") var guestCustomer: Boolean = false,
        @SerializedName("paymentInformation") var paymentInformation: PaymentInformation = PaymentInformation(),
        @SerializedName("paymentTransactions") var paymentTransactions: List<PaymentTransactionsItem>? = null,
        @SerializedName("status") var status: String? = null,
        @SerializedName("statusDisplay") var statusDisplay: String? = null
    ) : Parcelable {
        // Returns 0 because none of the written fields is a file descriptor.
        override fun describeContents(): Int {
            return 0
        }

        // The write order follows the constructor's parameter order, from type through
        // statusDisplay. CREATOR reads in the same order and passes the values positionally, so
        // moving one field here without moving it in both places shifts every later read.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(code)
            // The value is copied into a local so the null check can smart-cast it. Kotlin does
            // not smart-cast a mutable class property.
            val customerBillingAddress = this.customerBillingAddress
            if (customerBillingAddress != null) {
                // Flag 1 tells the reader that an Address body follows. The Address class writes
                // its own fields right after the flag.
                dest.writeInt(1)
                customerBillingAddress.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            val deliveryAddress = this.deliveryAddress
            if (deliveryAddress != null) {
                dest.writeInt(1)
                deliveryAddress.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            val deliveryCost = this.deliveryCost
            if (deliveryCost != null) {
                dest.writeInt(1)
                deliveryCost.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            val entries = this.entries
            // A list of 2 entries writes 1, then 2, then two EntryItem blocks. An empty list
            // writes 1 and then 0, and it comes back as an empty list, not null.
            if (entries != null) {
                dest.writeInt(1)
                dest.writeInt(entries.size)
                val iterator = entries.iterator()

                while (iterator.hasNext()) {
                    // No per-item flag is written, so the reader expects exactly size item blocks
                    // back to back.
                    iterator.next().writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }

            // writeString accepts null and readString gives null back, so strings need no presence
            // flag.
            dest.writeString(guid)
            val orderDiscounts = this.orderDiscounts
            if (orderDiscounts != null) {
                dest.writeInt(1)
                orderDiscounts.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            // pickupItemsQuantity is a var, so it is read again with !! after the check instead of
            // being smart-cast. A value of 3 is written as the ints 1 and 3. A null value is
            // written as 0 alone.
            if (pickupItemsQuantity != null) {
                dest.writeInt(1)
                dest.writeInt(pickupItemsQuantity!!)
            } else {
                dest.writeInt(0)
            }

            val subTotal = this.subTotal
            if (subTotal != null) {
                dest.writeInt(1)
                subTotal.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            val totalDiscounts = this.totalDiscounts
            if (totalDiscounts != null) {
                dest.writeInt(1)
                totalDiscounts.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            val totalPrice = this.totalPrice
            if (totalPrice != null) {
                dest.writeInt(1)
                totalPrice.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            // The same flag-then-body pattern is used for the user and the agreements that follow.
            val user = this.user
            if (user != null) {
                dest.writeInt(1)
                user.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            val agreements = this.agreements
            if (agreements != null) {
                dest.writeInt(1)
                agreements.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(created)
            // The Boolean becomes 1 or 0. The reader maps any nonzero value back to true.
            dest.writeInt(if (guestCustomer) 1 else 0)
            // This field is non-null by type, so it is written with no presence flag. The reader
            // calls PaymentInformation.CREATOR unconditionally at the same point.
            paymentInformation.writeToParcel(dest, 0)
            // The transaction list uses the same flag, size and items scheme as entries.
            val paymentTransactions = this.paymentTransactions
            if (paymentTransactions != null) {
                dest.writeInt(1)
                dest.writeInt(paymentTransactions.size)
                val iterator = paymentTransactions.iterator()

                while (iterator.hasNext()) {
                    iterator.next().writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }

            // The two status strings close the layout. The reader must end with the same two
            // reads.
            dest.writeString(status)
            dest.writeString(statusDisplay)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Response> {
                // Each value is read into a local in write order before the constructor is called,
                // because the Parcel has a single read position and every read advances it.
                override fun createFromParcel(parcel: Parcel): Response {
                    val type = parcel.readString()
                    val code = parcel.readString()
                    // A 0 flag means null, and no Address bytes follow, so nothing more is
                    // consumed for this field.
                    val customerBillingAddress =
                        if (parcel.readInt() != 0) GetAddressesResponse.Address.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    val deliveryAddress = if (parcel.readInt() != 0) GetAddressesResponse.Address.CREATOR.createFromParcel(
                        parcel
                    ) else null
                    val deliveryCost: SearchProductsByTypeResponse.Price? =
                        if (parcel.readInt() != 0) SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    val entries: ArrayList<EntryItem>? = if (parcel.readInt() != 0) {
                        // The size is read after the presence flag, and it also sets the list's
                        // initial capacity.
                        var size = parcel.readInt()
                        val list = ArrayList<EntryItem>(size)

                        // The loop counts down from size and reads one EntryItem per pass. A size
                        // of 0 skips the loop and leaves an empty list.
                        while (size != 0) {
                            list.add(EntryItem.CREATOR.createFromParcel(parcel))
                            --size
                        }

                        list
                    } else {
                        null
                    }

                    val guid = parcel.readString()
                    val orderDiscounts: SearchProductsByTypeResponse.Price? =
                        if (parcel.readInt() != 0) SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    // The flag is read first, and the value only when the flag is nonzero. The
                    // ints 1 and 3 give 3; a lone 0 gives null.
                    val pickupItemsQuantity = if (parcel.readInt() != 0) parcel.readInt() else null
                    val subTotal: SearchProductsByTypeResponse.Price? =
                        if (parcel.readInt() != 0) SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    val totalDiscounts: SearchProductsByTypeResponse.Price? =
                        if (parcel.readInt() != 0) SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    val totalPrice: SearchProductsByTypeResponse.Price? =
                        if (parcel.readInt() != 0) SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    val user: User? =
                        if (parcel.readInt() != 0) User.CREATOR.createFromParcel(parcel) else null
                    val agreements: Agreements? =
                        if (parcel.readInt() != 0) Agreements.CREATOR.createFromParcel(parcel) else null
                    val created = parcel.readString()
                    // Any nonzero int reads back as true.
                    val guestCustomer = parcel.readInt() != 0
                    // No flag precedes this object, which mirrors the flagless write.
                    val paymentInformation = PaymentInformation.CREATOR.createFromParcel(parcel)
                    // This list is read exactly like entries, with a flag, a size and then the
                    // items.
                    val paymentTransactions: ArrayList<PaymentTransactionsItem>? = if (parcel.readInt() != 0) {
                        var size = parcel.readInt()
                        val list = ArrayList<PaymentTransactionsItem>(size)

                        while (size != 0) {
                            list.add(PaymentTransactionsItem.CREATOR.createFromParcel(parcel))
                            --size
                        }

                        list
                    } else {
                        null
                    }

                    val status = parcel.readString()
                    val statusDisplay = parcel.readString()
                    // The arguments follow the constructor's positional order. Reordering
                    // constructor parameters without updating this call would put values into the
                    // wrong fields, even where the types still match.
                    return GetOrderResponse.Response(
                        type,
                        code,
                        customerBillingAddress,
                        deliveryAddress,
                        deliveryCost,
                        entries,
                        guid,
                        orderDiscounts,
                        pickupItemsQuantity,
                        subTotal,
                        totalDiscounts,
                        totalPrice,
                        user,
                        agreements,
                        created,
                        guestCustomer,
                        paymentInformation,
                        paymentTransactions,
                        status,
                        statusDisplay
                    )
                }

                override fun newArray(size: Int): Array<Response?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class EntryItem(
        @SerializedName("basePrice") var basePrice: SearchProductsByTypeResponse.Price? = null,
        @SerializedName("cancellableQty") var cancellableQty: Int? = null,
        @SerializedName("deliveryInformation") var deliveryInformation: DeliveryInformation? = null,
        @SerializedName("deliveryMode") var deliveryMode: DeliveryMode? = null,
        @SerializedName("deliveryCost") var deliveryCost: SearchProductsByTypeResponse.Price? = null,
        @SerializedName("entryNumber") var entryNumber: Int? = null,
        @SerializedName("entries") var entries: List<EntryItem>? = null,
        @SerializedName("entryStatus") var entryStatus: List<EntryStatusItem>? = null,
        var entryStatusFinal: EntryStatusItem = EntryStatusItem(),
        @SerializedName("packagingInfos") var packagingInfos: List<PackagingInfoItem>? = null,
        @SerializedName("product") var product: GetCartResponse.Product? = null,
        var productThumbnailUrl: String? = "",
        @SerializedName("quantity") var quantity: Int? = null,
        @SerializedName("quantityAllocated") var quantityAllocated: Int? = null,
        @SerializedName("quantityCancelled") var quantityCancelled: Int? = null,
        @SerializedName("quantityPending") var quantityPending: Int? = null,
        @SerializedName("quantityReturned") var quantityReturned: Int? = null,
        @SerializedName("quantityShipped") var quantityShipped: Int? = null,
        @SerializedName("quantityUnallocated") var quantityUnallocated: Int? = null,
        @SerializedName("returnableQty") var returnableQty: Int? = null,
        @SerializedName("totalPrice") var totalPrice: SearchProductsByTypeResponse.Price? = null,
        @SerializedName("updateable") var updateable: Boolean = false,
        @SerializedName("warrantyData") var warrantyData: GetProductByCodeResponse.WarrantyData = GetProductByCodeResponse.WarrantyData(),
        @SerializedName("warrantyEntry") var warrantyEntry: EntryItem? = null,
        @SerializedName("EBillDataList") var EBillDataList: List<EBillDataItem>? = null
    ) : Parcelable {
        // Makes the copy by turning this entry into JSON with a default Gson and parsing it back,
        // so nested objects and lists become new instances. A default Gson omits null fields when
        // it writes. A null field whose constructor default is non-null, such as
        // productThumbnailUrl, therefore comes back as that default.
        fun deepCopy(): GetOrderResponse.EntryItem {
            val gson = Gson()
            val jsonString = gson.toJson(this)
            return gson.fromJson(jsonString, GetOrderResponse.EntryItem::class.java)
        }

        override fun describeContents(): Int {
            return 0
        }

        // This uses the same flag-and-size scheme as Response. Both entries and warrantyEntry call
        // back into this method, so the call depth grows with the nesting depth of the entries.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            val basePrice = this.basePrice
            if (basePrice != null) {
                dest.writeInt(1)
                basePrice.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            // cancellableQty is a var and is read again with !! after the check. A null value
            // writes only 0.
            if (cancellableQty != null) {
                dest.writeInt(1)
                dest.writeInt(cancellableQty!!)
            } else {
                dest.writeInt(0)
            }

            val deliveryInformation = this.deliveryInformation
            if (deliveryInformation != null) {
                dest.writeInt(1)
                deliveryInformation.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            val deliveryMode = this.deliveryMode
            if (deliveryMode != null) {
                dest.writeInt(1)
                deliveryMode.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            val deliveryCost = this.deliveryCost
            if (deliveryCost != null) {
                dest.writeInt(1)
                deliveryCost.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            // An entryNumber of 5 writes the ints 1 and 5.
            if (entryNumber != null) {
                dest.writeInt(1)
                dest.writeInt(entryNumber!!)
            } else {
                dest.writeInt(0)
            }

            // Each child entry writes its complete nested layout before the next child starts.
            val entries = this.entries
            if (entries != null) {
                dest.writeInt(1)
                dest.writeInt(entries.size)
                val iterator = entries.iterator()

                while (iterator.hasNext()) {
                    iterator.next().writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }

            // The status list is written before entryStatusFinal, and the reader keeps the same
            // order.
            val entryStatus = this.entryStatus
            if (entryStatus != null) {
                dest.writeInt(1)
                dest.writeInt(entryStatus.size)
                val iterator = entryStatus.iterator()

                while (iterator.hasNext()) {
                    iterator.next().writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }

            // entryStatusFinal is non-null by type, so its block is written with no presence flag.
            this.entryStatusFinal.writeToParcel(dest, 0)
            val packagingInfos = this.packagingInfos
            if (packagingInfos != null) {
                dest.writeInt(1)
                dest.writeInt(packagingInfos.size)
                val iterator = packagingInfos.iterator()

                while (iterator.hasNext()) {
                    iterator.next().writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }

            val product = this.product
            if (product != null) {
                dest.writeInt(1)
                product.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            // The thumbnail string goes through writeString, which handles null, so no flag is
            // written.
            dest.writeString(this.productThumbnailUrl)
            // The eight quantity counters follow as flag-plus-value pairs in this fixed order:
            // quantity, allocated, cancelled, pending, returned, shipped, unallocated, returnable.
            if (quantity != null) {
                dest.writeInt(1)
                dest.writeInt(quantity!!)
            } else {
                dest.writeInt(0)
            }

            if (quantityAllocated != null) {
                dest.writeInt(1)
                dest.writeInt(quantityAllocated!!)
            } else {
                dest.writeInt(0)
            }

            if (quantityCancelled != null) {
                dest.writeInt(1)
                dest.writeInt(quantityCancelled!!)
            } else {
                dest.writeInt(0)
            }

            if (quantityPending != null) {
                dest.writeInt(1)
                dest.writeInt(quantityPending!!)
            } else {
                dest.writeInt(0)
            }

            if (quantityReturned != null) {
                dest.writeInt(1)
                dest.writeInt(quantityReturned!!)
            } else {
                dest.writeInt(0)
            }

            if (quantityShipped != null) {
                dest.writeInt(1)
                dest.writeInt(quantityShipped!!)
            } else {
                dest.writeInt(0)
            }

            if (quantityUnallocated != null) {
                dest.writeInt(1)
                dest.writeInt(quantityUnallocated!!)
            } else {
                dest.writeInt(0)
            }

            if (returnableQty != null) {
                dest.writeInt(1)
                dest.writeInt(returnableQty!!)
            } else {
                dest.writeInt(0)
            }

            // totalPrice is written with a flag and then its Price body, like basePrice and
            // deliveryCost.
            val totalPrice = this.totalPrice
            if (totalPrice != null) {
                dest.writeInt(1)
                totalPrice.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            // updateable is written as 1 or 0.
            dest.writeInt(if (updateable) 1 else 0)
            // warrantyData is non-null by type and is written with no flag.
            this.warrantyData.writeToParcel(dest, 0)
            // warrantyEntry is itself an EntryItem, so a present one recurses into this method
            // after its flag.
            val warrantyEntry = this.warrantyEntry
            if (warrantyEntry != null) {
                dest.writeInt(1)
                warrantyEntry.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            // The local eBillDataList holds the EBillDataList property. This list is the last
            // thing written, and the reader ends with it.
            val eBillDataList = this.EBillDataList
            if (eBillDataList != null) {
                dest.writeInt(1)
                dest.writeInt(eBillDataList.size)
                val iterator = eBillDataList.iterator()

                while (iterator.hasNext()) {
                    iterator.next().writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EntryItem> = object : Parcelable.Creator<EntryItem> {
                // This mirrors writeToParcel field for field, so every read here has one matching
                // write there.
                override fun createFromParcel(parcel: Parcel): EntryItem {
                    val basePrice: SearchProductsByTypeResponse.Price? =
                        if (parcel.readInt() != 0) SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    // Each boxed Int field reads a flag and then, only when the flag is nonzero,
                    // its value.
                    val cancellableQty = if (parcel.readInt() != 0) parcel.readInt() else null
                    val deliveryInformation: GetOrderResponse.DeliveryInformation? =
                        if (parcel.readInt() != 0) GetOrderResponse.DeliveryInformation.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    val deliveryMode: GetOrderResponse.DeliveryMode? =
                        if (parcel.readInt() != 0) GetOrderResponse.DeliveryMode.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    val deliveryCost: SearchProductsByTypeResponse.Price? =
                        if (parcel.readInt() != 0) SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    val entryNumber = if (parcel.readInt() != 0) parcel.readInt() else null
                    // Child entries are read recursively through this same CREATOR. Each child
                    // consumes its entire nested block before the next one starts.
                    val entries: ArrayList<GetOrderResponse.EntryItem>? = if (parcel.readInt() != 0) {
                        var size = parcel.readInt()
                        val list = ArrayList<GetOrderResponse.EntryItem>(size)

                        while (size != 0) {
                            list.add(CREATOR.createFromParcel(parcel))
                            --size
                        }

                        list
                    } else {
                        null
                    }

                    val entryStatus: ArrayList<GetOrderResponse.EntryStatusItem>? = if (parcel.readInt() != 0) {
                        var size = parcel.readInt()
                        val list = ArrayList<GetOrderResponse.EntryStatusItem>(size)

                        while (size != 0) {
                            list.add(GetOrderResponse.EntryStatusItem.CREATOR.createFromParcel(parcel))
                            --size
                        }

                        list
                    } else {
                        null
                    }

                    // This is read without a flag because writeToParcel always writes
                    // entryStatusFinal.
                    val entryStatusFinal = GetOrderResponse.EntryStatusItem.CREATOR.createFromParcel(parcel)
                    val packagingInfos: ArrayList<GetOrderResponse.PackagingInfoItem>? = if (parcel.readInt() != 0) {
                        var size = parcel.readInt()
                        val list = ArrayList<GetOrderResponse.PackagingInfoItem>(size)

                        while (size != 0) {
                            list.add(GetOrderResponse.PackagingInfoItem.CREATOR.createFromParcel(parcel))
                            --size
                        }

                        list
                    } else {
                        null
                    }

                    val product: GetCartResponse.Product? =
                        if (parcel.readInt() != 0) GetCartResponse.Product.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    // The string comes back as null or as its text, with no flag to read.
                    val productThumbnailUrl = parcel.readString()
                    // Eight flag-plus-value reads follow in the writer's order. All of them are
                    // Ints, so swapping two lines would silently swap the counters.
                    val quantity = if (parcel.readInt() != 0) parcel.readInt() else null
                    val quantityAllocated = if (parcel.readInt() != 0) parcel.readInt() else null
                    val quantityCancelled = if (parcel.readInt() != 0) parcel.readInt() else null
                    val quantityPending = if (parcel.readInt() != 0) parcel.readInt() else null
                    val quantityReturned = if (parcel.readInt() != 0) parcel.readInt() else null
                    val quantityShipped = if (parcel.readInt() != 0) parcel.readInt() else null
                    val quantityUnallocated = if (parcel.readInt() != 0) parcel.readInt() else null
                    val returnableQty = if (parcel.readInt() != 0) parcel.readInt() else null
                    val totalPrice: SearchProductsByTypeResponse.Price? =
                        if (parcel.readInt() != 0) SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    val updateable = parcel.readInt() != 0
                    // warrantyData is read unconditionally, matching the flagless write.
                    val warrantyData = GetProductByCodeResponse.WarrantyData.CREATOR.createFromParcel(parcel)
                    // The warranty entry is read recursively, like the children above.
                    val warrantyEntry: GetOrderResponse.EntryItem? =
                        if (parcel.readInt() != 0) GetOrderResponse.EntryItem.CREATOR.createFromParcel(
                            parcel
                        ) else null
                    val eBillDataList: ArrayList<GetOrderResponse.EBillDataItem>? = if (parcel.readInt() != 0) {
                        var size = parcel.readInt()
                        val list = ArrayList<EBillDataItem>(size)

                        while (size != 0) {
                            list.add(GetOrderResponse.EBillDataItem.CREATOR.createFromParcel(parcel))
                            --size
                        }

                        list
                    } else {
                        null
                    }

                    // The arguments are positional and follow the constructor's order.
                    // eBillDataList fills EBillDataList.
                    return GetOrderResponse.EntryItem(
                        basePrice,
                        cancellableQty,
                        deliveryInformation,
                        deliveryMode,
                        deliveryCost,
                        entryNumber,
                        entries,
                        entryStatus,
                        entryStatusFinal,
                        packagingInfos,
                        product,
                        productThumbnailUrl,
                        quantity,
                        quantityAllocated,
                        quantityCancelled,
                        quantityPending,
                        quantityReturned,
                        quantityShipped,
                        quantityUnallocated,
                        returnableQty,
                        totalPrice,
                        updateable,
                        warrantyData,
                        warrantyEntry,
                        eBillDataList
                    )
                }

                override fun newArray(size: Int): Array<EntryItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Delivery details made of two strings, written with writeString and read back in the same
     * order.
     */
    class DeliveryInformation(
        @SerializedName("deliveryType") var deliveryType: String? = null,
        @SerializedName("description") var description: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(deliveryType)
            dest.writeString(description)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeliveryInformation> {
                override fun createFromParcel(parcel: Parcel): DeliveryInformation {
                    // Kotlin evaluates arguments left to right, so the first readString fills
                    // deliveryType and the second fills description.
                    return GetOrderResponse.DeliveryInformation(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<DeliveryInformation?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The delivery mode as three strings, parcelled in declaration order.
     */
    class DeliveryMode(
        @SerializedName("code") var code: String? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("name") var name: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code)
            dest.writeString(description)
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeliveryMode> {
                override fun createFromParcel(parcel: Parcel): DeliveryMode {
                    // The three reads fill code, description and name, left to right.
                    return GetOrderResponse.DeliveryMode(parcel.readString(), parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<DeliveryMode?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A single status record with two strings, an optional price and an optional quantity. It is
     * used both in EntryItem.entryStatus and as entryStatusFinal.
     */
    class EntryStatusItem(
        @SerializedName("description") var description: String? = null,
        @SerializedName("entryStatusList") var entryStatusList: String? = null,
        @SerializedName("price") var price: SearchProductsByTypeResponse.Price? = null,
        @SerializedName("quantity") var quantity: Int? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The strings come first, then price behind a flag, then quantity as a flag plus its
         * value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(description)
            dest.writeString(entryStatusList)
            val price = this.price
            if (price != null) {
                dest.writeInt(1)
                price.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            if (quantity != null) {
                dest.writeInt(1)
                dest.writeInt(quantity!!)
            } else {
                dest.writeInt(0)
            }

        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EntryStatusItem> {
                override fun createFromParcel(parcel: Parcel): EntryStatusItem {
                    // These inline reads still run in argument order, so the price flag is read
                    // before the quantity flag. When a price is present, its Price block is
                    // consumed between the two flags.
                    return GetOrderResponse.EntryStatusItem(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null
                    )
                }

                override fun newArray(size: Int): Array<EntryStatusItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A shipment package holding identifiers, a list of consignment entries and tracking strings.
     */
    class PackagingInfoItem(
        @SerializedName("aftNo") var aftNo: String? = null,
        @SerializedName("packageConsignmentEntries") var packageConsignmentEntries: List<PackageConsignmentEntries>? = null,
        @SerializedName("packageTrackUrl") var packageTrackUrl: String? = null,
        @SerializedName("status") var status: String? = null,
        @SerializedName("statusDescription") var statusDescription: String? = null,
        @SerializedName("trackCode") var trackCode: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout is aftNo, then the flagged consignment list, then four strings.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(aftNo)
            val packageConsignmentEntries = this.packageConsignmentEntries
            if (packageConsignmentEntries != null) {
                dest.writeInt(1)
                dest.writeInt(packageConsignmentEntries.size)
                val iterator = packageConsignmentEntries.iterator()

                while (iterator.hasNext()) {
                    iterator.next().writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }

            dest.writeString(packageTrackUrl)
            dest.writeString(status)
            dest.writeString(statusDescription)
            dest.writeString(trackCode)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PackagingInfoItem> {
                override fun createFromParcel(parcel: Parcel): PackagingInfoItem {
                    val aftNo = parcel.readString()
                    // The consignment list is read with the same flag, size and items pattern as
                    // the other lists.
                    val packageConsignmentEntries: ArrayList<GetOrderResponse.PackageConsignmentEntries>? =
                        if (parcel.readInt() != 0) {
                            var size = parcel.readInt()
                            val list = ArrayList<GetOrderResponse.PackageConsignmentEntries>(size)

                            while (size != 0) {
                                list.add(GetOrderResponse.PackageConsignmentEntries.CREATOR.createFromParcel(parcel))
                                --size
                            }

                            list
                        } else {
                            null
                        }

                    val packageTrackUrl = parcel.readString()
                    val status = parcel.readString()
                    val statusDescription = parcel.readString()
                    // The last argument reads trackCode directly. It runs after the three string
                    // reads above, which keeps the write order.
                    return GetOrderResponse.PackagingInfoItem(
                        aftNo,
                        packageConsignmentEntries,
                        packageTrackUrl,
                        status,
                        statusDescription,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PackagingInfoItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * quantity here is a Double, unlike the Int quantities elsewhere, so it goes through
     * writeDouble and readDouble.
     */
    class PackageConsignmentEntries(
        @SerializedName("consEntryCode") var consEntryCode: String? = null,
        @SerializedName("quantity") var quantity: Double? = null,
        @SerializedName("sku") var sku: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(consEntryCode)
            // A quantity of 2.0 writes int 1 and then double 2.0. A null quantity writes only int
            // 0.
            if (quantity != null) {
                dest.writeInt(1)
                dest.writeDouble(quantity!!)
            } else {
                dest.writeInt(0)
            }

            dest.writeString(sku)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PackageConsignmentEntries> {
                override fun createFromParcel(parcel: Parcel): PackageConsignmentEntries {
                    val consEntryCode = parcel.readString()
                    val quantity = if (parcel.readInt() != 0) {
                        parcel.readDouble()
                    } else {
                        null
                    }

                    // sku is read last, as the final argument, after quantity's flag and value.
                    return GetOrderResponse.PackageConsignmentEntries(consEntryCode, quantity, parcel.readString())
                }

                override fun newArray(size: Int): Array<PackageConsignmentEntries?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The buyer, held as a name string and a uid string.
     */
    class User(
        @SerializedName("name") var name: String? = null,
        @SerializedName("uid") var uid: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(uid)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<User> {
                override fun createFromParcel(parcel: Parcel): User {
                    // The first read fills name and the second fills uid.
                    return GetOrderResponse.User(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<User?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Three agreement texts, stored as strings in declaration order.
     */
    class Agreements(
        @SerializedName("briefingFrom") var briefingFrom: String? = null,
        @SerializedName("distantSalesAgreement") var distantSalesAgreement: String? = null,
        @SerializedName("extendedWarrantyAgreement") var extendedWarrantyAgreement: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(briefingFrom)
            dest.writeString(distantSalesAgreement)
            dest.writeString(extendedWarrantyAgreement)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Agreements> {
                override fun createFromParcel(parcel: Parcel): Agreements {
                    // The three reads fill briefingFrom, distantSalesAgreement and
                    // extendedWarrantyAgreement, in that order.
                    return GetOrderResponse.Agreements(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Agreements?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Six strings describing the payment. Response always holds one of these, which is why its
     * block is written with no presence flag.
     */
    class PaymentInformation(
        @SerializedName("bank") var bank: String? = null,
        @SerializedName("cardName") var cardName: String? = null,
        @SerializedName("cardNumber") var cardNumber: String? = null,
        @SerializedName("cardType") var cardType: String? = null,
        @SerializedName("installment") var installment: String? = null,
        @SerializedName("paymentInfoType") var paymentInfoType: String? = null
    ) : Parcelable { override fun describeContents(): Int {
        return 0
    }

        /**
         * All six strings are written in declaration order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(bank)
            dest.writeString(cardName)
            dest.writeString(cardNumber)
            dest.writeString(cardType)
            dest.writeString(installment)
            dest.writeString(paymentInfoType)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PaymentInformation> {
                override fun createFromParcel(parcel: Parcel): PaymentInformation {
                    // The six reads fill the six parameters left to right.
                    return GetOrderResponse.PaymentInformation(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PaymentInformation?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A transaction made of an optional ApplicationStatus behind a flag and a payment method
     * string.
     */
    class PaymentTransactionsItem(
        @SerializedName("applicationStatus") var applicationStatus: ApplicationStatus? = null,
        @SerializedName("paymentMethod") var paymentMethod: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A flag of 1 is followed by the ApplicationStatus body; a flag of 0 is followed
            // directly by paymentMethod.
            val applicationStatus = this.applicationStatus
            if (applicationStatus != null) {
                dest.writeInt(1)
                applicationStatus.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(paymentMethod)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PaymentTransactionsItem> {
                override fun createFromParcel(parcel: Parcel): PaymentTransactionsItem {
                    // The flag and any ApplicationStatus block are read before paymentMethod,
                    // matching the write.
                    return GetOrderResponse.PaymentTransactionsItem(
                        if (parcel.readInt() != 0) GetOrderResponse.ApplicationStatus.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PaymentTransactionsItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    /**
     * Seven string fields, including amounts and dates, kept as text exactly as received. Nothing
     * here parses them.
     */
    class ApplicationStatus(
        @SerializedName("applicationStatusDesc") var applicationStatusDesc: String? = null,
        @SerializedName("creditAmount") var creditAmount: String? = null,
        @SerializedName("firstInstallmentDate") var firstInstallmentDate: String? = null,
        @SerializedName("installment") var installment: String? = null,
        @SerializedName("installmentAmount") var installmentAmount: String? = null,
        @SerializedName("interestRate") var interestRate: String? = null,
        @SerializedName("referenceNo") var referenceNo: String? = null
    ) : Parcelable { override fun describeContents(): Int {
        return 0
    }

        /**
         * Seven writeString calls in declaration order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(applicationStatusDesc)
            dest.writeString(creditAmount)
            dest.writeString(firstInstallmentDate)
            dest.writeString(installment)
            dest.writeString(installmentAmount)
            dest.writeString(interestRate)
            dest.writeString(referenceNo)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ApplicationStatus> {
                override fun createFromParcel(parcel: Parcel): ApplicationStatus {
                    // The seven reads map to the seven parameters in order.
                    return GetOrderResponse.ApplicationStatus(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ApplicationStatus?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    class EBillDataItem(
        @SerializedName("date") var EBillDate: String? = null,
        @SerializedName("url") var EBillUrl: String? = null,
        @SerializedName("productCode") var productCode: String? = null
    ) : Parcelable { override fun describeContents(): Int {
        return 0
    }

        /**
         * Three strings are written and then read back in the same order by CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(EBillDate)
            dest.writeString(EBillUrl)
            dest.writeString(productCode)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EBillDataItem> {
                override fun createFromParcel(parcel: Parcel): EBillDataItem {
                    // The reads fill EBillDate, EBillUrl and productCode, left to right.
                    return GetOrderResponse.EBillDataItem(parcel.readString(), parcel.readString(), parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<EBillDataItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
