/*
 * Holds a product's stored inform data under "response", reusing the InformData type of the save
 * request; it stays null until set. A parcel gets only a marker int, so the creator yields a fresh
 * instance with null data, or null for a 0 marker.
 */
package com.obvevex.teknosa.model.api.response

import android.os.Parcel
import android.os.Parcelable
import com.obvevex.teknosa.model.api.BaseResponse
import com.obvevex.teknosa.model.api.request.ProductSaveInformRequest
import com.google.gson.annotations.SerializedName

class ProductGetInformResponse() : BaseResponse() {
    @SerializedName("response")
    var response: ProductSaveInformRequest.InformData? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }


    companion object CREATOR : Parcelable.Creator<ProductGetInformResponse?> {
        override fun createFromParcel(parcel: Parcel): ProductGetInformResponse? {
            return if (parcel.readInt() != 0) ProductGetInformResponse() else null
        }

        override fun newArray(size: Int): Array<ProductGetInformResponse?> {
            return arrayOfNulls(size)
        }
    }

}
