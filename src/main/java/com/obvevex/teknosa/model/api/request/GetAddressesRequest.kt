/*
 * Request model whose one field, named sessionToken, is serialized under the JSON key "id". It
 * parcels like its siblings: a marker int out, and a fresh instance with an empty value back.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetAddressesRequest : BaseRequest("userOperations.getAdresses") {

    @SerializedName("id")
    var sessionToken: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetAddressesRequest> = Creator()
    }

    class Creator : Parcelable.Creator<GetAddressesRequest> {
        override fun createFromParcel(source: Parcel): GetAddressesRequest? {
            // Only the marker is read, so the token set before parceling is not restored.
            return if(source.readInt() != 0){
                GetAddressesRequest()
            }else{
                null
            }
        }

        override fun newArray(size: Int): Array<GetAddressesRequest?> {
            return arrayOfNulls(size)
        }

    }
}
