/*
 * Saves inform settings for a product: a session token, a product code and an optional InformData
 * payload. The outer request parcels only a presence marker. InformData writes its four fields to
 * a Parcel in a fixed order and reads them back in that same order.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevex.teknosa.model.api.BaseRequest

class ProductSaveInformRequest() : BaseRequest("products.saveInform") {
    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName("productCode")
    var productCode: String? = null

    /**
     * Null by default; the caller attaches an InformData before sending.
     */
    @SerializedName("data")
    var data: InformData? = null

    companion object CREATOR : Parcelable.Creator<ProductSaveInformRequest> {
        override fun createFromParcel(parcel: Parcel): ProductSaveInformRequest? {
            return if (parcel.readInt() != 0) ProductSaveInformRequest() else null
        }

        override fun newArray(size: Int): Array<ProductSaveInformRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * Two boolean permissions, a desired price and a target email; all of them default to false,
     * 0.0 or "".
     */
    class InformData(
        @SerializedName("pricePermission")
        var pricePermission: Boolean = false,

        @SerializedName("stockPermission")
        var stockPermission: Boolean = false,

        @SerializedName("desiredPrice")
        var desiredPrice: Double = 0.0,

        @SerializedName("targetEmail")
        var targetEmail: String = "") : Parcelable {
        companion object CREATOR : Parcelable.Creator<InformData> {
            override fun createFromParcel(parcel: Parcel): InformData {
                // Reads in the exact order writeToParcel writes: two ints as booleans, then a
                // double, then a string. Reordering either side shifts every later field.
                return InformData(parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readDouble(),
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<InformData?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (pricePermission) 1 else 0)
            parcel.writeInt(if (stockPermission) 1 else 0)
            // A Double is written as 8 bytes, so desiredPrice keeps its exact value, for example
            // 1499.9, across the Parcel.
            parcel.writeDouble(desiredPrice)
            parcel.writeString(targetEmail)
        }

        override fun describeContents(): Int = 0
    }
}
