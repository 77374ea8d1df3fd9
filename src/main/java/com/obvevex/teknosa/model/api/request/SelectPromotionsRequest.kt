/*
 * Builds a request that chooses promotions for a cart, sent as "carts.selectPromotions" with the
 * session token under "id", the cartId, and a nested Data that Gson writes under "data". The outer
 * writeToParcel writes the two strings and then lets Data append its list. CREATOR reads them back
 * in that order, so both sides must change together.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class SelectPromotionsRequest(
    @SerializedName("id")
    var sessionToken: String = "",
    @SerializedName("cartId")
    var cartId: String = "",
    @SerializedName("data")
    var data: Data = Data()
) : BaseRequest("carts.selectPromotions") {
    class Data(
        @SerializedName("promotions")
        var promotions: List<String>? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(promotions)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SelectPromotionsRequest> {
        override fun createFromParcel(parcel: Parcel): SelectPromotionsRequest {
            // Data.createFromParcel continues from where the two readString calls stop; the !!
            // throws if either string slot held null.
            return SelectPromotionsRequest(parcel.readString()!!,parcel.readString()!!,Data.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SelectPromotionsRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        // Data's list is appended after the two strings, which is the position where CREATOR
        // expects it.
        data.writeToParcel(parcel, 0)
    }
}
