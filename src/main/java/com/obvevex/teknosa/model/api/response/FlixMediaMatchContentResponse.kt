/*
 * Holds an event name and a product id parsed from JSON by Gson. Its Parcelable side writes only a
 * marker int of 1. CREATOR turns a nonzero marker into a new instance with both fields empty and a
 * zero marker into null, so neither field survives a parcel round trip.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FlixMediaMatchContentResponse : Parcelable {

    @SerializedName("event") var event: String = ""
    @SerializedName("product_id") var productId: String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FlixMediaMatchContentResponse> =
            object : Parcelable.Creator<FlixMediaMatchContentResponse> {

                override fun createFromParcel(source: Parcel): FlixMediaMatchContentResponse? {
                    return if (source.readInt() != 0) FlixMediaMatchContentResponse() else null
                }

                override fun newArray(size: Int): Array<FlixMediaMatchContentResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
