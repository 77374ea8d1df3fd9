/*
 * Request model naming a cart by session value sent as "id" and a cartId. It parcels both strings
 * and rebuilds through the constructor, so, unlike the marker-only siblings, the values come back
 * after a round trip.
 */
package com.obvevex.teknosa.model.api.request

import android.os.Parcel
import android.os.Parcelable

import com.obvevex.teknosa.model.api.BaseRequest

import com.google.gson.annotations.SerializedName

class GetCartAddressesRequest (sessionToken:String = "",
                               cartId:String = "") : BaseRequest("carts.getCartAdresses") {

    //region Properties
    @SerializedName("id")
    var sessionToken:String = sessionToken

    @SerializedName("cartId")
    var cartId:String = cartId

    //endregion

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Session first, then cart id; createFromParcel depends on this order.
        parcel.writeString(sessionToken)
        parcel.writeString(cartId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCartAddressesRequest> = Creator()
    }

    class Creator : Parcelable.Creator<GetCartAddressesRequest> {
        override fun createFromParcel(source: Parcel): GetCartAddressesRequest? {
            // The first string becomes sessionToken and the second cartId; !! throws if a read
            // yields null, as with a parcel from another writer.
            return GetCartAddressesRequest(source.readString()!!,
                                            source.readString()!!)
        }

        override fun newArray(size: Int): Array<GetCartAddressesRequest?> {
            return arrayOfNulls(size)
        }

    }
}
