/*
 * Carries a token, cart id, product code, optional warranty SKU and an initial flag, passes
 * "carts.addProductWarranty" to BaseRequest, and writes them to a Parcel with no leading marker.
 * CREATOR passes the values to the constructor by position, so the write order and the
 * constructor's parameter order must change together.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class AddProductWarrantyRequest(
    @SerializedName("id")
    var sessionToken : String = "",

    @SerializedName("cartId")
    var cartId : String = "",

    @SerializedName("productId")
    var productCode: String = "",

    @SerializedName("warrantySku")
    var warrantySku: String? = null,

    @SerializedName("isInitial")
    var isInitial: Boolean = false

): BaseRequest("carts.addProductWarranty"){

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
        parcel.writeString(productCode)
        parcel.writeString(warrantySku)
        // The Boolean is stored as an int, 1 for true and 0 for false; on read, any nonzero value
        // counts as true.
        parcel.writeInt(if(isInitial) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AddProductWarrantyRequest> {
        override fun createFromParcel(parcel: Parcel): AddProductWarrantyRequest {
            // The first three strings are asserted non-null with !!, while the warranty SKU is
            // kept nullable, which matches the declared types.
            return AddProductWarrantyRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AddProductWarrantyRequest?> {
            return arrayOfNulls(size)
        }
    }

}
