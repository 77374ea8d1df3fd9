/*
 * Holds a list of loyalty orders, each with order lines that carry images, and moves it through an
 * Android Parcel. Writing goes top-down: the outer object, each Response, each
 * LoyaltyWsOrderDetailDTOItem, then each LoyaltyOrderImage. Each nullable number, boolean or list
 * is preceded by an int flag, and each list by a flag and an element count. Each Creator reads the
 * same sequence in the same order, so a change to one writer must be mirrored in its reader.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableField

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

class GetLoyaltyOrderResponse() : BaseResponse() {

    @SerializedName("response")
    var response: List<Response>? = null

    /**
     * A leading 1 is always written, so the instance-level marker that Creator reads first is
     * nonzero. After it comes flag 1, the count and the items for a list, or a single 0 for null.
     * Example: two orders give 1, 1, 2, then the first order's fields, then the second's.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(1)
            response?.let { list ->
                writeInt(1)
                writeInt(list.size)
                list.forEach { it.writeToParcel(this, 0) }
            } ?: writeInt(0)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<GetLoyaltyOrderResponse> = Creator()
    }

    class Creator : Parcelable.Creator<GetLoyaltyOrderResponse> {
        /**
         * Reads the marker written by writeToParcel. Nonzero gives a new instance with the
         * written response list, and zero gives null.
         */
        override fun createFromParcel(source: Parcel): GetLoyaltyOrderResponse? {
            return if (source.readInt() != 0) GetLoyaltyOrderResponse().apply {
                response = if (source.readInt() != 0) {
                    // List(n) calls createFromParcel n times in index order. Each element
                    // therefore consumes exactly its own fields before the next element starts
                    // reading.
                    List(source.readInt()) { Response.CREATOR.createFromParcel(source) }
                } else null
            } else null
        }

        override fun newArray(size: Int): Array<GetLoyaltyOrderResponse?> {
            return arrayOfNulls(size)
        }
    }

    class LoyaltyWsOrderDetailDTOItem(
        @SerializedName("productName")
        var productName: String? = null,
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("isReturned")
        var isReturned: Boolean? = null,
        @SerializedName("price")
        var price: Double? = null,
        @SerializedName("images")
        var images: List<LoyaltyOrderImage>? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: productName, code, then isReturned as flag and value (1 or 0), price as flag and
         * double, and images as flag, count and items. Example: isReturned false, price null and
         * images empty write 1, 0, then 0, then 1, 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(productName)
                writeString(code)
                if (isReturned != null) {
                    writeInt(1)
                    writeInt(if (isReturned!!) 1 else 0)
                } else writeInt(0)
                if (price != null) {
                    writeInt(1)
                    writeDouble(price!!)
                } else writeInt(0)
                if (images != null) {
                    writeInt(1)
                    writeInt(images!!.size)
                    images?.forEach {
                        it.writeToParcel(this, 0)
                    }
                } else writeInt(0)
            }
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<LoyaltyWsOrderDetailDTOItem> = Creator()
        }

        class Creator : Parcelable.Creator<LoyaltyWsOrderDetailDTOItem> {
            override fun createFromParcel(source: Parcel): LoyaltyWsOrderDetailDTOItem {
                // Kotlin evaluates these arguments left to right, which keeps the reads in the
                // order writeToParcel used. For isReturned, the first int is the presence flag and
                // the second is the boolean value.
                return LoyaltyWsOrderDetailDTOItem(source.readString(), source.readString(),
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) source.readDouble() else null,
                    if (source.readInt() != 0) {
                        // Items follow their count
                        val count = source.readInt()
                        // The capacity is the written count, and exactly that many images are
                        // read. A count of 0 gives an empty list rather than null.
                        val list = ArrayList<LoyaltyOrderImage>(count)
                        repeat(count) {
                            list.add(LoyaltyOrderImage.CREATOR.createFromParcel(source))
                        }
                        list
                    } else null)
            }

            override fun newArray(size: Int): Array<LoyaltyWsOrderDetailDTOItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    class LoyaltyOrderImage(
        @SerializedName("imageType")
        var imageType: String? = null,
        @SerializedName("format")
        var format: String? = null,
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("altText")
        var altText: String? = null
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Four strings are written in fixed order with no presence flags, since writeString itself
         * records null and readString returns it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(imageType)
                writeString(format)
                writeString(url)
                writeString(altText)
            }
        }

        companion object {
            @Suppress("unused")
            @JvmField val CREATOR: Parcelable.Creator<LoyaltyOrderImage> = Creator()
        }

        class Creator : Parcelable.Creator<LoyaltyOrderImage> {
            override fun createFromParcel(source: Parcel): LoyaltyOrderImage {
                return LoyaltyOrderImage(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<LoyaltyOrderImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * isExpand has no SerializedName and starts as an ObservableField holding false. Unlike the
     * other fields, it is parceled with Java serialization.
     */
    class Response(
        @SerializedName("orderCode")
        var orderCode: String? = null,
        @SerializedName("orderDate")
        var orderDate: String? = null,
        @SerializedName("orderAmount")
        var orderAmount: Double? = null,
        var isExpand: ObservableField<Boolean> = ObservableField(false),
        @SerializedName("loyaltyWsOrderDetailDTO")
        var loyaltyWsOrderDetailDTO: List<LoyaltyWsOrderDetailDTOItem>? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: orderCode, orderDate, orderAmount as flag and double, isExpand serialized, then
         * the order lines as flag, count and items.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(orderCode)
                writeString(orderDate)
                if (orderAmount != null) {
                    writeInt(1)
                    writeDouble(orderAmount!!)
                } else writeInt(0)
                // The ObservableField object is written here through Java serialization, between
                // the amount and the order lines. The reader must take it from the same position.
                writeSerializable(isExpand)
                if (loyaltyWsOrderDetailDTO != null) {
                    writeInt(1)
                    writeInt(loyaltyWsOrderDetailDTO!!.size)
                    loyaltyWsOrderDetailDTO?.forEach {
                        it.writeToParcel(this, 0)
                    }
                } else writeInt(0)
            }
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Response> = Creator()
        }

        class Creator : Parcelable.Creator<Response> {
            /**
             * The suppression covers casting the readSerializable result back to
             * ObservableField<Boolean>, which the compiler cannot check.
             */
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): Response {
                return Response(source.readString(), source.readString(),
                    if (source.readInt() != 0) source.readDouble() else null,
                    source.readSerializable() as ObservableField<Boolean>,
                    if (source.readInt() != 0) {
                        // Items follow their count
                        val count = source.readInt()
                        // The list is sized from the written count, and each order line is rebuilt
                        // by its own Creator. Those reads advance the parcel before the next line
                        // is read.
                        val list = ArrayList<LoyaltyWsOrderDetailDTOItem>(count)
                        repeat(count) {
                            list.add(LoyaltyWsOrderDetailDTOItem.CREATOR.createFromParcel(source))
                        }
                        list
                    } else null)
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }
}
