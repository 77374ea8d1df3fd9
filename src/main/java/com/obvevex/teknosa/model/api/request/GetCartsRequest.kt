/*
 * Request model for the list of carts, sending the property sessionToken under the key "id".
 * Parceling writes a marker int, and Creator rebuilds a default instance with an empty token.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetCartsRequest : BaseRequest("carts.getCarts") {

    @SerializedName("id")
    var sessionToken:String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCartsRequest> = Creator()
    }

    class Creator : Parcelable.Creator<GetCartsRequest> {
        override fun createFromParcel(source: Parcel): GetCartsRequest? {
            // The token is not restored; only the marker's nonzero value is checked.
            return if(source.readInt() != 0){
                GetCartsRequest()
            }else{
                null
            }
        }

        override fun newArray(size: Int): Array<GetCartsRequest?> {
            return arrayOfNulls(size)
        }

    }
}
