/*
 * Request model for the brand list with one field, sessionId, sent under the JSON key "id". It is
 * parceled as a marker int only, and Creator rebuilds a default instance with an empty sessionId.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetBrandsRequest : BaseRequest("categories.getBrands") {

    @SerializedName("id")
    var sessionId:String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetBrandsRequest> = Creator()
    }

    class Creator : Parcelable.Creator<GetBrandsRequest> {
        override fun createFromParcel(source: Parcel): GetBrandsRequest? {
            // The stored sessionId is not read back, since only the marker was written.
            return if(source.readInt() != 0){
                GetBrandsRequest()
            }else{
                null
            }
        }

        override fun newArray(size: Int): Array<GetBrandsRequest?> {
            return arrayOfNulls(size)
        }

    }
}
