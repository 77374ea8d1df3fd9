/*
 * Models the JSON result of adding one entry to the cart and lets its nested parts travel through
 * an Android Parcel. Gson fills response from the "response" key. Response holds the cart total,
 * the order entry, two quantities, a status code and a WarrantyDto, and WarrantyDto wraps a list
 * of warranty items. Each nested Parcelable writes its fields in a fixed order that its private
 * parcel constructor reads back the same way. The outer class parcels only a marker int and is
 * rebuilt with default values.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseResponse

import com.google.gson.annotations.SerializedName

class AddCartEntryResponse : BaseResponse() {
    @SerializedName("response")
    var response: Response = Response()

    /**
     * cartTotal is the only nullable field, so it alone carries a presence int in the parcel. The
     * other fields default to empty objects, zero or an empty string.
     */
    class Response constructor(
        @SerializedName("cartTotal")
        var cartTotal: SearchProductsByTypeResponse.Price? = null,
        @SerializedName("entry")
        var entry: GetCartResponse.OrderEntryItem = GetCartResponse.OrderEntryItem(),
        @SerializedName("quantity")
        var quantity: Int = 0,
        @SerializedName("quantityAdded")
        var quantityAdded: Int = 0,
        @SerializedName("statusCode")
        var statusCode: String = "",
        @SerializedName("warrantyDto")
        var warrantyDto: WarrantyDto = WarrantyDto()
    ) : Parcelable {
        // Reads in exactly the order writeToParcel writes: total marker and total, entry,
        // quantity, quantityAdded, statusCode, warrantyDto.
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                // A 0 marker means the total was null and no Price data follows, so the next read
                // goes straight to the entry.
                if (it != 0) SearchProductsByTypeResponse.Price.CREATOR.createFromParcel(parcel) else null
            },
            GetCartResponse.OrderEntryItem.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: "",
            WarrantyDto.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            // Writes 1 and then the total when it is set, or just 0 when it is null. This matches
            // the marker check in the private constructor.
            if (cartTotal != null) {
                writeInt(1)
                cartTotal?.writeToParcel(this, 0)
            } else writeInt(0)

            entry.writeToParcel(this, 0)
            writeInt(quantity)
            writeInt(quantityAdded)
            writeString(statusCode)
            warrantyDto.writeToParcel(this, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Response> =
                object : Parcelable.Creator<Response> {
                    override fun createFromParcel(parcel: Parcel): Response {
                        return Response(
                            parcel
                        )
                    }

                    override fun newArray(size: Int): Array<Response?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }

    /**
     * Wraps the warranty items attached to the added entry. Each item reuses
     * GetProductByCodeResponse.WarrantyItem.
     */
    class WarrantyDto constructor(
        @SerializedName("warrantyItems")
        var warrantyItems: MutableList<GetProductByCodeResponse.WarrantyItem> = mutableListOf()
    ) : Parcelable {
        // The list is parcelled as its size followed by each item
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                ArrayList<GetProductByCodeResponse.WarrantyItem>(size).apply {
                    repeat(size) {
                        add(GetProductByCodeResponse.WarrantyItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        /**
         * Writes the item count first so the constructor knows how many items to read. An empty
         * list writes just 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeInt(warrantyItems.size)
            warrantyItems.forEach { it.writeToParcel(this, 0) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WarrantyDto> =
                object : Parcelable.Creator<WarrantyDto> {
                    override fun createFromParcel(parcel: Parcel): WarrantyDto {
                        return WarrantyDto(
                            parcel
                        )
                    }

                    override fun newArray(size: Int): Array<WarrantyDto?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    // Only a presence marker is parcelled, not the response itself
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddCartEntryResponse> =
            object : Parcelable.Creator<AddCartEntryResponse> {
                override fun createFromParcel(parcel: Parcel): AddCartEntryResponse? {
                    // Any nonzero marker gives a new instance with a default response, and 0 gives
                    // null.
                    return parcel.readInt().let {
                        if(it != 0 ) AddCartEntryResponse() else null
                    }
                }

                override fun newArray(size: Int): Array<AddCartEntryResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
