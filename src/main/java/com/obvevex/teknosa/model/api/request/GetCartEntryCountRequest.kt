/*
 * Request model for the cart entry count, sending a session value as "id" and a cartId. Both start
 * empty, and parceling writes only a marker int, so a copy rebuilt by Creator has both empty
 * again.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetCartEntryCountRequest : BaseRequest("carts.getCartEntriesCount") {

    //region Properties

    @SerializedName("id")
    var sessionToken:String = ""

    @SerializedName("cartId")
    var cartId:String = ""

    //endregion

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Neither sessionToken nor cartId is written.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCartEntryCountRequest> = Creator()
    }

    class Creator : Parcelable.Creator<GetCartEntryCountRequest> {
        override fun createFromParcel(source: Parcel): GetCartEntryCountRequest? {
            // A nonzero marker gives a default request; zero gives null.
            return if(source.readInt() != 0){
                GetCartEntryCountRequest()
            }else{
                null
            }
        }

        override fun newArray(size: Int): Array<GetCartEntryCountRequest?> {
            return arrayOfNulls(size)
        }

    }
}
