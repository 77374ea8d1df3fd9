/*
 * Request model for fetching one cart, sending a session value as "id", a cartId and a pageType
 * that defaults to "MYCART". Parceling writes a marker int only, so a restored request has empty
 * ids and pageType back at "MYCART".
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetCartRequest : BaseRequest("carts.getCart") {


    @SerializedName("id")
    var sessionToken: String = ""

    @SerializedName("cartId")
    var cartId:String = ""

    /**
     * Callers must assign another value to request a different page type; parceling resets it to
     * this default.
     */
    @SerializedName("pageType")
    var pageType:String = "MYCART"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCartRequest> = Creator()
    }

    class Creator : Parcelable.Creator<GetCartRequest> {
        override fun createFromParcel(source: Parcel): GetCartRequest? {
            return if(source.readInt() != 0){
                GetCartRequest()
            }else{
                null
            }
        }

        override fun newArray(size: Int): Array<GetCartRequest?> {
            return arrayOfNulls(size)
        }

    }
}
